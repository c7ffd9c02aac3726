/*
 * Tests the DuoBao fragment's list of current periods, the screens that its rows and links start,
 * and the join flow. A join first needs a login, then enough coins, then a confirmation. The
 * coin-shortage dialog survives a back press and is closed only with its confirm button. A
 * confirmed join that fills a period leads the list to show that row's next period with nobody in
 * it.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.view.View;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.activity.CoinDuoBaoActivityHistoryActivity;
import com.valvitor.feiteng.module.coin.activity.CoinDuoBaoDetailActivity;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.module.user.LoginActivity;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoinDuoBaoFragmentTest extends FragmentTest {
    private static final String IPHONE = "iPhone 11 128G 黑色";

    /**
     * Class name of the next activity the host started; fails with a NullPointerException when
     * nothing was started.
     */
    private String started() {
        return next(mHost).getComponent().getClassName();
    }

    /**
     * Gets a freshly bound row through row() and reads one of its TextViews.
     */
    private String rowText(String title, int id) {
        return ((android.widget.TextView) row(title).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCurrentPeriodsAndOpensTheirScreens() {
        host(new CoinDuoBaoFragment());
        remakeView();
        assertEquals(View.VISIBLE, mView.findViewById(R.id.imagesLayout).getVisibility());
        assertEquals("已参与12人/总需20人", rowText("500FEXC大奖", R.id.tvJoinUserNum));
        assertEquals("等待开奖", rowText("小米手环4 NFC版", R.id.tvJoin));

        row(IPHONE).performClick();
        assertEquals(CoinDuoBaoDetailActivity.class.getName(), started());
        click(R.id.tvRule);
        assertEquals(WebDataActivity.class.getName(), started());
        click(R.id.tvHistory);
        assertEquals(CoinDuoBaoActivityHistoryActivity.class.getName(), started());
    }

    @Test
    public void joiningNeedsALoginEnoughCoinsAndAConfirmation() {
        host(new CoinDuoBaoFragment());
        click(row(IPHONE).findViewById(R.id.tvJoin));
        assertEquals(LoginActivity.class.getName(), started());

        // The second account is logged in but has too few coins for this period, so the shortage
        // dialog appears instead of a confirmation.
        login("13800000002");
        click(row(IPHONE).findViewById(R.id.tvJoin));
        WJDialog shortage = shownDialog(WJDialog.class);
        assertEquals("您的FEXC不足，暂无法参与该活动", ((android.widget.TextView) shortage.findViewById(R.id.tvContent)).getText().toString());
        // A back press leaves the shortage dialog showing; it is still the shown dialog until its
        // confirm button is tapped.
        shortage.onBackPressed();
        assertEquals(shortage, shownDialog(WJDialog.class));
        click(shortage.findViewById(R.id.tvConfirm));

        login("13800000001");
        click(row(IPHONE).findViewById(R.id.tvJoin));
        click(shownDialog(WJDialog.class).findViewById(R.id.tvConfirm));
        assertNull(shownDialog(WJDialog.class));
        // the fifth member filled the period: it was drawn and the next one opened
        assertEquals("已参与0人/总需5人", rowText(IPHONE, R.id.tvJoinUserNum));
    }
}
