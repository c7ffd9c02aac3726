/*
 * Drives the prize screen against the test server for a logged-in user. The prize is opened by its
 * log id and starts out pending. Tapping receive starts the address list for a result, and an
 * address is picked there. The prize screen then shows the prize as received with that address and
 * hides the receive button.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.address.AddressListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PrizeActivityTest extends ServerTest {

    /**
     * Reads a TextView's shown text on the prize screen; an id that is missing from the screen
     * fails with a NullPointerException.
     */
    private static String text(PrizeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void choosingAnAddressReceivesThePrize() {
        login("13800000001");
        PrizeActivity prize = Robolectric.buildActivity(PrizeActivity.class, new Intent().putExtra("logId", "log-prize-1")).setup().get();
        idle();
        assertEquals("奖品状态:  待领取", text(prize, R.id.tvReceiveStatus));

        prize.findViewById(R.id.tvReceive).performClick();
        // The receive tap starts the address list for a result, so its intent is taken from the
        // shadow and the list screen is built from it by hand.
        Intent select = shadowOf(prize).getNextStartedActivityForResult().intent;
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, select).setup().get();
        idle();
        ((RecyclerView) addresses.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();

        assertTrue(addresses.isFinishing());
        assertEquals("奖品状态:  已领取", text(prize, R.id.tvReceiveStatus));
        assertEquals("收货地址:  北京市北京市朝阳区望京街道阜通东大街6号院3号楼1201", text(prize, R.id.tvAddress));
        assertEquals(View.GONE, prize.findViewById(R.id.tvReceive).getVisibility());
    }
}
