/*
 * Checks the launch flow. The first launch shows a three-page guide with matching dots, and its
 * last page opens main and sets the "ontStart" flag in preferences named after GuideActivity. Once
 * that flag is set, a launch goes straight to main and stores the splash ad's image URL in the
 * "splash" preferences. The next launch then shows that ad as an image over the window: tapping it
 * opens a product, and three seconds later main opens anyway. A separate test hosts GuideFragment
 * alone to check its go-to-main button. It also checks that a MsgStatus event returns
 * MainActivity's tab bar to the first tab.
 */
package com.valvitor.feiteng.module.splash;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.SPUtils;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.MainActivity;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.module.product.NewProductDetailActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GuideActivityTest extends ServerTest {

    /**
     * Returns the class name of the next intent the activity started, so each call reads the next
     * launch in order.
     */
    private static String started(android.app.Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void theFirstLaunchShowsTheGuideAndItsLastPageOpensMain() {
        GuideActivity guide = start(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager);
        LinearLayout dots = guide.findViewById(R.id.layoutDot);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, dots.getChildCount());
        pager.setCurrentItem(2);
        // Moving to page 2 selects the third dot and clears the first, so exactly one dot follows
        // the current page.
        assertTrue(dots.getChildAt(2).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());

        // Laying out the pager creates its page views; the last child is then clicked to leave the
        // guide.
        pager.measure(0, 0);
        pager.layout(0, 0, 480, 800);
        ((ViewGroup) pager).getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals(MainActivity.class.getName(), started(guide));
        // Finishing the guide stores the flag as true, so later launches skip the guide.
        assertTrue(new SPUtils(GuideActivity.class.getName()).getBoolean("ontStart", false));
    }

    @Test
    public void laterLaunchesShowTheAdCachedOnTheLaunchBefore() {
        // Setting the flag ahead of time starts this test as a later launch.
        new SPUtils(GuideActivity.class.getName()).putBoolean("ontStart", true);
        GuideActivity first = start(GuideActivity.class);
        // nothing cached yet: straight to main, the ad kept for next time
        assertEquals(MainActivity.class.getName(), started(first));
        // With nothing cached, the first later launch goes straight to main but still saves the ad
        // image URL for the next launch.
        assertEquals("http://127.0.0.1:8089/img/splash.png", RuntimeEnvironment.getApplication()
                .getSharedPreferences("splash", Context.MODE_PRIVATE).getString("imageUrl", null));

        GuideActivity second = start(GuideActivity.class);
        ViewGroup root = (ViewGroup) second.getWindow().getDecorView();
        // The ad is added as the last child of the window's decor view, on top of the rest of the
        // content.
        View ad = root.getChildAt(root.getChildCount() - 1);
        assertTrue(ad instanceof ImageView);
        ad.performClick();
        // A tap on the ad opens the product detail screen.
        assertEquals(NewProductDetailActivity.class.getName(), started(second));
        // Advancing the main looper's clock by three seconds runs the delayed task, which then
        // also opens main.
        shadowOf(second.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), started(second));
    }

    @Test
    public void theGuidePageButtonOpensMainAndGoHomeSelectsTheHomeTab() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow runs the transaction at once, so the fragment's views exist before the button
        // is looked up.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, GuideFragment.newInstance("http://127.0.0.1:8089/img/guide-1.png", true)).commitNow();
        host.findViewById(R.id.ivGoMain).performClick();
        assertEquals(MainActivity.class.getName(), started(host));

        MainActivity main = start(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tabBar);
        click(tabs.getChildAt(2));
        assertTrue(tabs.getChildAt(2).isSelected());
        // The tab checks run straight after post, so they rely on the event being handled before
        // post returns.
        EventBus.getDefault().post(new MsgStatus(4));
        assertTrue(tabs.getChildAt(0).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }
}
