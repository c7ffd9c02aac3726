/*
 * Hosts the five tab fragments in one container and switches between them by hiding the old one
 * and then showing or adding the new one, so each fragment keeps its state after its first
 * display. Tab bar child i is wired to mFragments[i], and mCurrent records which one is visible.
 * The activity also listens on EventBus for MsgStatus for as long as it exists.
 */
package com.valvitor.feiteng.module;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.module.cart.CartFragment;
import com.valvitor.feiteng.module.category.CategoryFragment;
import com.valvitor.feiteng.module.coin.fragment.CoinFragment;
import com.valvitor.feiteng.module.home.HomeFragment;
import com.valvitor.feiteng.module.user.UserCenterFragment;
import com.valvitor.feiteng.shared.basic.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: the bottom tabs Home, Category, Coin, Cart and User over their fragments;
 * MsgStatus(4) (去别的地方逛逛) goes back to Home.
 */
public class MainActivity extends BaseActivity {
    /**
     * Indexed in the same order as the tab bar's children, so the bar must not have more children
     * than this array has entries.
     */
    private final Fragment[] mFragments = {new HomeFragment(), new CategoryFragment(), new CoinFragment(), new CartFragment(), new UserCenterFragment()};
    private ViewGroup mTabBar;
    /**
     * -1 means nothing is shown yet, so the first selectTab hides nothing.
     */
    private int mCurrent = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mTabBar = findViewById(R.id.tabBar);
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            final int index = i;
            mTabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        selectTab(0);
        EventBus.getDefault().register(this);
    }

    /**
     * Shows the tab's fragment, adding it the first time, and hides the one shown before.
     */
    public void selectTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrent >= 0) {
            transaction.hide(mFragments[mCurrent]);
        }
        if (mFragments[index].isAdded()) {
            transaction.show(mFragments[index]);
        } else {
            transaction.add(R.id.tabContent, mFragments[index]);
        }
        // commitNow applies the change at once, so isAdded is already true on the next call.
        // Example: going from Home (0) to Cart (3) for the first time hides Home, adds Cart, marks
        // child 3 selected and sets mCurrent to 3.
        transaction.commitNow();
        for (int i = 0; i < mTabBar.getChildCount(); i++) {
            mTabBar.getChildAt(i).setSelected(i == index);
        }
        mCurrent = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStatus(MsgStatus msg) {
        if (msg.getStatus() == 4) {
            selectTab(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
