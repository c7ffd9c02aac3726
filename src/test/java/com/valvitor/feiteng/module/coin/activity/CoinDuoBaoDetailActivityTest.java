package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.product.NewProductDetailActivity;
import com.valvitor.feiteng.module.user.LoginActivity;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CoinDuoBaoDetailActivityTest extends ServerTest {

    @Test
    public void joinsTheOpenPeriodAndMovesOnToTheNewestOnceDrawn() {
        login("13800000001");
        // Period 3 has 4 of 5 places taken, so this one join fills it.
        CoinDuoBaoDetailActivity detail = start(CoinDuoBaoDetailActivity.class, "activityId", "act-db-1", "periodsId", "per-db-1-3");
        assertEquals("第3期", text(detail, R.id.tvPeriodsNo));
        assertEquals("4/5", text(detail, R.id.tvJoinUserNum));
        assertEquals("上期人品大揭晓", text(detail, R.id.tvLuckTitle));

        click(detail.findViewById(R.id.tvJoin));
        click(shownDialog(WJDialog.class).findViewById(R.id.tvConfirm));
        // the join filled the period, which is drawn on the spot and stays pinned here
        assertEquals("第3期", text(detail, R.id.tvPeriodsNo));
        assertEquals("本期人品大揭晓", text(detail, R.id.tvLuckTitle));
        assertEquals(View.GONE, detail.findViewById(R.id.llSb).getVisibility());
        // With the period drawn, the same button now leads to the newest period and llSb is
        // hidden.
        assertEquals("参加最新一期", text(detail, R.id.tvJoin));

        click(detail.findViewById(R.id.tvJoin));
        // Moving on loads period 4, still empty at 0/5.
        assertEquals("第4期", text(detail, R.id.tvPeriodsNo));
        assertEquals("0/5", text(detail, R.id.tvJoinUserNum));

        click(detail.findViewById(R.id.tvSkuDetail));
        Intent product = next(detail);
        assertEquals(NewProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The product link passes the period's sku as skuId, and history passes the activity id.
        assertEquals("sku-4001", product.getStringExtra("skuId"));
        click(detail.findViewById(R.id.tvHistory));
        assertEquals("act-db-1", next(detail).getStringExtra("activityId"));
    }

    @Test
    public void aWaitingPeriodTakesNoJoinAndHistoryPagesEndAtTheLastPage() {
        // No one is logged in here, so both the join tap and the history header button open the
        // login screen and do not act.
        CoinDuoBaoDetailActivity waiting = start(CoinDuoBaoDetailActivity.class, "activityId", "act-db-2", "periodsId", "per-db-2-2");
        assertEquals("等待开奖", text(waiting, R.id.tvJoin));
        click(waiting.findViewById(R.id.tvJoin));
        assertEquals(LoginActivity.class.getName(), next(waiting).getComponent().getClassName());

        CoinDuoBaoHistoryActivity history = start(CoinDuoBaoHistoryActivity.class, "activityId", "act-db-1");
        assertEquals("往期历史", text(history, R.id.tvHeaderTitle));
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // header + the two drawn periods
        assertEquals(3, list.getAdapter().getItemCount());
        click(history.findViewById(R.id.tvHeaderRight));
        assertEquals(LoginActivity.class.getName(), next(history).getComponent().getClassName());
    }

    @Test
    public void theButtonsWaitForTheDetail() {
        login("13800000001");
        // No periodsId is given, and none of the three taps below starts a screen while no detail
        // has loaded.
        CoinDuoBaoDetailActivity detail = start(CoinDuoBaoDetailActivity.class, "activityId", "act-none");
        click(detail.findViewById(R.id.tvJoin));
        click(detail.findViewById(R.id.tvSkuDetail));
        click(detail.findViewById(R.id.shareBtn));
        assertNull(next(detail));
    }
}
