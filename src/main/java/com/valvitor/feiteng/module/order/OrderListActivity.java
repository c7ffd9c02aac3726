/*
 * Shows the user's orders as a paged list driven by BaseListActivity, optionally filtered by the
 * status extra. getTitleStr and getData both read mStatus, so they depend on getIntentData having
 * stored it first. Each page is requested from the order service and handed with mAdapter to
 * showPage. Clicking a row opens OrderDetailActivity with that order's code.
 */
package com.valvitor.feiteng.module.order;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.MoneyUtil;

/**
 * 我的订单 with int extra status: -1 (default) all, 0 待付款, 1 待发货, 2 待收货, 3 待评价 (finished);
 * a row opens the order.
 */
public class OrderListActivity extends BaseListActivity {
    private static final int PAGE_SIZE = 20;
    /**
     * Indexed directly by the status value, so positions 0 to 3 match those statuses.
     */
    private static final String[] TITLES = {"待付款", "待发货", "待收货", "待评价"};
    private int mStatus;
    private final BaseQuickAdapter<Order, BaseViewHolder> mAdapter = new BaseQuickAdapter<Order, BaseViewHolder>(R.layout.item_order) {
        @Override
        protected void convert(BaseViewHolder helper, Order item) {
            // Joins every item as "name ×quantity", one per line; trim drops the final newline,
            // e.g. two items give "A ×1\nB ×2".
            StringBuilder goods = new StringBuilder();
            for (Order.ItemEntity entity : item.items) {
                goods.append(entity.name).append(" ×").append(entity.quantity).append("\n");
            }
            // The status text is looked up by using item.status as an index into
            // OrderDetailActivity.STATUS.
            helper.setText(R.id.tvTitle, item.storeName + "  " + item.orderCode)
                    .setText(R.id.tvStatus, OrderDetailActivity.STATUS[item.status])
                    .setText(R.id.tvContent, goods.toString().trim())
                    .setText(R.id.tvMoney, "合计：" + MoneyUtil.centToYuan¥StrNoZero(item.payMoney));
        }
    };

    @Override
    public void getIntentData() {
        // An absent extra yields -1, the all-orders case.
        mStatus = getIntent().getIntExtra("status", -1);
    }

    @Override
    public String getTitleStr() {
        return mStatus < 0 ? "全部订单" : TITLES[mStatus];
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, OrderDetailActivity.class).putExtra("orderCode", mAdapter.getItem(position).orderCode));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // The next page is derived from the rows already loaded: with 40 rows and PAGE_SIZE 20,
        // page = 40 / 20 + 1 = 3; a refresh always restarts at 1.
        int page = isRefresh ? 1 : mAdapter.getData().size() / PAGE_SIZE + 1;
        // A negative status is sent as null, so the all-orders request carries no status value.
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).getOrderList(mStatus < 0 ? null : mStatus, page, PAGE_SIZE),
                new BaseRequestListener<PaginationEntity<Order, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<Order, Object> result) {
                        showPage(mAdapter, result);
                    }
                });
    }
}
