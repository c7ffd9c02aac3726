/*
 * Loads one refund application by its refundCode and fills the screen from it: type labels, status
 * tag, return address, reason, amount, remark, images, dates, codes and goods. The data is fetched
 * again in every onResume, so changes made in the edit and shipping screens it opens show on
 * return. A successful cancel also refetches. The action buttons shown depend on the refund type
 * and status. Clicks go to customer service, the matching edit form, the shipping screen, or a
 * confirm dialog that cancels the application.
 */
package com.valvitor.feiteng.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.bean.Refund;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.CSUtils;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.ArrayList;

/**
 * 退款详情 (extra refundCode): the application, the store's return address, the goods; customer
 * service, edit, return express and cancel.
 */
public class RefundDetailActivity extends BaseActivity {
    @BindView(R.id.tvRefundType1)
    TextView mTvRefundType1;
    @BindView(R.id.tvRefundType2)
    TextView mTvRefundType2;
    @BindView(R.id.layoutRefundType)
    LinearLayout mLayoutRefundType;
    @BindView(R.id.tvStoreName)
    TextView mTvStoreName;
    @BindView(R.id.tvStorePhone)
    TextView mTvStorePhone;
    @BindView(R.id.tvStoreAddress)
    TextView mTvStoreAddress;
    @BindView(R.id.tvStoreExpress)
    TextView mTvStoreExpress;
    @BindView(R.id.layoutStore)
    LinearLayout mLayoutStore;
    @BindView(R.id.tvRefundReason)
    TextView mTvRefundReason;
    @BindView(R.id.tvRefundMoney)
    TextView mTvRefundMoney;
    @BindView(R.id.tvRefundRemark)
    TextView mTvRefundRemark;
    @BindView(R.id.rvRefundImages)
    RecyclerView mRvRefundImages;
    @BindView(R.id.tvRefundDate)
    TextView mTvRefundDate;
    @BindView(R.id.tvRefundCode)
    TextView mTvRefundCode;
    @BindView(R.id.tvRefundOrderCode)
    TextView mTvRefundOrderCode;
    @BindView(R.id.layoutRefundInfo)
    LinearLayout mLayoutRefundInfo;
    @BindView(R.id.rvProduct)
    RecyclerView mRvProduct;
    @BindView(R.id.tvItemCS)
    TextView mTvItemCS;
    @BindView(R.id.tvItemEdit)
    TextView mTvItemEdit;
    @BindView(R.id.tvItemInput)
    TextView mTvItemInput;
    @BindView(R.id.tvItemCancel)
    TextView mTvItemCancel;
    @BindView(R.id.bottomLayout)
    LinearLayout mBottomLayout;
    @BindView(R.id.tvStoreInputExpress)
    TextView mTvStoreInputExpress;
    @BindView(R.id.layoutProduct)
    LinearLayout mLayoutProduct;
    @BindView(R.id.tvRefundTagTitle)
    TextView mTvRefundTagTitle;
    @BindView(R.id.tvRefundTagReason)
    TextView mTvRefundTagReason;
    @BindView(R.id.tvRefundTagMoney)
    TextView mTvRefundTagMoney;
    @BindView(R.id.tvRefundTagRemark)
    TextView mTvRefundTagRemark;
    @BindView(R.id.tvEditExpress)
    TextView mTvEditExpress;

    private final IOrderService mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
    /**
     * false, so a goods row opens its product detail rather than toggling a check.
     */
    private final OrderItemAdapter mItemAdapter = new OrderItemAdapter(false);
    private final RefundImageAdapter mImageAdapter = new RefundImageAdapter();
    private String mRefundCode;
    /**
     * The last loaded refund; null until the first request succeeds, and the edit action reads its
     * type and items.
     */
    private Refund mRefund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        setTitle("退款详情");
        setLeftBlack();
        // The key for every request here and for the extras passed to the screens this one opens.
        mRefundCode = getIntent().getStringExtra("refundCode");
        mRvProduct.setLayoutManager(new LinearLayoutManager(this));
        mRvProduct.setAdapter(mItemAdapter);
        mRvRefundImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRvRefundImages.setAdapter(mImageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the refund after returning from the edit
        // or shipping screens.
        getData();
    }

    private void getData() {
        APIManager.startRequest(mOrderService.getRefundDetail(mRefundCode), new BaseRequestListener<Refund>(this) {
            @Override
            public void onSuccess(Refund refund) {
                mRefund = refund;
                showRefund();
            }
        });
    }

    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void showRefund() {
        Refund r = mRefund;
        // Type 2 is a goods return; any other type is shown as a money-only refund, which picks
        // the 退货/退款 wording and which of the two type labels is selected.
        boolean goods = r.type == 2;
        String word = goods ? "退货" : "退款";
        mTvRefundType1.setSelected(!goods);
        mTvRefundType2.setSelected(goods);
        // r.status is used directly as an index into OrderDetailActivity.REFUND_STATUS.
        mTvRefundTagTitle.setText(OrderDetailActivity.REFUND_STATUS[r.status]);
        mTvRefundTagReason.setText(word + "原因：");
        mTvRefundTagMoney.setText("退款金额：");
        mTvRefundTagRemark.setText(word + "说明：");
        // The store's return address block appears only for goods returns.
        show(mLayoutStore, goods);
        mTvStoreName.setText("收货人：" + r.storeName);
        mTvStorePhone.setText("电话：" + r.storePhone);
        mTvStoreAddress.setText("退货地址：" + r.storeAddress);
        // With no expressCode this reads "退货物流：未填写"; otherwise it shows the express name and code
        // separated by a space.
        mTvStoreExpress.setText("退货物流：" + (r.expressCode == null ? "未填写" : r.expressName + " " + r.expressCode));
        mTvRefundReason.setText(r.reason);
        mTvRefundMoney.setText(MoneyUtil.centToYuan¥StrNoZero(r.applyMoney));
        mTvRefundRemark.setText(r.remark);
        mImageAdapter.setNewData(r.images);
        mTvRefundDate.setText("申请时间：" + r.createDate);
        mTvRefundCode.setText("退款编号：" + r.refundCode);
        mTvRefundOrderCode.setText("订单编号：" + r.orderCode);
        mItemAdapter.setNewData(r.items);
        // Buttons follow the status: edit only at 0, cancel at 0 or 1, express entry only for
        // goods at 1, express editing only for goods at 2; e.g. a goods return at status 1 shows
        // cancel and express entry.
        show(mTvItemEdit, r.status == 0);
        show(mTvItemCancel, r.status <= 1);
        show(mTvStoreInputExpress, goods && r.status == 1);
        show(mTvEditExpress, goods && r.status == 2);
    }

    /**
     * Five ids share one handler; tvStoreInputExpress and tvEditExpress have no case of their own,
     * so both reach default and open ShipActivity.
     */
    @OnClick({R.id.tvItemCS, R.id.tvItemEdit, R.id.tvItemCancel, R.id.tvStoreInputExpress, R.id.tvEditExpress})
    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tvItemCS:
                CSUtils.start(this, "咨询退款 " + mRefundCode);
                break;
            case R.id.tvItemEdit:
                // Collects every SKU of the refund so the form reopens on the same goods.
                ArrayList<String> skuIds = new ArrayList<>();
                for (Order.ItemEntity item : mRefund.items) {
                    skuIds.add(item.skuId);
                }
                // Type 2 opens the goods form, any other type the money form; passing refundCode
                // makes the form edit this application.
                startActivity(new Intent(this, mRefund.type == 2 ? RefundGoodsActivity.class : RefundMoneyActivity.class)
                        .putExtra("orderCode", mRefund.orderCode).putExtra("refundCode", mRefundCode).putExtra("skuIds", skuIds));
                break;
            case R.id.tvItemCancel:
                // The dialog is shown before its texts are set; confirming dismisses it and only
                // then sends the cancel request.
                final WJDialog dialog = new WJDialog(this);
                dialog.show();
                dialog.setContentText("确定撤销该申请吗？");
                dialog.setCancelText("取消");
                dialog.setOnConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        APIManager.startRequest(mOrderService.cancelRefund(mRefundCode), new BaseRequestListener<Object>(RefundDetailActivity.this) {
                            @Override
                            public void onSuccess(Object result) {
                                // Reloading shows the new status and the buttons that go with it.
                                getData();
                            }
                        });
                    }
                });
                break;
            default:
                // Reached only by the two express ids, which pass this refund's code on to
                // ShipActivity.
                startActivity(new Intent(this, ShipActivity.class).putExtra("refundCode", mRefundCode));
                break;
        }
    }
}
