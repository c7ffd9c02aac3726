/*
 * Checks the coin hub's tab bar, whose six titles are found as the TextViews inside the indicator.
 * Tapping a title moves the pager to that tab. The publish icon shows on tab 1 but not on tabs 0
 * and 3. The right icon and the tab at index 2 start the login screen for a logged-out user. When
 * the hub resumes still logged out, it moves the pager back to tab 1 and starts nothing more.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.user.LoginActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoinFragmentTest extends FragmentTest {

    /**
     * Walks the view tree depth first and collects every TextView in child order; a ViewGroup is
     * searched but not collected itself.
     */
    private static void collectTitles(View view, List<TextView> into) {
        if (view instanceof TextView) {
            into.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTitles(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    @Test
    public void tabsSwitchByTitleWithThePublishIconOnMomentsAndTheCourseTabBehindLogin() {
        CoinFragment hub = new CoinFragment();
        host(hub);
        List<TextView> titles = new ArrayList<>();
        collectTitles(mView.findViewById(R.id.magicIndicator), titles);
        assertEquals(6, titles.size());
        // The last of the six titles, at index 5, is the DuoBao tab.
        assertEquals("FEXC夺宝", titles.get(5).getText().toString());
        ViewPager pager = mView.findViewById(R.id.viewPager);
        View publish = mView.findViewById(R.id.ic_publish_new);
        assertEquals(View.GONE, publish.getVisibility());

        titles.get(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, publish.getVisibility());
        titles.get(3).performClick();
        assertEquals(View.GONE, publish.getVisibility());

        click(R.id.ivRight);
        assertEquals(LoginActivity.class.getName(), next(mHost).getComponent().getClassName());
        titles.get(2).performClick();
        assertEquals(LoginActivity.class.getName(), next(mHost).getComponent().getClassName());
        // back from login still logged out: the hub leaves the course tab
        hub.onResume();
        assertEquals(1, pager.getCurrentItem());
        assertNull(next(mHost));
    }
}
