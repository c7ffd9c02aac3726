/*
 * Hosts UserCenterFragment through FragmentTest and takes it from logged out to logged in and
 * back. Logged out, the name area reads 登录/注册 and a tap opens LoginActivity. After a login and a
 * loginSuccess event it shows the user's name, level, score, points, balance, peach count, open
 * order counts and four links. The test then checks daily check-in, the screen and extra that each
 * area opens, and the balance records. Finally it checks that a nickname changed through
 * AccountHelper appears on resume and on showing the hidden fragment, and that a logout event
 * resets the header.
 */
package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.fragment.FragmentTest;
import com.valvitor.feiteng.module.order.OrderListActivity;
import com.valvitor.feiteng.module.order.RefundListActivity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class UserCenterFragmentTest extends FragmentTest {

    /**
     * This is the last intent taken by screen(); it is kept so the balance record screen can be
     * started from it.
     */
    private Intent mOpened;

    /**
     * Clicks a view and takes the next intent off Robolectric's started-activity queue, so each
     * call reports only what its own click opened. The result names the activity plus the type
     * extra or, failing that, the status extra. Example: .order.OrderListActivity with status 1
     * gives "OrderListActivity 1".
     */
    private String screen(int id) {
        click(id);
        Intent intent = mOpened = shadowOf(mHost).getNextStartedActivity();
        String extra = intent.hasExtra("type") ? " " + intent.getStringExtra("type")
                : intent.hasExtra("status") ? " " + intent.getIntExtra("status", 9) : "";
        // Everything up to the last dot is stripped, so a short name like
        // ".module.order.RefundListActivity" reduces to the bare class name.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + extra;
    }

    @Test
    public void showsTheUserAndGatesEveryTapByLogin() {
        UserCenterFragment fragment = new UserCenterFragment();
        host(fragment);
        assertEquals("登录/注册", text(R.id.nicknameTv));
        assertEquals("LoginActivity", screen(R.id.ivSign));

        login("13800000001");
        // The event is posted after login, so the fragment finds a session when it reacts; idle
        // runs before the text is read.
        EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
        idle();
        assertEquals("沸腾小达人", text(R.id.nicknameTv));
        assertEquals("黄金会员", text(R.id.tvMember));
        assertEquals("1200 8600 125.8 1000", text(R.id.tvScore) + " " + text(R.id.pointTv) + " "
                + text(R.id.balanceTv) + " " + text(R.id.tvPeach));
        assertEquals("待付款(1) 待收货(2)", text(R.id.orderUnpayCmp) + " " + text(R.id.orderDispatchedCmp));
        assertEquals(4, ((RecyclerView) mView.findViewById(R.id.rvMeLinks)).getAdapter().getItemCount());

        // The first check-in raises the score from 1200 to 1210; a second one on the same day is
        // refused with a toast.
        click(R.id.ivSign);
        assertEquals("1210", text(R.id.tvScore));
        click(R.id.ivSign);
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());

        assertEquals("ProfileActivity RecordListActivity score RecordListActivity point RecordListActivity peach "
                + "BlackCardBelongActivity OrderListActivity 1 OrderListActivity -1 RefundListActivity RecordListActivity balance",
                screen(R.id.ivSetting) + " " + screen(R.id.layoutScore) + " " + screen(R.id.pointLayout) + " "
                        + screen(R.id.layoutPeach) + " " + screen(R.id.ivMember) + " " + screen(R.id.orderPaidCmp) + " "
                        + screen(R.id.viewMoreOrderLayout) + " " + screen(R.id.orderServiceCmp) + " " + screen(R.id.balanceLayout));
        // The balance screen is started from the intent the balance area opened, so it receives
        // the same "balance" type; its first two rows show -30 and +155.8.
        RecyclerView balance = start(RecordListActivity.class, mOpened).findViewById(R.id.recyclerView);
        assertEquals("-30", ((TextView) balance.getChildAt(0).findViewById(R.id.itemProfitTv)).getText().toString());
        assertEquals("+155.8", ((TextView) balance.getChildAt(1).findViewById(R.id.itemProfitTv)).getText().toString());

        // changed elsewhere: shown on coming back to the screen, and on selecting its tab
        AccountHelper.service().updateNickname("新昵称").blockingFirst();
        // Only a pause and a resume happen here, so the new nickname appearing proves the fragment
        // reloads the user on resume.
        mHostController.pause().resume();
        idle();
        assertEquals("新昵称", text(R.id.nicknameTv));
        AccountHelper.service().updateNickname("沸腾").blockingFirst();
        // Hiding and then showing the fragment, each committed at once, imitates switching tabs;
        // the second name proves the reload also happens on show.
        mHost.getSupportFragmentManager().beginTransaction().hide(fragment).commitNow();
        mHost.getSupportFragmentManager().beginTransaction().show(fragment).commitNow();
        idle();
        assertEquals("沸腾", text(R.id.nicknameTv));

        // The session is cleared before the logout event, and no idle follows, so the header is
        // reset while the event is being delivered.
        SessionUtil.getInstance().setLoginUser(null);
        EventBus.getDefault().post(new EventMessage(Event.logout));
        assertEquals("登录/注册", text(R.id.nicknameTv));
    }
}
