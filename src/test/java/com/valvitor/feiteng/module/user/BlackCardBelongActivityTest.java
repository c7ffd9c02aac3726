package com.valvitor.feiteng.module.user;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BlackCardBelongActivityTest {

    @Test
    public void pagesThroughTheNineCardsAndStopsAtTheEnds() {
        BlackCardBelongActivity activity = Robolectric.setupActivity(BlackCardBelongActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        TextView text = activity.findViewById(R.id.tvUpData);
        BaseQuickAdapter vip = (BaseQuickAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerViewVip)).getAdapter();
        assertEquals("黑卡专属", ((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals("获取该等级要求礼包业绩0", text.getText().toString());
        RecyclerView rounds = activity.findViewById(R.id.recyclerView);
        assertEquals(9, rounds.getAdapter().getItemCount());

        click(activity, R.id.ivLeft);
        assertEquals(0, pager.getCurrentItem());
        click(activity, R.id.ivRight);
        assertEquals("获取该等级要求礼包业绩500", text.getText().toString());
        assertEquals(Arrays.asList("推广特权"), vip.getData());
        for (int i = 0; i < 8; i++) {
            click(activity, R.id.viewRight);
        }
        assertEquals(8, pager.getCurrentItem());
        assertTrue(rounds.getChildAt(8).isSelected() && !rounds.getChildAt(7).isSelected());
        Spanned last = (Spanned) text.getText();
        assertEquals("获取该等级要求礼包业绩∞", last.toString());
        assertTrue(last.getSpans(last.length() - 1, last.length(), TextAppearanceSpan.class).length == 1);
        click(activity, R.id.viewLeft);
        assertEquals(7, pager.getCurrentItem());
    }

    private static void click(BlackCardBelongActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
