/*
 * Tests the coin steal screen: joining a period, the shortage dialog, switching activities, and
 * the rule, record and share links. Joining the last free place draws the period at once, and the
 * screen shows the result. A second tap then joins the newest period, whose counter starts at zero
 * while the best-luck line keeps the drawn winner. The rule link does nothing until the config has
 * loaded.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.activity.CoinActivityRecordActivity;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.dialog.ShareDialog;
import com.valvitor.feiteng.shared.constant.Event;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CoinStealFragmentTest extends FragmentTest {

    @Test
    public void joiningTheLastPlaceDrawsThePeriod() {
        login("13800000001");
        host(new CoinStealFragment());
        remakeView();
        assertEquals("第3期", text(R.id.tvPeriodsId));
        // At 4/5, one place is left, so this account's join fills the period.
        assertEquals("4/5人", text(R.id.tvJoinUserNum));
        assertEquals(View.VISIBLE, mView.findViewById(R.id.llNewLuck).getVisibility());
        assertEquals("手气NO.1: 木木", text(R.id.tvNO1));
        click(R.id.tvJoin);
        // The join asks for confirmation, which is taken from the latest dialog and confirmed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        idle();
        assertEquals("人品大揭晓", text(R.id.tvJoinTitle));
        assertEquals("参加最新一期", text(R.id.tvJoin));
        // The drawn winner is kept so it can be compared after moving on to the next period.
        String luckiest = text(R.id.tvNO1);
        click(R.id.tvJoin);
        assertEquals("第4期", text(R.id.tvPeriodsId));
        assertEquals("0/5人", text(R.id.tvJoinUserNum));
        assertEquals(View.VISIBLE, mView.findViewById(R.id.llNewLuck).getVisibility());
        assertEquals(luckiest, text(R.id.tvNO1));
    }

    @Test
    public void tooFewCoinsStopTheJoin() {
        login("13800000002");
        host(new CoinStealFragment());
        click(R.id.tvJoin);
        assertEquals("您的FEXC不足，暂无法参与该活动",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void switchesActivityAndOpensRulesAndRecordsAfterLogin() {
        host(new CoinStealFragment());
        assertEquals(View.GONE, mView.findViewById(R.id.llLastHis).getVisibility());
        login("13800000001");
        // The login success event is posted by hand, and the last-history block is checked only
        // after it and idle().
        EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
        idle();
        assertEquals(View.VISIBLE, mView.findViewById(R.id.llLastHis).getVisibility());

        RecyclerView activities = mView.findViewById(R.id.recyclerViewActivity);
        View second = activities.getChildAt(1);
        // The second activity item is tapped by sending a down event and an up event 50 ms apart,
        // 5 pixels inside its top-left corner, through the list.
        float x = second.getLeft() + 5, y = second.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        activities.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activities.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        assertEquals("3/10人", text(R.id.tvJoinUserNum));
        assertEquals("95", text(R.id.tvLastOne));
        // For this activity, only one last value shows: 95 in the first slot, with the second slot
        // gone.
        assertEquals(View.GONE, mView.findViewById(R.id.tvLastTwo).getVisibility());

        click(R.id.tvRule);
        Intent rule = shadowOf(mHost).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("活动规则", rule.getStringExtra("title"));
        click(R.id.tvAllHis);
        Intent records = shadowOf(mHost).getNextStartedActivity();
        assertEquals(CoinActivityRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen gets type 1 here; 0 is only the default returned when the extra is
        // missing.
        assertEquals(1, records.getIntExtra("type", 0));
        click(R.id.tvShare);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
    }

    @Test
    public void theRulesWaitForTheConfig() {
        add(new CoinStealFragment());
        click(R.id.tvRule);
        // Without idle() the config has not arrived, so tapping the rule link starts no activity.
        assertNull(next(mHost));
    }
}
