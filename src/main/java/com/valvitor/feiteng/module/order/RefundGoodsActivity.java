/*
 * Form for returning chosen goods of an order. onCreate reads the order code, the optional refund
 * code and the SKU ids, then loads the order. Only items whose SKU is in the list are kept, and
 * their cost is summed into mMax. When editing, the form is prefilled from the order's refund.
 * Submitting checks the reason and amount against mMax through RefundForm, sends the application
 * and closes the screen.
 */
package com.valvitor.feiteng.module.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.component.DecimalEditText;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退货 for the goods (extra skuIds) of the order (extra orderCode); the maximum is what they
 * cost. With extra refundCode it edits that application.
 */
public class RefundGoodsActivity extends BaseActivity {
    @BindView(R.id.reasonSpinner)
    Spinner mReasonSpinner;
    @BindView(R.id.maxMoneyTv)
    TextView mMaxMoneyTv;
    @BindView(R.id.moneyEt)
    DecimalEditText mMoneyEt;
    @BindView(R.id.refundRemarkEt)
    EditText mRefundRemarkEt;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private final IOrderService mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
    /**
     * Not checkable, so a goods row opens its product detail.
     */
    private final OrderItemAdapter mAdapter = new OrderItemAdapter(false);
    private String mOrderCode;
    private String mRefundCode;
    private List<String> mSkuIds;
    /**
     * Refund cap in cents, summed when the order loads; it stays 0 until then, so RefundForm.check
     * rejects any amount submitted before the load.
     */
    private long mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_goods);
        ButterKnife.bind(this);
        setTitle("申请退货");
        setLeftBlack();
        mOrderCode = getIntent().getStringExtra("orderCode");
        mRefundCode = getIntent().getStringExtra("refundCode");
        mSkuIds = getIntent().getStringArrayListExtra("skuIds");
        RefundForm.setupReasons(mReasonSpinner);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        APIManager.startRequest(mOrderService.getOrderDetail(mOrderCode), new BaseRequestListener<Order>(this) {
            @Override
            public void onSuccess(Order order) {
                List<Order.ItemEntity> goods = new ArrayList<>();
                for (Order.ItemEntity item : order.items) {
                    if (mSkuIds.contains(item.skuId)) {
                        goods.add(item);
                        // Each kept item adds price times quantity: items at 1500 ×2 and 800 ×1
                        // give mMax = 3800.
                        mMax += item.price * item.quantity;
                    }
                }
                mAdapter.setNewData(goods);
                mMaxMoneyTv.setText("最多可退" + MoneyUtil.centToYuan¥StrNoZero(mMax));
                // Prefilled only when editing and the loaded order carries a refund.
                if (mRefundCode != null && order.refund != null) {
                    RefundForm.fill(order.refund, mReasonSpinner, mMoneyEt, mRefundRemarkEt);
                }
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void onSubmit() {
        String reason = RefundForm.reason(mReasonSpinner);
        long cents = mMoneyEt.getCents();
        if (RefundForm.check(reason, cents, mMax)) {
            // SKU ids are sent comma-joined, e.g. "a,b"; mRefundCode is null for a new application
            // and set when editing an existing one.
            APIManager.startRequest(mOrderService.applyRefundGoods(mOrderCode, TextUtils.join(",", mSkuIds), reason, cents,
                    mRefundRemarkEt.getText().toString(), mRefundCode), new BaseRequestListener<Object>(this) {
                @Override
                public void onSuccess(Object result) {
                    // Closing returns to the previous screen, and RefundDetailActivity refetches
                    // in onResume, so it shows the change.
                    finish();
                }
            });
        }
    }
}
