package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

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

    private Intent opened(int id) {
        click(id);
        return shadowOf(mHost).getNextStartedActivity();
    }

    private String screen(int id) {
        Intent intent = opened(id);
        String extra = intent.hasExtra("type") ? " " + intent.getStringExtra("type")
                : intent.hasExtra("status") ? " " + intent.getIntExtra("status", 9) : "";
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "") + extra;
    }

    @Test
    public void showsTheUserAndGatesEveryTapByLogin() {
        host(new UserCenterFragment());
        assertEquals("登录/注册", text(R.id.nicknameTv));
        assertEquals("LoginActivity", screen(R.id.ivSign));

        login("13800000001");
        EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
        idle();
        assertEquals("沸腾小达人", text(R.id.nicknameTv));
        assertEquals("黄金会员", text(R.id.tvMember));
        assertEquals("1200 8600 125.8 1000", text(R.id.tvScore) + " " + text(R.id.pointTv) + " "
                + text(R.id.balanceTv) + " " + text(R.id.tvPeach));
        assertEquals("待付款(1) 待收货(2)", text(R.id.orderUnpayCmp) + " " + text(R.id.orderDispatchedCmp));
        assertEquals(4, ((RecyclerView) mView.findViewById(R.id.rvMeLinks)).getAdapter().getItemCount());

        click(R.id.ivSign);
        assertEquals("1210", text(R.id.tvScore));
        click(R.id.ivSign);
        assertEquals("今天已签到", ShadowToast.getTextOfLatestToast());

        assertEquals("ProfileActivity", screen(R.id.ivSetting));
        assertEquals("RecordListActivity score", screen(R.id.layoutScore));
        assertEquals("RecordListActivity point", screen(R.id.pointLayout));
        assertEquals("RecordListActivity peach", screen(R.id.layoutPeach));
        assertEquals("RecordListActivity balance", screen(R.id.balanceLayout));
        assertEquals("BlackCardBelongActivity", screen(R.id.ivMember));
        assertEquals("OrderListActivity 1", screen(R.id.orderPaidCmp));
        assertEquals("OrderListActivity -1", screen(R.id.viewMoreOrderLayout));
        assertEquals("RefundListActivity", screen(R.id.orderServiceCmp));

        SessionUtil.getInstance().setLoginUser(null);
        EventBus.getDefault().post(new EventMessage(Event.logout));
        assertEquals("登录/注册", text(R.id.nicknameTv));
    }
}
