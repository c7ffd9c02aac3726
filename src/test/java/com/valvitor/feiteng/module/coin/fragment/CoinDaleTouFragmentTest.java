/*
 * Checks that a pull-to-refresh on the lotto screen reloads the rule text and turns the spinner
 * off.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CoinDaleTouFragmentTest extends FragmentTest {

    @Test
    public void pullToRefreshLoadsTheLottoRule() throws Exception {
        host(new CoinDaleTouFragment());
        ((TextView) mView.findViewById(R.id.tvLotteryRule)).setText(null);
        SwipeRefreshLayout refresh = mView.findViewById(R.id.refreshLayout);
        // Refreshing is switched on by hand because the listener is called directly, without a
        // gesture; the assert after idle() shows the fragment switches it off.
        refresh.setRefreshing(true);
        // what a pull calls
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
        assertFalse(refresh.isRefreshing());
        assertTrue(text(R.id.tvLotteryRule).contains("FEXC大乐透规则"));
    }
}
