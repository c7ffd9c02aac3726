/*
 * Lists the user's refund applications page by page through BaseListActivity. getData fetches a
 * page of refunds from the order service and showPage puts it into mAdapter. Tapping a row starts
 * RefundDetailActivity with that row's refundCode. Each row shows the refund kind and code, the
 * status text, the reason and the applied amount.
 */
package com.valvitor.feiteng.module.order;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Refund;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.MoneyUtil;

/**
 * 退款/售后: the user's refund applications; a row opens one.
 */
public class RefundListActivity extends BaseListActivity {
    /**
     * Number of rows asked for per request, and also the divisor that turns the number of loaded
     * rows into the next page number.
     */
    private static final int PAGE_SIZE = 20;
    private final BaseQuickAdapter<Refund, BaseViewHolder> mAdapter = new BaseQuickAdapter<Refund, BaseViewHolder>(R.layout.item_order) {
        @Override
        protected void convert(BaseViewHolder helper, Refund item) {
            // Type 2 is labelled as a return with refund and every other type as a refund only;
            // status is used directly as the index into OrderDetailActivity.REFUND_STATUS.
            helper.setText(R.id.tvTitle, (item.type == 2 ? "退货退款  " : "仅退款  ") + item.refundCode)
                    .setText(R.id.tvStatus, OrderDetailActivity.REFUND_STATUS[item.status])
                    .setText(R.id.tvContent, item.reason)
                    .setText(R.id.tvMoney, "退款金额：" + MoneyUtil.centToYuan¥StrNoZero(item.applyMoney));
        }
    };

    @Override
    public String getTitleStr() {
        return "退款/售后";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        startActivity(new Intent(this, RefundDetailActivity.class).putExtra("refundCode", mAdapter.getItem(position).refundCode));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A refresh starts again at page 1; otherwise the next page follows from the rows already
        // held, e.g. 40 rows give 40 / 20 + 1 = page 3.
        int page = isRefresh ? 1 : mAdapter.getData().size() / PAGE_SIZE + 1;
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).getRefundList(page, PAGE_SIZE),
                new BaseRequestListener<PaginationEntity<Refund, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<Refund, Object> result) {
                        showPage(mAdapter, result);
                    }
                });
    }
}
