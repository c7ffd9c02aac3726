/*
 * Collects a money-only refund for an order. onCreate reads the orderCode and optional refundCode
 * extras, fills the reason spinner and loads the order, whose payMoney becomes the limit mMax
 * shown to the user. When a refundCode is given and the order carries a refund, that refund
 * prefills the form. onSubmit reads the reason and amount and lets RefundForm.check test them
 * against mMax; only if the check passes does it send applyRefundMoney with mRefundCode. The
 * screen closes on success.
 */
package com.valvitor.feiteng.module.order;

import android.os.Bundle;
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

/**
 * 申请退款 (money only) for the order (extra orderCode); with extra refundCode it edits that
 * application.
 */
public class RefundMoneyActivity extends BaseActivity {
    @BindView(R.id.reasonSpinner)
    Spinner mReasonSpinner;
    @BindView(R.id.maxMoneyTv)
    TextView mMaxMoneyTv;
    @BindView(R.id.moneyEt)
    DecimalEditText mMoneyEt;
    @BindView(R.id.refundRemarkEt)
    EditText mRefundRemarkEt;

    private final IOrderService mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
    private String mOrderCode;
    /**
     * Null for a new application; when set, the form is prefilled and the code is sent with the
     * submission.
     */
    private String mRefundCode;
    /**
     * Stays 0 until the order detail arrives, so a submit made before then passes 0 as the limit
     * to RefundForm.check.
     */
    private long mMax;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_money);
        ButterKnife.bind(this);
        setTitle("申请退款");
        setLeftBlack();
        mOrderCode = getIntent().getStringExtra("orderCode");
        mRefundCode = getIntent().getStringExtra("refundCode");
        RefundForm.setupReasons(mReasonSpinner);
        APIManager.startRequest(mOrderService.getOrderDetail(mOrderCode), new BaseRequestListener<Order>(this) {
            @Override
            public void onSuccess(Order order) {
                mMax = order.payMoney;
                mMaxMoneyTv.setText("最多可退" + MoneyUtil.centToYuan¥StrNoZero(mMax));
                // The form is prefilled only when editing an application and the returned order
                // has a refund; otherwise it stays empty.
                if (mRefundCode != null && order.refund != null) {
                    RefundForm.fill(order.refund, mReasonSpinner, mMoneyEt, mRefundRemarkEt);
                }
            }
        });
    }

    @OnClick(R.id.submitBtn)
    void onSubmit() {
        String reason = RefundForm.reason(mReasonSpinner);
        // getCents gives the entered amount as a long, which is checked against mMax.
        long cents = mMoneyEt.getCents();
        if (RefundForm.check(reason, cents, mMax)) {
            // The remark is sent as typed, without trimming.
            APIManager.startRequest(mOrderService.applyRefundMoney(mOrderCode, reason, cents, mRefundRemarkEt.getText().toString(), mRefundCode),
                    new BaseRequestListener<Object>(this) {
                        @Override
                        public void onSuccess(Object result) {
                            finish();
                        }
                    });
        }
    }
}
