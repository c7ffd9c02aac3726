/*
 * Shows CartFragment full screen and hides the activity header, because the fragment has its own.
 */
package com.valvitor.feiteng.module.cart;

import android.os.Bundle;
import android.view.View;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;

/**
 * 购物车 as its own screen: CartFragment, whose header gets the back arrow here.
 */
public class CartActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        getHeaderLayout().setVisibility(View.GONE);
        // After recreation the fragment manager restores the earlier CartFragment, so adding
        // another one would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, new CartFragment()).commitNow();
        }
    }
}
