/*
 * Tests a logged-in user's coin record screen: the tag text each record status gives, claiming
 * coins from a tag, and a won prize opening its detail. Each test opens the screen with a type
 * extra and sets mView to the view of the fragment on the pager's current page.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.fragment.FragmentTest;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CoinActivityRecordActivityTest extends FragmentTest {
    private CoinActivityRecordActivity mActivity;

    private void open(int type) {
        login("13800000001");
        mActivity = Robolectric.buildActivity(CoinActivityRecordActivity.class, new Intent().putExtra("type", type)).setup().get();
        idle();
        mView = mActivity.fragments.get(((ViewPager) mActivity.findViewById(R.id.viewPager)).getCurrentItem()).getView();
    }

    private long balance() {
        // Reads the available coins from the balance service, blocking for the first reply.
        return ServiceManager.getInstance().createService(IBalanceService.class).get().blockingFirst().data.availableCoin;
    }

    @Test
    public void tagsTellStatusAndKind() {
        open(0);
        assertEquals("等待开奖", tag("大乐透 第14期"));
        assertEquals("谢谢参与", tag("Apple iPhone 11 128G 黑色 第1期"));
        assertEquals("戳我领奖", tag("小米手环4 NFC版 第1期"));
        assertEquals("已领取", tag("戴森 Supersonic 吹风机 第1期"));
        assertEquals("+13.5FEXC", tag("10FEXC场 第1期"));
        assertEquals("戳我领FEXC", tag("10FEXC场 第2期"));
    }

    @Test
    public void receivesTheCoinsOfAnUnreceivedRecordOnly() {
        open(1);
        long before = balance();
        // 10FEXC 第1期 is already received (+13.5FEXC), so tapping its tag opens no dialog.
        row("10FEXC场 第1期").findViewById(R.id.tvTag).performClick();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        row("50FEXC场 第1期").findViewById(R.id.tvTag).performClick();
        idle();
        assertEquals("+95FEXC", tag("50FEXC场 第1期"));
        // 50FEXC 第1期 pays 95 FEXC, kept in hundredths, so the balance rises by 9500.
        assertEquals(before + 9500, balance());
    }

    @Test
    public void aWonPrizeOpensItsDetail() {
        open(0);
        // Tapping a won prize's tag starts PrizeActivity with that record's log id.
        row("小米手环4 NFC版 第1期").findViewById(R.id.tvTag).performClick();
        Intent prize = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(PrizeActivity.class.getName(), prize.getComponent().getClassName());
        assertEquals("log-prize-1", prize.getStringExtra("logId"));
    }
}
