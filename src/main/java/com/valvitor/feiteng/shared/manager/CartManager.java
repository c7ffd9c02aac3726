package com.valvitor.feiteng.shared.manager;

import android.app.Activity;
import android.content.Intent;

import com.valvitor.feiteng.module.order.OrderDetailActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CartItem;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.service.contract.ICartService;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The cart count for the badges, and buying: an unpaid order at the user's default address, then
 * its detail screen.
 */
public class CartManager {

    /**
     * Posts cartAmountUpdate with the number of items in the cart (0 when logged out).
     */
    public static void getAmount() {
        if (!SessionUtil.getInstance().isLogin()) {
            EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, 0));
            return;
        }
        APIManager.startRequest(ServiceManager.getInstance().createService(ICartService.class).getCartList(), new BaseRequestListener<List<CartItem>>() {
            @Override
            public void onSuccess(List<CartItem> result) {
                int total = 0;
                for (CartItem item : result) {
                    total += item.quantity;
                }
                EventBus.getDefault().post(new EventMessage(Event.cartAmountUpdate, total));
            }
        });
    }

    public static void buyNow(Activity activity, SkuInfo sku, int amount) {
        createOrder(activity, sku.skuId, String.valueOf(amount), false, null, null);
    }

    /**
     * skuIds and amounts are comma separated, in step; fromCart takes the rows out of the cart;
     * groupType 1 starts a group, 2 joins groupCode.
     */
    public static void createOrder(final Activity activity, String skuIds, String amounts, final boolean fromCart, Integer groupType, String groupCode) {
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).createOrder(skuIds, amounts, fromCart ? 1 : 0, groupType, groupCode),
                new BaseRequestListener<Order>(activity) {
                    @Override
                    public void onSuccess(Order order) {
                        activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("orderCode", order.orderCode));
                        if (fromCart) {
                            getAmount();
                        }
                    }
                });
    }
}
