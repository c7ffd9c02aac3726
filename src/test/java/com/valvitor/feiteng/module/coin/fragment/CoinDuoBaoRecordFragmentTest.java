/*
 * Checks that the DuoBao record list loads page by page without repeating a day header when one
 * day's records span two pages. The test joins 21 times today through the coin service and scrolls
 * to the end to load the next page. It then counts the headers and records in the adapter data.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.v7.widget.RecyclerView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.YearIncomeItem;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CoinDuoBaoRecordFragmentTest extends FragmentTest {

    @Test
    public void aDaySplitOverTwoPagesKeepsOneHeader() {
        login("13800000001");
        ICoinService service = ServiceManager.getInstance().createService(ICoinService.class);
        // 21 joins today: 20 fill page 1, the 21st opens page 2; the 8th fills per-db-4-2
        for (int i = 0; i < 21; i++) {
            service.joinDuoBaoPeriods("act-db-4", i < 8 ? "per-db-4-2" : "per-db-4-3").blockingFirst();
        }
        CoinDuoBaoRecordFragment fragment = new CoinDuoBaoRecordFragment();
        host(fragment);
        remakeView();
        RecyclerView list = mView.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();

        List<String> headers = new ArrayList<>();
        int records = 0;
        // An item whose mItem is null is a day header and any other item is a record; 26 records
        // are the 21 joins made here plus 5 that already existed.
        for (Object item : fragment.getAdapter().getData()) {
            if (((YearIncomeItem) item).mItem == null) {
                headers.add(((YearIncomeItem) item).title);
            } else {
                records++;
            }
        }
        assertEquals(26, records);
        // The two sizes are equal only if no header title occurs twice.
        assertEquals(new HashSet<>(headers).size(), headers.size());
    }
}
