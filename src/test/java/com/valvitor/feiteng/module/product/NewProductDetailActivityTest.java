/*
 * Checks the product detail screen against the ShopServer test data. Each test opens the screen by
 * sku id and checks the rendered text and view visibility. It then clicks buttons and dialog
 * controls, and reads the next started intent to see which screen was launched. Several tests
 * change rows of the ShopServer tables in place (Gson objects edited with addProperty) and then
 * reopen the screen, so the new activity reads the changed sale start or sales count. Favourite,
 * cart, order and group flows log in first, because they act on the session user's server records.
 */
package com.valvitor.feiteng.module.product;

import android.content.Intent;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.ServerTest;
import com.valvitor.feiteng.module.cart.CartActivity;
import com.valvitor.feiteng.module.groupBuy.JoinGroupActivity;
import com.valvitor.feiteng.module.instant.MsgInstant;
import com.valvitor.feiteng.module.order.OrderDetailActivity;
import com.valvitor.feiteng.module.page.CustomPageActivity;
import com.valvitor.feiteng.shared.component.FlowLayout;
import com.valvitor.feiteng.shared.component.dialog.CouponBottomDialog;
import com.valvitor.feiteng.shared.component.dialog.ProductActivityDialog;
import com.valvitor.feiteng.shared.component.dialog.ProductVerifyDialog;
import com.valvitor.feiteng.shared.component.dialog.SkuSelectorDialog;
import com.valvitor.feiteng.shared.component.zuji.ZujiDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class NewProductDetailActivityTest extends ServerTest {

    /**
     * Puts the sku id in the "skuId" extra. Every test except the missing-id case opens the screen
     * through this helper, so each call builds a fresh activity that reads the current server
     * rows.
     */
    static NewProductDetailActivity open(String skuId) {
        return start(NewProductDetailActivity.class, "skuId", skuId);
    }

    @Test
    public void missingSkuIdSaysSoAndCloses() {
        // Started with no extras, so there is no sku id. The screen is expected to show the
        // parameter-error toast and finish itself rather than load anything.
        NewProductDetailActivity activity = start(NewProductDetailActivity.class);
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheSkuProductCouponsCommentAndStore() {
        NewProductDetailActivity activity = open("sku-1001");
        // Only the tail of the title is compared, so anything the title view puts before the
        // product name does not affect the check.
        assertTrue(text(activity, R.id.tvTagTitle).endsWith("佳沛新西兰阳光金奇异果 12个装"));
        assertEquals("¥89", text(activity, R.id.tvRetailPrice));
        assertEquals("销量：654件", text(activity, R.id.tvSales));
        assertEquals("预计可返 5 个EXC", text(activity, R.id.tvPeach));
        assertEquals("快递：顺丰速运", text(activity, R.id.tvExpress));
        assertEquals("商品评价（3）", text(activity, R.id.tvCommentCount));
        // The banner counter reads as current position over image count, here the first of three
        // images.
        assertEquals("1/3", text(activity, R.id.tvBannerImageText));
        // coupon budget (320dp screen): 17 characters; "满99减10元" leaves 10, the 11 of the next end it
        assertEquals(1, ((FlowLayout) activity.findViewById(R.id.layoutCouponTag)).getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buyNowBtn).getVisibility());
        click(activity.findViewById(R.id.viewStoreProductBtn));
        // The same store button opens a different screen for sku-2001 further down, so where it
        // leads depends on the product's data, not on the button.
        assertEquals(CustomPageActivity.class.getName(), next(activity).getComponent().getClassName());
        click(activity.findViewById(R.id.tvCommentAll));
        // The comment list receives the product id ("prod-1"), not the sku id that opened the
        // screen.
        assertEquals("prod-1", next(activity).getStringExtra("id"));
    }

    @Test
    public void bottomTextFollowsTheChosenSkuAndTheSale() {
        NewProductDetailActivity activity = open("sku-1001");
        click(activity.findViewById(R.id.tvSkuInfo));
        // The sku chips live inside the selector dialog. Tapping a chip updates the detail
        // screen's bottom bar and spec label straight away, without pressing confirm.
        ViewGroup chips = shownDialog(SkuSelectorDialog.class).findViewById(R.id.layoutSkus);
        click(chips.getChildAt(1));
        // The sold-out text is read once through the activity's getter and, for the next chip,
        // through the grey text view. Both have to follow the chosen sku.
        assertEquals("已告罄", activity.getBottomGreyText());
        // A sold-out sku hides add-to-cart entirely rather than disabling it.
        assertEquals(View.GONE, activity.findViewById(R.id.addToCartBtn).getVisibility());
        click(chips.getChildAt(2));
        assertEquals("已下架", text(activity, R.id.tvBottomGreyText));
        assertEquals("规格:6个装", text(activity, R.id.tvSkuInfo));

        NewProductDetailActivity flash = open("sku-3001");
        assertEquals(View.VISIBLE, flash.findViewById(R.id.flashSaleLabel).getVisibility());
        assertEquals(View.VISIBLE, flash.findViewById(R.id.buyNowBtn).getVisibility());
        // Moving the product's sell start far into the future means the sale has not begun. The
        // reopened screen shows the "starting soon" grey text instead of a buy button.
        ShopServer.find(ShopServer.table("products"), "productId", "prod-3").addProperty("sellBegin", "2999-01-01 00:00:00");
        assertEquals("即将开抢", text(open("sku-3001"), R.id.tvBottomGreyText));
        // The future sell start from the previous edit is still in place. With both conditions
        // true, the screen shows sold-out, so sold-out wins over not-yet-started.
        ShopServer.find(ShopServer.table("skus"), "skuId", "sku-3001").addProperty("sales", 500);
        assertEquals("已告罄", text(open("sku-3001"), R.id.tvBottomGreyText));
    }

    @Test
    public void favouriteCartBadgeAndBuyNow() {
        // The favourites check below reads user u1, the server record this phone logs in as.
        login("13800000001");
        // arriving through 马上抢购 while the sale runs buys at once
        ShopServer.find(ShopServer.table("products"), "productId", "prod-3").addProperty("sellBegin", "2000-01-01 00:00:00");
        // Sales reset to zero so the sku is not sold out. Together with the past sell start, this
        // puts the flash sale in progress.
        ShopServer.find(ShopServer.table("skus"), "skuId", "sku-3001").addProperty("sales", 0);
        // Posted sticky because the detail activity does not exist yet. EventBus hands sticky
        // events to subscribers that register later, while a plain post would reach no one.
        EventBus.getDefault().postSticky(new MsgInstant(2));
        // No click happens here: opening the screen with that event pending launches order detail
        // straight away.
        assertEquals(OrderDetailActivity.class.getName(), next(open("sku-3001")).getComponent().getClassName());
        NewProductDetailActivity activity = open("sku-4001");
        // The favourite toggle must both mark the button selected and write the sku id into the
        // user's favorites array on the server.
        click(activity.findViewById(R.id.favBtn));
        assertTrue(activity.findViewById(R.id.favBtn).isSelected());
        assertTrue(ShopServer.findUser("u1").getAsJsonArray("favorites").toString().contains("sku-4001"));

        click(activity.findViewById(R.id.addToCartBtn));
        // Confirming the selector with its default choice adds to the cart. The badge then shows
        // the cart count after the add.
        click(shownDialog(SkuSelectorDialog.class).findViewById(R.id.tvConfirm));
        assertEquals("4", text(activity, R.id.cartBtnBadgeTv));
        // Confirm also dismisses the selector; shownDialog yields null once no dialog of that type
        // is showing.
        assertEquals(null, shownDialog(SkuSelectorDialog.class));
        click(activity.findViewById(R.id.cartBtnLayout));
        assertEquals(CartActivity.class.getName(), next(activity).getComponent().getClassName());

        click(activity.findViewById(R.id.buyNowBtn));
        click(shownDialog(SkuSelectorDialog.class).findViewById(R.id.tvConfirm));
        Intent order = next(activity);
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order intent names an order code that must already exist on the server, with status
        // 0.
        assertEquals(0, ShopServer.find(ShopServer.table("orders"), "orderCode", order.getStringExtra("orderCode")).get("status").getAsInt());
    }

    @Test
    public void joinsAnOpenGroupAndStartsOne() {
        login("13800000001");
        NewProductDetailActivity activity = open("sku-2001");
        ViewGroup groups = activity.findViewById(R.id.layoutGroup);
        // sku-2001's product has two open groups in the test data, each shown as a row with its
        // own join button.
        assertEquals(2, groups.getChildCount());
        click(groups.getChildAt(0).findViewById(R.id.tvJoin));
        Intent join = next(activity);
        assertEquals(JoinGroupActivity.class.getName(), join.getComponent().getClassName());

        // The join intent is replayed into a real JoinGroupActivity so the group screen can be
        // checked with the same extras.
        JoinGroupActivity group = start(JoinGroupActivity.class, join);
        assertEquals(3, ((ViewGroup) group.findViewById(R.id.layoutAvatars)).getChildCount());
        assertEquals("还差1人拼成", text(group, R.id.tvTitleWait));
        click(group.findViewById(R.id.tvJoinGroup));
        click(shownDialog(SkuSelectorDialog.class).findViewById(R.id.tvConfirm));
        assertNotNull(next(group).getStringExtra("orderCode"));
        // The group is one member short, so joining fills it and its server status moves to 1.
        assertEquals(1, ShopServer.find(ShopServer.table("groups"), "groupCode", "grp-1").get("status").getAsInt());

        click(activity.findViewById(R.id.layoutStartGroup));
        click(shownDialog(SkuSelectorDialog.class).findViewById(R.id.tvConfirm));
        String code = next(activity).getStringExtra("orderCode");
        // An order placed through "start group" must carry a group code. A plain buy-now order is
        // not checked for one.
        assertFalse(ShopServer.find(ShopServer.table("orders"), "orderCode", code).get("groupCode").isJsonNull());
    }

    @Test
    public void partsOpenTheirDialogsAndScreens() throws Exception {
        login("13800000001");
        // Giving prod-2 a media URL makes the first banner page a video player. The pager then has
        // four pages and the image counter is hidden.
        ShopServer.find(ShopServer.table("products"), "productId", "prod-2").addProperty("mediaUrl", "http://127.0.0.1:8089/video/orange.mp4");
        NewProductDetailActivity activity = open("sku-2001");
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(pager.getChildAt(0) instanceof GSYVideoPlayer);
        assertEquals(View.GONE, activity.findViewById(R.id.tvBannerImageText).getVisibility());
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter.
        // Reflection pulls it out so a refresh can be fired without simulating a swipe.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.refreshLayout))).onRefresh();
        // Lets the work queued by the refresh run, so the footprint dialog is showing before its
        // title is read.
        idle();
        // Only the title prefix up to the page number 1 is fixed, so the total page count is left
        // free.
        assertTrue(((TextView) shownDialog(ZujiDialog.class).findViewById(R.id.tvTitle)).getText().toString().startsWith("我的足迹 (1/"));
        click(activity.findViewById(R.id.couponLayout));
        // One coupon row in the coupon sheet and three rows in the verification sheet come from
        // the test data for this product.
        assertEquals(1, ((ViewGroup) shownDialog(CouponBottomDialog.class).findViewById(R.id.listLayout)).getChildCount());
        click(activity.findViewById(R.id.productAuthLayout));
        assertEquals(3, ((ViewGroup) shownDialog(ProductVerifyDialog.class).findViewById(R.id.listLayout)).getChildCount());
        click(activity.findViewById(R.id.layoutActivity));
        assertNotNull(shownDialog(ProductActivityDialog.class));
        click(activity.findViewById(R.id.serviceBtn));
        assertNotNull(shownDialog(AlertDialog.class));
        click(activity.findViewById(R.id.qrCodeBtn));
        // The QR intent is replayed into the QR screen. The price shows as ¥49.8 and the QR image
        // is drawn.
        ProductQrcodeShowActivity qr = start(ProductQrcodeShowActivity.class, next(activity));
        assertEquals("¥49.8", text(qr, R.id.tvPrice));
        assertNotNull(((ImageView) qr.findViewById(R.id.ivQrCode)).getDrawable());
        click(activity.findViewById(R.id.viewStoreProductBtn));
        NewUpPriductListActivity store = start(NewUpPriductListActivity.class, next(activity));
        RecyclerView rows = store.findViewById(R.id.recyclerView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // The store list has two rows. Tapping the second opens the detail for sku-2002, which is
        // passed as the skuId extra.
        click(rows.getChildAt(1));
        assertEquals("sku-2002", next(store).getStringExtra("skuId"));
        ProductCommentListActivity comments = start(ProductCommentListActivity.class, "id", "prod-1", "name", "奇异果");
        // Four adapter items: the three comments counted on the detail screen plus one further
        // item.
        assertEquals(1 + 3, ((RecyclerView) comments.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
