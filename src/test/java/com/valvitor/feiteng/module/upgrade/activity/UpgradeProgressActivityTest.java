/*
 * Checks the member upgrade screen for a logged-in user: the level name, the threshold text of the
 * third level, the two progress rows and the achievement rows. The progress rows show whole
 * amounts without cents and amounts with cents to two places. A row that once showed cents must
 * lose them when it is rebound with a whole amount. Achievement amounts carry a sign and a colour
 * chosen by that sign.
 */
package com.valvitor.feiteng.module.upgrade.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class UpgradeProgressActivityTest extends ServerTest {

    /**
     * Lays the list out 3000 pixels tall so every row gets a view holder.
     * findViewHolderForAdapterPosition returns null for positions that have not been laid out.
     */
    private static View row(UpgradeProgressActivity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheLevelTheProgressRowsAndTheAchievements() {
        login("13800000001");
        UpgradeProgressActivity activity = Robolectric.setupActivity(UpgradeProgressActivity.class);
        idle();
        assertEquals("VIP店主", ((TextView) activity.findViewById(R.id.memberNameTv)).getText().toString());
        // The third level's label puts its name and its threshold on separate lines.
        assertEquals("钻石店主\n20000", ((TextView) activity.findViewById(R.id.thirdLevelTv)).getText().toString());

        // the seek bar keeps whole yuan; its indicator text puts the cents back, only where there are any
        ViewGroup own = row(activity, R.id.rvProgress, 0).findViewById(R.id.progress);
        // Own progress keeps its cents, 1234.45, in the indicator text.
        assertEquals("1234.45", ((TextView) own.getChildAt(0)).getText().toString());
        ViewGroup team = row(activity, R.id.rvProgress, 1).findViewById(R.id.progress);
        // The team amount is whole, so it shows as 2800 with no decimal part.
        assertEquals("2800", ((TextView) team.getChildAt(0)).getText().toString());
        // the whole amount bound into the row that showed cents shows no cents
        RecyclerView list = activity.findViewById(R.id.rvProgress);
        // Position 1's data is bound into the view holder of position 0. This checks that binding
        // resets the cents instead of keeping them from the earlier bind.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        assertEquals("2800", ((TextView) own.getChildAt(0)).getText().toString());

        View gain = row(activity, R.id.rvAchievement, 0);
        View loss = row(activity, R.id.rvAchievement, 1);
        // A gain shows a leading plus sign, and a loss shows its minus sign with no trailing
        // zeros.
        assertEquals("+123.45", text(gain, R.id.itemProfitTv));
        assertEquals("-50", text(loss, R.id.itemProfitTv));
        assertEquals(activity.getResources().getColor(R.color.point_red), ((TextView) gain.findViewById(R.id.itemProfitTv)).getCurrentTextColor());
        // The colour follows the sign: point_red for the gain, point_green for the loss.
        assertEquals(activity.getResources().getColor(R.color.point_green), ((TextView) loss.findViewById(R.id.itemProfitTv)).getCurrentTextColor());
    }
}
