/*
 * Checks server rules of the coin carve-up activity through ICoinService calls sent by APIManager.
 * A member without enough FEXC is refused, and the period's count stays at 3. The join that brings
 * a period to 5 members draws it, giving status 2 and a lucky member. The activity's newest period
 * then starts at status 0 with no members.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivityPeriods;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The server rules the coin jobs rest on, through the app's own request path.
 */
public class ICoinServiceTest extends ServerTest {
    private final ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * This one-slot array lets the anonymous listener record the error message; it stays null when
     * the join succeeds.
     */
    private final String[] mError = new String[1];

    private void join(String activityId, String periodsId) {
        APIManager.startRequest(mService.joinCoinCarveUpActivity(activityId, periodsId), new BaseRequestListener<Object>() {
            @Override
            public void onError(Throwable e) {
                mError[0] = e.getMessage();
            }
        });
        // Idles so the join is answered before the caller reads mError or queries the period.
        idle();
    }

    @Test
    public void aJoinWithTooFewCoinsIsRefused() {
        login("13800000002");
        join("act-steal-2", "per-steal-2-2");
        assertEquals("您的FEXC不足", mError[0]);
        assertEquals(3, mService.getCoinCarveUpActivityPeriods("act-steal-2", "per-steal-2-2").blockingFirst().data.hasJoinMemberCount);
    }

    @Test
    public void theJoinThatFillsAPeriodDrawsIt() {
        login("13800000001");
        join("act-steal-1", "per-steal-1-3");
        CoinCarveUpActivityPeriods drawn = mService.getCoinCarveUpActivityPeriods("act-steal-1", "per-steal-1-3").blockingFirst().data;
        assertEquals(5, drawn.hasJoinMemberCount);
        assertEquals(2, drawn.status);
        assertNotNull(drawn.luckMember);
        // A null period id fetches the activity's newest period, which after the draw is a fresh
        // one.
        CoinCarveUpActivityPeriods newest = mService.getCoinCarveUpActivityPeriods("act-steal-1", null).blockingFirst().data;
        assertEquals(0, newest.status);
        assertEquals(0, newest.hasJoinMemberCount);
    }
}
