/*
 * Loads one order by its code on every resume and lays it out: address, store, items, remarks,
 * money lines, express details, an optional refund section and a bottom bar of action buttons. The
 * order's seller flag chooses between the buyer money block and the store block. Together with the
 * order status, the refund type and the refund status, it decides which buttons appear. Most
 * actions go through confirm(), which asks in a WJDialog, runs the service call and reloads;
 * handlers that read mOrder or its refund rely on a finished load.
 */
package com.valvitor.feiteng.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.groupBuy.JoinGroupActivity;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.bean.Refund;
import com.valvitor.feiteng.shared.bean.api.RequestResult;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.CSUtils;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.stubs.Payment;

import io.reactivex.Observable;

/**
 * 订单详情 (extra orderCode), for the buyer or, with the seller block, for the store; the sections
 * and buttons follow the status, and it reloads after each action and on return.
 */
public class OrderDetailActivity extends BaseActivity {
    /**
     * Indexed directly by order status, so status must be 0 to 5, from 0 待付款 up to 5 已退款; any
     * other value throws in showOrder.
     */
    static final String[] STATUS = {"待付款", "待发货", "待收货", "已完成", "已取消", "已退款"};
    /**
     * Indexed by refund status 0 to 4. Statuses below 3 count as an open refund in showOrder, 3 is
     * success and 4 is withdrawn.
     */
    static final String[] REFUND_STATUS = {"待商家处理", "待买家退货", "待商家收货", "退款成功", "已撤销"};

    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.layoutScore)
    LinearLayout mLayoutScore;
    @BindView(R.id.tvRatio)
    TextView mTvRatio;
    @BindView(R.id.tvRatioPrice)
    TextView mTvRatioPrice;
    @BindView(R.id.layoutRatio)
    LinearLayout mLayoutRatio;
    @BindView(R.id.itemShit)
    TextView mItemShit;
    @BindView(R.id.tvAgressRefundGoods)
    TextView mTvAgressRefundGoods;
    @BindView(R.id.tvAgressRefundMoney)
    TextView mTvAgressRefundMoney;
    @BindView(R.id.tvReceiveRefundGodds)
    TextView mTvReceiveRefundGodds;
    @BindView(R.id.layoutConpon)
    LinearLayout mLayoutConpon;
    @BindView(R.id.itemCancelRefundMoney)
    TextView mItemCancelRefundMoney;
    @BindView(R.id.itemCancelRefundGoods)
    TextView mItemCancelRefundGoods;
    @BindView(R.id.itemCheckGroupBuy)
    TextView mItemCheckGroupBuy;
    @BindView(R.id.itemGoGroupBuy)
    TextView mItemGoGroupBuy;
    @BindView(R.id.layoutMoney)
    LinearLayout mLayoutMoney;
    @BindView(R.id.tvSellerBuyerPayMoney)
    TextView mTvSellerBuyerPayMoney;
    @BindView(R.id.rvSellerProduct1)
    RecyclerView mRvSellerProduct1;
    @BindView(R.id.tvSellerFeight1)
    TextView mTvSellerFeight1;
    @BindView(R.id.tvSellerRecevieMoney)
    TextView mTvSellerRecevieMoney;
    @BindView(R.id.rvSellerProduct2)
    RecyclerView mRvSellerProduct2;
    @BindView(R.id.tvSellerFeight2)
    TextView mTvSellerFeight2;
    @BindView(R.id.layoutSeller)
    LinearLayout mLayoutSeller;
    @BindView(R.id.tvMoneyTag)
    TextView mTvMoneyTag;
    @BindView(R.id.tvOrderExpressCode)
    TextView mTvOrderExpressCode;
    @BindView(R.id.layoutOrderExpressCode)
    LinearLayout mLayoutOrderExpressCode;
    @BindView(R.id.tvCS)
    TextView mTvCS;
    @BindView(R.id.tvPeach)
    TextView mTvPeach;
    @BindView(R.id.statusTv)
    TextView mStatusTv;
    @BindView(R.id.refundGoodTipsTv)
    TextView mRefundGoodTipsTv;
    @BindView(R.id.orderCodeTv)
    TextView mOrderCodeTv;
    @BindView(R.id.addRefundGoodExpressBtn)
    TextView mAddRefundGoodInfoBtn;
    @BindView(R.id.refundLayout)
    LinearLayout mRefundLayout;
    @BindView(R.id.refundReasonLabelTv)
    TextView mRefundReasonLabelTv;
    @BindView(R.id.refundReasonValueTv)
    TextView refundReasonValueTv;
    @BindView(R.id.refundApplyMoneyLabelTv)
    TextView refundApplyMoneyLabelTv;
    @BindView(R.id.refundApplyMoneyValueTv)
    TextView refundApplyMoneyValueTv;
    @BindView(R.id.refundMoneyLayout)
    LinearLayout mRefundMoneyLayout;
    @BindView(R.id.refundMoneyLabelTv)
    TextView refundMoneyLabelTv;
    @BindView(R.id.refundMoneyValueTv)
    TextView refundMoneyValueTv;
    @BindView(R.id.refundRemarkLayout)
    LinearLayout refundRemarkLayout;
    @BindView(R.id.refundRemarkLabelTv)
    TextView refundRemarkLabelTv;
    @BindView(R.id.refundRemarkValueTv)
    TextView refundRemarkValueTv;
    @BindView(R.id.imageRecyclerView)
    RecyclerView mImageRecyclerView;
    @BindView(R.id.refundExpressCompanyLayout)
    LinearLayout refundExpressCompanyLayout;
    @BindView(R.id.refundExpressCompanyValueTv)
    TextView refundExpressCompanyValueTv;
    @BindView(R.id.refundExpressCodeLayout)
    LinearLayout refundExpressCodeLayout;
    @BindView(R.id.refundExpressCodeValueTv)
    TextView refundExpressCodeValueTv;
    @BindView(R.id.phoneTv)
    TextView mPhoneTv;
    @BindView(R.id.contactsTv)
    TextView mContactsTv;
    @BindView(R.id.addressDetailTv)
    TextView mAddressDetailTv;
    @BindView(R.id.storeNameTv)
    TextView mStoreNameTv;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.buyerRemarkLayout)
    LinearLayout mBuyerRemarkLayout;
    @BindView(R.id.buyerRemarkTv)
    TextView mBuyerRemarkTv;
    @BindView(R.id.sellerRemarkLayout)
    LinearLayout mSellerRemarkLayout;
    @BindView(R.id.sellerRemarkTv)
    TextView mSellerRemarkTv;
    @BindView(R.id.createDateTv)
    TextView mCreateDateTv;
    @BindView(R.id.payWayTv)
    TextView mPayWayTv;
    @BindView(R.id.productTotalTv)
    TextView mProductTotalTv;
    @BindView(R.id.freightTv)
    TextView mFreightTv;
    @BindView(R.id.couponTv)
    TextView mCouponTv;
    @BindView(R.id.payMoneyTv)
    TextView mPayMoneyTv;
    @BindView(R.id.orderBottomLayout)
    LinearLayout mOrderBottomLayout;
    @BindView(R.id.itemCancelBtn)
    TextView mCancelBtn;
    @BindView(R.id.itemPayBtn)
    TextView mPayBtn;
    @BindView(R.id.itemApplyRefundMoneyBtn)
    TextView mApplyRefundMoneyBtn;
    @BindView(R.id.itemApplyRefundGoodsBtn)
    TextView mApplyRefundGoodsBtn;
    @BindView(R.id.itemViewExpressBtn)
    TextView mViewExpressBtn;
    @BindView(R.id.orderFinishBtn)
    TextView mOrderFinishBtn;

    private final IOrderService mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
    /**
     * The buyer list and the first seller product list each have their own adapter, and showOrder
     * gives both the same items.
     */
    private final OrderItemAdapter mItemAdapter = new OrderItemAdapter(false);
    private final OrderItemAdapter mSellerItemAdapter = new OrderItemAdapter(false);
    private final RefundImageAdapter mImageAdapter = new RefundImageAdapter();
    private String mOrderCode;
    private Order mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setTitle("订单详情");
        setLeftBlack();
        mOrderCode = getIntent().getStringExtra("orderCode");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mItemAdapter);
        mRvSellerProduct1.setLayoutManager(new LinearLayoutManager(this));
        mRvSellerProduct1.setAdapter(mSellerItemAdapter);
        // Refund images scroll in one horizontal row.
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImageRecyclerView.setAdapter(mImageAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the order after returning from the refund, shipping
        // or group screens started here.
        getData();
    }

    private void getData() {
        APIManager.startRequest(mOrderService.getOrderDetail(mOrderCode), new BaseRequestListener<Order>(this) {
            @Override
            public void onSuccess(Order order) {
                mOrder = order;
                showOrder();
            }
        });
    }

    /**
     * GONE rather than INVISIBLE, so hidden rows take no space in the layout.
     */
    private static void show(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private static String yuan(long cents) {
        return MoneyUtil.centToYuan¥StrNoZero(cents);
    }

    private void showOrder() {
        Order o = mOrder;
        // Any seller value other than 1 gets the buyer view.
        boolean buyer = o.seller != 1;
        mStatusTv.setText(STATUS[o.status]);
        mOrderCodeTv.setText("订单编号：" + o.orderCode);
        mContactsTv.setText(o.contacts);
        mPhoneTv.setText(o.phone);
        mAddressDetailTv.setText(o.address);
        mStoreNameTv.setText(o.storeName);
        mItemAdapter.setNewData(o.items);
        show(mBuyerRemarkLayout, !TextUtils.isEmpty(o.buyerRemark));
        mBuyerRemarkTv.setText(o.buyerRemark);
        show(mSellerRemarkLayout, !TextUtils.isEmpty(o.sellerRemark));
        mSellerRemarkTv.setText(o.sellerRemark);
        mCreateDateTv.setText("下单时间：" + o.createDate);
        // A missing payWay reads as 未支付.
        mPayWayTv.setText("支付方式：" + (o.payWay == null ? "未支付" : o.payWay));
        mProductTotalTv.setText(yuan(o.productTotal));
        mFreightTv.setText(yuan(o.freight));
        // The coupon row appears only for a positive amount and is shown as a deduction; 500 cents
        // shows "-" followed by the yuan text for 5.
        show(mLayoutConpon, o.coupon > 0);
        mCouponTv.setText("-" + yuan(o.coupon));
        // Status 0 is still unpaid, so the total is labelled as due rather than paid.
        mTvMoneyTag.setText(o.status == 0 ? "需付款：" : "实付款：");
        mPayMoneyTv.setText(yuan(o.payMoney));
        show(mTvPeach, o.coin > 0);
        mTvPeach.setText("预计可返 " + MoneyUtil.peachToStrNoZero(o.coin) + " 个EXC");
        // Shown only when expressCode is set; the text joins the company name and the code with a
        // space.
        show(mLayoutOrderExpressCode, o.expressCode != null);
        mTvOrderExpressCode.setText(o.expressName + " " + o.expressCode);
        show(mLayoutMoney, buyer);
        show(mLayoutSeller, !buyer);
        mTvSellerBuyerPayMoney.setText(yuan(o.payMoney));
        mSellerItemAdapter.setNewData(o.items);
        mTvSellerFeight1.setText(yuan(o.freight));
        // Store income subtracts the refund only once the refund has succeeded (status 3). A
        // payMoney of 10000 with a 3000 refund shows 7000 cents as yuan, while a refund still open
        // leaves 10000.
        mTvSellerRecevieMoney.setText(yuan(o.payMoney - (o.refund != null && o.refund.status == 3 ? o.refund.money : 0)));
        // Called before the bottom-bar check below, so every visibility it sets is final when the
        // children are scanned.
        showRefund(o.refund, buyer);

        Refund r = o.refund;
        // An open refund (status 0 to 2) hides the refund requests and shipping; a refund that
        // succeeded or was withdrawn does not.
        boolean refunding = r != null && r.status < 3;
        show(mCancelBtn, buyer && o.status == 0);
        show(mPayBtn, buyer && o.status == 0);
        // Buyer actions by order status: 0 allows cancel and pay, 1 a money refund, 2 a goods
        // return and confirming receipt, and 2 or 3 viewing the express.
        show(mApplyRefundMoneyBtn, buyer && o.status == 1 && !refunding);
        show(mApplyRefundGoodsBtn, buyer && o.status == 2 && !refunding);
        show(mOrderFinishBtn, buyer && o.status == 2);
        show(mViewExpressBtn, buyer && (o.status == 2 || o.status == 3));
        // The store can ship only orders in status 1 that have no open refund.
        show(mItemShit, !buyer && o.status == 1 && !refunding);
        // groupStatus 0 shows the go-to-group button and any other value shows the check button;
        // both need a group code.
        show(mItemGoGroupBuy, buyer && o.groupCode != null && o.groupStatus == 0);
        show(mItemCheckGroupBuy, buyer && o.groupCode != null && o.groupStatus != 0);
        // The bottom bar is shown if at least one direct child is visible. With no action
        // available it disappears, for example for a buyer's cancelled order (status 4) without a
        // group code.
        boolean any = false;
        for (int i = 0; i < mOrderBottomLayout.getChildCount(); i++) {
            any |= mOrderBottomLayout.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        show(mOrderBottomLayout, any);
    }

    private void showRefund(Refund r, boolean buyer) {
        // A null refund hides the whole section and returns before any of its fields are read.
        show(mRefundLayout, r != null);
        if (r == null) {
            return;
        }
        // Type 2 is a goods return; every other type is handled as a money-only refund.
        boolean goods = r.type == 2;
        // While a goods return waits for the buyer to send the goods back (status 1), the buyer
        // also sees the store address after the status text.
        mRefundGoodTipsTv.setText(REFUND_STATUS[r.status] + (goods && r.status == 1 && buyer ? "，请将商品寄回：" + r.storeAddress : ""));
        mRefundReasonLabelTv.setText(goods ? "退货原因" : "退款原因");
        refundReasonValueTv.setText(r.reason);
        refundApplyMoneyLabelTv.setText("申请金额");
        refundApplyMoneyValueTv.setText(yuan(r.applyMoney));
        // The refunded amount row appears only after success; before that, only the applied amount
        // is shown.
        show(mRefundMoneyLayout, r.status == 3);
        refundMoneyLabelTv.setText("退款金额");
        refundMoneyValueTv.setText(yuan(r.money));
        show(refundRemarkLayout, !TextUtils.isEmpty(r.remark));
        refundRemarkLabelTv.setText(goods ? "退货说明" : "退款说明");
        refundRemarkValueTv.setText(r.remark);
        mImageAdapter.setNewData(r.images);
        show(refundExpressCompanyLayout, r.expressName != null);
        refundExpressCompanyValueTv.setText(r.expressName);
        show(refundExpressCodeLayout, r.expressCode != null);
        refundExpressCodeValueTv.setText(r.expressCode);
        // The buyer can withdraw a money refund only while it is pending (0) and a goods return up
        // to status 1, and can enter return express details only at status 1. The store can agree
        // while the refund is pending and confirm receipt of returned goods at status 2.
        show(mItemCancelRefundMoney, buyer && !goods && r.status == 0);
        show(mItemCancelRefundGoods, buyer && goods && r.status <= 1);
        show(mAddRefundGoodInfoBtn, buyer && goods && r.status == 1);
        show(mTvAgressRefundMoney, !buyer && !goods && r.status == 0);
        show(mTvAgressRefundGoods, !buyer && goods && r.status == 0);
        show(mTvReceiveRefundGodds, !buyer && goods && r.status == 2);
    }

    /**
     * Asks first, then runs the action and reloads.
     */
    private void confirm(String text, final Observable<RequestResult<Object>> action) {
        final WJDialog dialog = new WJDialog(this);
        dialog.show();
        dialog.setContentText(text);
        dialog.setCancelText("取消");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is started only from the confirm click, and the order reloads only
                // when it succeeds.
                dialog.dismiss();
                APIManager.startRequest(action, new BaseRequestListener<Object>(OrderDetailActivity.this) {
                    @Override
                    public void onSuccess(Object result) {
                        getData();
                    }
                });
            }
        });
    }

    @OnClick(R.id.itemCancelBtn)
    void cancelOrder() {
        // The cancel call is built here, but it is only started by confirm() after the user
        // agrees.
        confirm("确定取消该订单吗？", mOrderService.cancelOrder(mOrderCode));
    }

    @OnClick(R.id.itemPayBtn)
    void payOrder() {
        // The pay button is shown only for a buyer's unpaid order, so mOrder is loaded by then.
        // Both outcomes are shown in a toast and followed by a reload.
        Payment.pay(this, mOrderCode, mOrder.payMoney, new Payment.Callback() {
            @Override
            public void onResult(boolean paid) {
                ToastUtil.error(paid ? "支付成功" : "支付未完成，订单仍待付款");
                getData();
            }
        });
    }

    @OnClick(R.id.orderFinishBtn)
    void finishOrder() {
        confirm("确认已收到商品吗？", mOrderService.finishOrder(mOrderCode));
    }

    @OnClick({R.id.tvOrderExpressCode, R.id.itemViewExpressBtn})
    void viewExpress() {
        // The express text from the server opens in WebDataActivity as page data under the title
        // 物流信息.
        APIManager.startRequest(mOrderService.getExpress(mOrderCode), new BaseRequestListener<String>(this) {
            @Override
            public void onSuccess(String text) {
                startActivity(new Intent(OrderDetailActivity.this, WebDataActivity.class).putExtra("title", "物流信息").putExtra("data", text));
            }
        });
    }

    @OnClick(R.id.itemApplyRefundMoneyBtn)
    void applyRefundMoney() {
        startActivity(new Intent(this, RefundMoneyActivity.class).putExtra("orderCode", mOrderCode));
    }

    @OnClick(R.id.itemApplyRefundGoodsBtn)
    void applyRefundGoods() {
        startActivity(new Intent(this, SelectRefundsGoodsActivity.class).putExtra("orderCode", mOrderCode));
    }

    @OnClick(R.id.addRefundGoodExpressBtn)
    void addRefundGoodExpress() {
        // Needs a refund; this button is visible only for a buyer's goods return at status 1.
        startActivity(new Intent(this, ShipActivity.class).putExtra("refundCode", mOrder.refund.refundCode));
    }

    @OnClick(R.id.tvCS)
    void onGoCS() {
        CSUtils.start(this, "咨询订单 " + mOrderCode);
    }

    @OnClick({R.id.itemCheckGroupBuy, R.id.itemGoGroupBuy})
    void itemGoGroupBuy() {
        // Both group buttons open the same group screen; only which one is visible depends on
        // groupStatus.
        startActivity(new Intent(this, JoinGroupActivity.class).putExtra("groupCode", mOrder.groupCode));
    }

    /**
     * 发货 (the store)
     */
    @OnClick(R.id.itemShit)
    void onViewClicked() {
        // ShipActivity gets an orderCode here, while the entry for return express details passes a
        // refundCode instead.
        startActivity(new Intent(this, ShipActivity.class).putExtra("orderCode", mOrderCode));
    }

    @OnClick(R.id.tvAgressRefundGoods)
    void onMTvAgressRefundGoodsClicked() {
        // Store actions address the refund by its refundCode; each one is confirmed first and
        // followed by a reload.
        confirm("确定同意退货吗？", mOrderService.agreeRefundGoods(mOrder.refund.refundCode));
    }

    @OnClick(R.id.tvAgressRefundMoney)
    void onMTvAgressRefundMoneyClicked() {
        confirm("确定同意退款吗？", mOrderService.agreeRefundMoney(mOrder.refund.refundCode));
    }

    @OnClick(R.id.tvReceiveRefundGodds)
    void onMTvReceiveRefundGoddsClicked() {
        confirm("确认已收到退回的商品吗？", mOrderService.receiveRefundGoods(mOrder.refund.refundCode));
    }

    /**
     * 撤销退款 / 撤销退货
     */
    @OnClick({R.id.itemCancelRefundMoney, R.id.itemCancelRefundGoods})
    void onViewClicked(View v) {
        // The message depends on which button was tapped, but both withdraw through the same
        // cancelRefund call.
        confirm(v.getId() == R.id.itemCancelRefundMoney ? "确定撤销退款申请吗？" : "确定撤销退货申请吗？", mOrderService.cancelRefund(mOrder.refund.refundCode));
    }
}
