/*
 * Runs order flows for buyer and store accounts against the shop test server. The server's orders
 * table is read directly to check what each screen action stored. The tests cover paying and
 * cancelling an unpaid order, the express and finish actions of a shipped order, and the list of
 * orders awaiting review. They also cover a money refund through to store approval, shipping with
 * the express form, and a goods return through to the store receiving the goods. Logging in as
 * another account between steps moves one order between the buyer's view and the store's view.
 */
package com.valvitor.feiteng.module.order;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderDetailActivityTest extends ServerTest {

    /**
     * Finds an order row by its code in the server's orders table; one test edits a row got here
     * to set an order's status before the store opens it.
     */
    static JsonObject order(String code) {
        return ShopServer.find(ShopServer.table("orders"), "orderCode", code);
    }

    /**
     * The refund object inside an order, or null when the order has none.
     */
    static JsonObject refund(String code) {
        return order(code).getAsJsonObject("refund");
    }

    static OrderDetailActivity open(String code) {
        return start(OrderDetailActivity.class, "orderCode", code);
    }

    /**
     * Taps a button that asks for confirmation, then confirms the WJDialog it shows; fails with a
     * NullPointerException if no such dialog appears.
     */
    static void confirm(View button) {
        click(button);
        click(shownDialog(WJDialog.class).findViewById(R.id.tvConfirm));
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    static boolean shown(OrderDetailActivity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void unpaidStaysUnpaidAndCancelsShippedIsReceived() {
        login("13800000001");
        OrderDetailActivity unpaid = open("OD2005");
        assertEquals("订单编号：OD2005", text(unpaid, R.id.orderCodeTv));
        assertEquals("¥5499", text(unpaid, R.id.payMoneyTv));
        assertTrue(shown(unpaid, R.id.itemCancelBtn) && shown(unpaid, R.id.itemPayBtn) && !shown(unpaid, R.id.itemApplyRefundMoneyBtn));
        click(unpaid.findViewById(R.id.itemPayBtn));
        // The pay tap ends without a completed payment: a toast reports it and the order stays
        // unpaid.
        assertEquals("支付未完成，订单仍待付款", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", text(unpaid, R.id.statusTv));
        confirm(unpaid.findViewById(R.id.itemCancelBtn));
        assertEquals("已取消", text(unpaid, R.id.statusTv));
        // The server stores status 4 for the cancelled order, and the bottom action bar is then
        // hidden.
        assertEquals(4, order("OD2005").get("status").getAsInt());
        assertTrue(!shown(unpaid, R.id.orderBottomLayout));

        OrderDetailActivity shipped = open("OD2003");
        assertTrue(shown(shipped, R.id.orderFinishBtn) && shown(shipped, R.id.itemApplyRefundGoodsBtn) && !shown(shipped, R.id.itemPayBtn));
        click(shipped.findViewById(R.id.itemViewExpressBtn));
        Intent express = next(shipped);
        assertEquals(WebDataActivity.class.getName(), express.getComponent().getClassName());
        assertEquals("物流信息", express.getStringExtra("title"));
        assertTrue(express.getStringExtra("data").contains("SF1300000003"));
        confirm(shipped.findViewById(R.id.orderFinishBtn));
        assertEquals("已完成", text(shipped, R.id.statusTv));

        // Status 3 opens the list of orders awaiting review, which has two rows; OD2003, just
        // finished, is the first.
        OrderListActivity list = start(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", 3));
        assertEquals("待评价", text(list, R.id.tvHeaderTitle));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        click(rows.getChildAt(0));
        assertEquals("OD2003", next(list).getStringExtra("orderCode"));
    }

    @Test
    public void refundMoneyIsCheckedAppliedAndAgreedByTheStore() {
        login("13800000001");
        RefundMoneyActivity form = start(RefundMoneyActivity.class, "orderCode", "OD2004");
        // OD2004 allows at most 128. Submitting checks the reason first and the amount second.
        assertEquals("最多可退¥128", text(form, R.id.maxMoneyTv));
        click(form.findViewById(R.id.submitBtn));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.reasonSpinner)).setSelection(1);
        // Both 0 and 128.01 are refused, since the amount must be above 0 and no more than 128.
        for (String money : Arrays.asList("0", "128.01")) {
            ((EditText) form.findViewById(R.id.moneyEt)).setText(money);
            click(form.findViewById(R.id.submitBtn));
            assertEquals("退款金额须大于0且不超过¥128", ShadowToast.getTextOfLatestToast());
        }
        ((EditText) form.findViewById(R.id.moneyEt)).setText("100.555");
        // The field refuses an amount with a third decimal and stays empty.
        assertEquals("", text(form, R.id.moneyEt));
        ((EditText) form.findViewById(R.id.moneyEt)).setText("100.5");
        click(form.findViewById(R.id.submitBtn));
        assertTrue(form.isFinishing());
        // The amount is stored in cents: 100.5 becomes 10050.
        assertEquals(10050, refund("OD2004").get("applyMoney").getAsInt());
        OrderDetailActivity buyer = open("OD2004");
        assertTrue(shown(buyer, R.id.refundLayout) && shown(buyer, R.id.itemCancelRefundMoney) && !shown(buyer, R.id.itemApplyRefundMoneyBtn));

        // The second account opens OD2004 as its store, seeing the seller actions but not the ship
        // button.
        login("13800000002");
        OrderDetailActivity store = open("OD2004");
        assertTrue(shown(store, R.id.layoutSeller) && !shown(store, R.id.itemShit));
        confirm(store.findViewById(R.id.tvAgressRefundMoney));
        assertEquals("已退款", text(store, R.id.statusTv));
    }

    @Test
    public void storeShipsWithTheExpressForm() {
        login("13800000001");
        // The buyer creates a fresh order for sku-5001, and it is set to status 1 on the server so
        // that the store account sees the ship button.
        String code = ServiceManager.getInstance().createService(IOrderService.class).createOrder("sku-5001", "1", 0, null, null).blockingFirst().data.orderCode;
        order(code).addProperty("status", 1);
        login("13900000101");
        assertTrue(shown(open(code), R.id.itemShit));
        ShipActivity ship = start(ShipActivity.class, "orderCode", code);
        click(ship.findViewById(R.id.tvSubmit));
        assertEquals("请填写快递公司和快递单号", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera permission granted, the scan finds no code and a toast says so, so both
        // fields are then filled by hand.
        click(ship.findViewById(R.id.ivScan));
        assertEquals("未识别到快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.etName)).setText("顺丰速运");
        ((EditText) ship.findViewById(R.id.etCode)).setText("SF999");
        click(ship.findViewById(R.id.tvSubmit));
        assertTrue(ship.isFinishing());
        // Submitting the express form moves the order to status 2.
        assertEquals(2, order(code).get("status").getAsInt());
    }

    @Test
    public void returnGoodsFromApplicationToRefund() {
        login("13800000001");
        SelectRefundsGoodsActivity select = start(SelectRefundsGoodsActivity.class, "orderCode", "OD2001");
        click(select.findViewById(R.id.itemApplyRefundGoodsBtn));
        assertEquals("请选择要退货的商品", ShadowToast.getTextOfLatestToast());
        // Tapping the first goods row selects it; with nothing selected, the apply button only
        // showed a toast.
        click(((RecyclerView) select.findViewById(R.id.rvList)).getChildAt(0));
        click(select.findViewById(R.id.itemApplyRefundGoodsBtn));
        Intent form = next(select);
        assertEquals(new ArrayList<>(Arrays.asList("sku-1001")), form.getStringArrayListExtra("skuIds"));
        RefundGoodsActivity goods = start(RefundGoodsActivity.class, form);
        ((Spinner) goods.findViewById(R.id.reasonSpinner)).setSelection(2);
        ((EditText) goods.findViewById(R.id.moneyEt)).setText("89");
        click(goods.findViewById(R.id.submitBtn));
        // The return form stores its refund on OD2001 with type 2.
        assertEquals(2, refund("OD2001").get("type").getAsInt());

        RefundListActivity list = start(RefundListActivity.class);
        // The second row of the refund list opens RF3001, the return on OD2002 that the rest of
        // this test carries through.
        click(((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(1));
        assertEquals("RF3001", next(list).getStringExtra("refundCode"));
        login("13800000002");
        // The store agrees to the OD2002 return. The buyer then enters the return express through
        // the same ship form, which sets the refund to status 2.
        confirm(open("OD2002").findViewById(R.id.tvAgressRefundGoods));
        login("13800000001");
        RefundDetailActivity detail = start(RefundDetailActivity.class, "refundCode", "RF3001");
        click(detail.findViewById(R.id.tvStoreInputExpress));
        ShipActivity ship = start(ShipActivity.class, next(detail));
        ((EditText) ship.findViewById(R.id.etName)).setText("中通快递");
        ((EditText) ship.findViewById(R.id.etCode)).setText("ZT1");
        click(ship.findViewById(R.id.tvSubmit));
        assertEquals(2, refund("OD2002").get("status").getAsInt());
        login("13800000002");
        confirm(open("OD2002").findViewById(R.id.tvReceiveRefundGodds));
        // The store confirming receipt moves the refund to status 3 and the order to status 5.
        assertEquals(3, refund("OD2002").get("status").getAsInt());
        assertEquals(5, order("OD2002").get("status").getAsInt());
    }
}
