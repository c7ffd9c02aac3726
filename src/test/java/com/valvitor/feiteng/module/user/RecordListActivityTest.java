package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class RecordListActivityTest extends ServerTest {

    @Test
    public void theBalanceListShowsGainsAndSpendingNewestFirst() {
        login("13800000001");
        RecordListActivity list = Robolectric.buildActivity(RecordListActivity.class, new Intent().putExtra("type", "balance")).setup().get();
        idle();
        assertEquals("余额明细", ((TextView) list.findViewById(R.id.tvHeaderTitle)).getText().toString());
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("-30", ((TextView) rows.getChildAt(0).findViewById(R.id.itemProfitTv)).getText().toString());
        assertEquals("+155.8", ((TextView) rows.getChildAt(1).findViewById(R.id.itemProfitTv)).getText().toString());
    }
}
