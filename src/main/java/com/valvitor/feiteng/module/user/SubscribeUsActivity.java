/*
 * Shows a static screen: after base activity setup it sets the activity_sbuscribe_us layout, shows
 * the header, sets a fixed title and calls setLeftBlack, with no state or input handling.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;

public class SubscribeUsActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sbuscribe_us);
        showHeader();
        setTitle("关注我们");
        setLeftBlack();
    }
}
