/*
 * Checks the red packet notice view and the list it leads to. The view is placed in a bare host
 * activity and given data with a count of three. The test checks the title, then taps close and
 * the ad image. The listener registered as the close listener must be called for both taps, and
 * the ad tap must start the red packet list. That list is opened from the recorded intent and must
 * hold three rows, showing an amount in one row and an expiry date in another.
 */
package com.valvitor.feiteng.module.redPacket;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.shared.bean.RedDialog;
import com.valvitor.feiteng.shared.component.RedDialogView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RedPacketListActivityTest extends ServerTest {

    @Test
    public void theRedPacketNoticeOpensTheListOfUsableReceivedAndExpiredPackets() {
        login("13800000001");
        // A plain activity is enough as host: the view only needs a context and a window to
        // inflate and receive clicks.
        Activity host = Robolectric.setupActivity(Activity.class);
        RedDialogView notice = new RedDialogView(host);
        host.setContentView(notice);
        // Final so the anonymous listener can add to it; each view passed to the close listener is
        // recorded.
        final List<View> reported = new ArrayList<>();
        notice.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reported.add(v);
            }
        });
        RedDialog data = new RedDialog();
        data.redEnvelopeNum = 3;
        notice.setData(data);
        assertEquals("恭喜您！\n 获得3个红包", ((TextView) notice.findViewById(R.id.tvTitle)).getText().toString());
        notice.findViewById(R.id.ivClose).performClick();
        idle();
        notice.findViewById(R.id.ivAd).performClick();
        // Close and the ad image both report to the same close listener, which gives two entries.
        assertEquals(2, reported.size());

        // The intent started by the ad tap is replayed into the real list activity.
        RecyclerView rows = start(RedPacketListActivity.class, next(host)).findViewById(R.id.recyclerView);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("2.88", ((TextView) rows.getChildAt(1).findViewById(R.id.tvMoney)).getText().toString());
        // The date line begins with the "valid until" label followed by a newline, with the date
        // after it.
        assertTrue(((TextView) rows.getChildAt(2).findViewById(R.id.tvDate)).getText().toString().startsWith("截止至\n"));
    }
}
