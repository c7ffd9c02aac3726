/*
 * Checks the black card screen. The pager holds nine cards, with a matching row of nine round
 * indicators and a per-card requirement line. Two kinds of arrows move the pager, and at either
 * end the pager stays put. The screen also shows a privilege list for the current card, and the
 * last card's requirement ends with an infinity sign in a styled span.
 */
package com.valvitor.feiteng.module.user;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BlackCardBelongActivityTest extends ServerTest {

    @Test
    public void pagesThroughTheNineCardsAndStopsAtTheEnds() {
        BlackCardBelongActivity activity = start(BlackCardBelongActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        RecyclerView rounds = activity.findViewById(R.id.recyclerView);
        assertEquals("黑卡专属 获取该等级要求礼包业绩0", text(activity, R.id.tvHeaderTitle) + " " + text(activity, R.id.tvUpData));
        assertEquals(9, rounds.getAdapter().getItemCount());
        // The left arrow on the first card does nothing; the pager stays at 0.
        click(activity.findViewById(R.id.ivLeft));
        assertEquals(0, pager.getCurrentItem());
        click(activity.findViewById(R.id.ivRight));
        // The second card's requirement is 500, and its privilege list holds only the promotion
        // privilege.
        assertEquals("获取该等级要求礼包业绩500", text(activity, R.id.tvUpData));
        RecyclerView vip = activity.findViewById(R.id.recyclerViewVip);
        assertEquals(Arrays.asList("推广特权"), ((BaseQuickAdapter) vip.getAdapter()).getData());
        // The pager starts at 1 here. Eight taps would reach 9, but the pager stops at the last
        // card, 8, so the final tap tests the upper end.
        for (int i = 0; i < 8; i++) {
            click(activity.findViewById(R.id.viewRight));
        }
        assertEquals(8, pager.getCurrentItem());
        // The round indicators follow the pager: only the last one is selected.
        assertTrue(rounds.getChildAt(8).isSelected() && !rounds.getChildAt(7).isSelected());
        Spanned last = (Spanned) ((android.widget.TextView) activity.findViewById(R.id.tvUpData)).getText();
        assertEquals("获取该等级要求礼包业绩∞", last.toString());
        // The infinity sign is the only character covered by a TextAppearanceSpan, which styles it
        // apart from the rest of the line.
        assertEquals(1, last.getSpans(last.length() - 1, last.length(), TextAppearanceSpan.class).length);
        click(activity.findViewById(R.id.viewLeft));
        // One tap on the other left arrow steps back from 8 to 7.
        assertEquals(7, pager.getCurrentItem());
    }
}
