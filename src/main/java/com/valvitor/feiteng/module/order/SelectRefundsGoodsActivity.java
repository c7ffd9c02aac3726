/*
 * Hosts SelectRefundsGoodsFragment and passes it the intent's extras, including orderCode, as its
 * arguments.
 */
package com.valvitor.feiteng.module.order;

import android.os.Bundle;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;

/**
 * Hosts SelectRefundsGoodsFragment for the order of extra orderCode.
 */
public class SelectRefundsGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setTitle("选择退货商品");
        setLeftBlack();
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores it and adding again would stack a second copy.
        if (savedInstanceState == null) {
            SelectRefundsGoodsFragment fragment = new SelectRefundsGoodsFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, fragment).commitNow();
        }
    }
}
