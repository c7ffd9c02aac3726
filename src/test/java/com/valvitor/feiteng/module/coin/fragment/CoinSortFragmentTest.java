/*
 * Checks the coin ranking screen for the first account. The top three show above the list, the
 * list starts at rank 4 and grows on scroll, and the account's own rank is capped. The own rank
 * changes with the period that is picked.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinUser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CoinSortFragmentTest extends FragmentTest {

    @Test
    public void ranksThePeriodWithTheTopThreeAboveAndTheOwnRankCapped() {
        login("13800000001");
        CoinSortFragment fragment = new CoinSortFragment();
        host(fragment);
        remakeView();
        TextView mine = mView.findViewById(R.id.tvMineNumber);
        assertEquals(View.GONE, mView.findViewById(R.id.rbMonth).getVisibility());
        assertEquals(View.VISIBLE, mView.findViewById(R.id.rbNullMonth).getVisibility());
        assertEquals("小鹿乱撞", text(R.id.tvNameOne));
        assertEquals(View.VISIBLE, mView.findViewById(R.id.flMineSort).getVisibility());
        // day: rank 33, past the cap of 30
        assertEquals("30+", mine.getText().toString());
        // Ranks 1 to 3 sit above the list, so its first row has sortIndex 4; 17 rows load at first
        // and scrolling to the end brings the list to 30.
        assertEquals(4, ((CoinUser) fragment.getAdapter().getItem(0)).sortIndex);
        assertEquals(17, fragment.getAdapter().getData().size());

        RecyclerView list = mView.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(30, fragment.getAdapter().getData().size());

        click(R.id.rbWeek);
        assertEquals("14", mine.getText().toString());
    }

    @Test
    public void aPeriodTappedBeforeTheConfigArrivesKeepsTheDay() {
        login("13800000001");
        add(new CoinSortFragment());
        // The tap comes before idle() has let the config arrive, so the period stays on day and
        // the day rank of 33 still shows capped as 30+.
        click(R.id.rbWeek);
        assertEquals("30+", text(R.id.tvMineNumber));
    }
}
