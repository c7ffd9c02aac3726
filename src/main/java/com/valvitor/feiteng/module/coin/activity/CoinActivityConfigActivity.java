/*
 * A screen with no content of its own: onCreate only defers to BaseActivity, and no layout is set
 * here.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.valvitor.feiteng.shared.basic.BaseActivity;

/**
 * FEXC配置活动
 */
public class CoinActivityConfigActivity extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
