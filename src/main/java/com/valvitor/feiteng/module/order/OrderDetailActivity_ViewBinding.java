/*
 * Binds an OrderDetailActivity to its inflated layout by looking up each required view under a
 * root view, storing it in the activity's fields, and attaching debounced click listeners that
 * forward taps to the activity's handler methods. Views that get a listener are also kept in this
 * object's private fields so that unbind can detach the listener without looking the view up
 * again. The constructor must run first. unbind then clears the activity's view fields, removes
 * the listeners and drops the target. Each binding can be unbound once; a second unbind throws.
 * Both the constructor and unbind are meant to run on the UI thread.
 */
package com.valvitor.feiteng.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

/**
 * The type parameter lets a subclass of OrderDetailActivity be bound by the same code. The
 * activity's view fields and handler methods are assigned and called directly from here, so they
 * must stay accessible from this package; making any of them private would stop this class from
 * compiling.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Setting it back to null is what marks the
   * bindings as cleared, and the guard in unbind checks for that.
   */
  protected T target;

  /**
   * Each of these private fields keeps the uncast view that received a click listener. They are
   * used only by unbind, to remove the listener and release the reference.
   */
  private View itemShitView;

  private View tvAgressRefundGoodsView;

  private View tvAgressRefundMoneyView;

  private View tvReceiveRefundGoddsView;

  private View itemCancelRefundMoneyView;

  private View itemCancelRefundGoodsView;

  private View itemCheckGroupBuyView;

  private View itemGoGroupBuyView;

  private View tvOrderExpressCodeView;

  private View tvCSView;

  private View addRefundGoodExpressBtnView;

  private View itemCancelBtnView;

  private View itemPayBtnView;

  private View itemApplyRefundMoneyBtnView;

  private View itemApplyRefundGoodsBtnView;

  private View itemViewExpressBtnView;

  private View orderFinishBtnView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it in one step. The quoted description only
    // feeds the error message. For example, if tvScore is missing or is not a TextView, the
    // failure names field 'mTvScore'.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layoutScore, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'mTvRatio'", TextView.class);
    target.mTvRatioPrice = Utils.findRequiredViewAsType(source, R.id.tvRatioPrice, "field 'mTvRatioPrice'", TextView.class);
    target.mLayoutRatio = Utils.findRequiredViewAsType(source, R.id.layoutRatio, "field 'mLayoutRatio'", LinearLayout.class);
    // Clickable views follow a three-step pattern. The view is found once as a plain View so the
    // same reference can serve the cast field, the private copy and the listener. The description
    // names both the field and the handler, so a missing id also points at the method that depends
    // on it.
    View view = Utils.findRequiredView(source, R.id.itemShit, "field 'mItemShit' and method 'onViewClicked'");
    target.mItemShit = Utils.castView(view, R.id.itemShit, "field 'mItemShit'", TextView.class);
    itemShitView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending re-enable on the main thread. A rapid double tap on this view therefore calls
    // the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onViewClicked. The cancel-refund items below call the
        // overload that takes the clicked view.
        target.onViewClicked();
      }
    });
    // The agree-refund and receive-refund views each get their own dedicated handler, unlike the
    // two cancel-refund items, which share one.
    view = Utils.findRequiredView(source, R.id.tvAgressRefundGoods, "field 'mTvAgressRefundGoods' and method 'onMTvAgressRefundGoodsClicked'");
    target.mTvAgressRefundGoods = Utils.castView(view, R.id.tvAgressRefundGoods, "field 'mTvAgressRefundGoods'", TextView.class);
    tvAgressRefundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgressRefundGoodsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgressRefundMoney, "field 'mTvAgressRefundMoney' and method 'onMTvAgressRefundMoneyClicked'");
    target.mTvAgressRefundMoney = Utils.castView(view, R.id.tvAgressRefundMoney, "field 'mTvAgressRefundMoney'", TextView.class);
    tvAgressRefundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgressRefundMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceiveRefundGodds, "field 'mTvReceiveRefundGodds' and method 'onMTvReceiveRefundGoddsClicked'");
    target.mTvReceiveRefundGodds = Utils.castView(view, R.id.tvReceiveRefundGodds, "field 'mTvReceiveRefundGodds'", TextView.class);
    tvReceiveRefundGoddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvReceiveRefundGoddsClicked();
      }
    });
    // This is a plain lookup with no listener, so nothing is stored in a private field for it and
    // unbind only nulls the activity's field.
    target.mLayoutConpon = Utils.findRequiredViewAsType(source, R.id.layoutConpon, "field 'mLayoutConpon'", LinearLayout.class);
    // itemCancelRefundMoney and itemCancelRefundGoods share onViewClicked(View). The handler
    // receives the clicked view and must tell the two apart, for example by its id.
    view = Utils.findRequiredView(source, R.id.itemCancelRefundMoney, "field 'mItemCancelRefundMoney' and method 'onViewClicked'");
    target.mItemCancelRefundMoney = Utils.castView(view, R.id.itemCancelRefundMoney, "field 'mItemCancelRefundMoney'", TextView.class);
    itemCancelRefundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked, which is the same object stored in
        // itemCancelRefundMoneyView.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCancelRefundGoods, "field 'mItemCancelRefundGoods' and method 'onViewClicked'");
    target.mItemCancelRefundGoods = Utils.castView(view, R.id.itemCancelRefundGoods, "field 'mItemCancelRefundGoods'", TextView.class);
    itemCancelRefundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemCheckGroupBuy and itemGoGroupBuy are separate views that both call itemGoGroupBuy. Any
    // change to that handler affects both buttons, and the description strings for both name that
    // method.
    view = Utils.findRequiredView(source, R.id.itemCheckGroupBuy, "field 'mItemCheckGroupBuy' and method 'itemGoGroupBuy'");
    target.mItemCheckGroupBuy = Utils.castView(view, R.id.itemCheckGroupBuy, "field 'mItemCheckGroupBuy'", TextView.class);
    itemCheckGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemGoGroupBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemGoGroupBuy, "field 'mItemGoGroupBuy' and method 'itemGoGroupBuy'");
    target.mItemGoGroupBuy = Utils.castView(view, R.id.itemGoGroupBuy, "field 'mItemGoGroupBuy'", TextView.class);
    itemGoGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemGoGroupBuy();
      }
    });
    // The seller section has two product lists, each with its own freight text. Both lists are
    // only looked up here. Any adapter or layout manager has to be set elsewhere before they show
    // anything.
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'mLayoutMoney'", LinearLayout.class);
    target.mTvSellerBuyerPayMoney = Utils.findRequiredViewAsType(source, R.id.tvSellerBuyerPayMoney, "field 'mTvSellerBuyerPayMoney'", TextView.class);
    target.mRvSellerProduct1 = Utils.findRequiredViewAsType(source, R.id.rvSellerProduct1, "field 'mRvSellerProduct1'", RecyclerView.class);
    target.mTvSellerFeight1 = Utils.findRequiredViewAsType(source, R.id.tvSellerFeight1, "field 'mTvSellerFeight1'", TextView.class);
    target.mTvSellerRecevieMoney = Utils.findRequiredViewAsType(source, R.id.tvSellerRecevieMoney, "field 'mTvSellerRecevieMoney'", TextView.class);
    target.mRvSellerProduct2 = Utils.findRequiredViewAsType(source, R.id.rvSellerProduct2, "field 'mRvSellerProduct2'", RecyclerView.class);
    target.mTvSellerFeight2 = Utils.findRequiredViewAsType(source, R.id.tvSellerFeight2, "field 'mTvSellerFeight2'", TextView.class);
    target.mLayoutSeller = Utils.findRequiredViewAsType(source, R.id.layoutSeller, "field 'mLayoutSeller'", LinearLayout.class);
    target.mTvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tvMoneyTag, "field 'mTvMoneyTag'", TextView.class);
    // tvOrderExpressCode and itemViewExpressBtn further down both route to viewExpress, so tapping
    // the express code text and pressing the view-express button do the same thing.
    view = Utils.findRequiredView(source, R.id.tvOrderExpressCode, "field 'mTvOrderExpressCode' and method 'viewExpress'");
    target.mTvOrderExpressCode = Utils.castView(view, R.id.tvOrderExpressCode, "field 'mTvOrderExpressCode'", TextView.class);
    tvOrderExpressCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExpress();
      }
    });
    target.mLayoutOrderExpressCode = Utils.findRequiredViewAsType(source, R.id.layoutOrderExpressCode, "field 'mLayoutOrderExpressCode'", LinearLayout.class);
    // tvCS is looked up and given its onGoCS listener before the status and order code texts
    // below, but the order has no effect on the result because each lookup is independent of the
    // others.
    view = Utils.findRequiredView(source, R.id.tvCS, "field 'mTvCS' and method 'onGoCS'");
    target.mTvCS = Utils.castView(view, R.id.tvCS, "field 'mTvCS'", TextView.class);
    tvCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoCS();
      }
    });
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'mStatusTv'", TextView.class);
    target.mRefundGoodTipsTv = Utils.findRequiredViewAsType(source, R.id.refundGoodTipsTv, "field 'mRefundGoodTipsTv'", TextView.class);
    target.mOrderCodeTv = Utils.findRequiredViewAsType(source, R.id.orderCodeTv, "field 'mOrderCodeTv'", TextView.class);
    // Here the resource id, addRefundGoodExpressBtn, and the activity field,
    // mAddRefundGoodInfoBtn, have different names. The private copy follows the id. Renaming
    // either side means updating the id reference, the field assignment and the description string
    // together.
    view = Utils.findRequiredView(source, R.id.addRefundGoodExpressBtn, "field 'mAddRefundGoodInfoBtn' and method 'addRefundGoodExpress'");
    target.mAddRefundGoodInfoBtn = Utils.castView(view, R.id.addRefundGoodExpressBtn, "field 'mAddRefundGoodInfoBtn'", TextView.class);
    addRefundGoodExpressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRefundGoodExpress();
      }
    });
    // The refund section pairs a label and a value text for each of reason, applied money, refund
    // money and remark, plus layouts that wrap some of those rows. Each is looked up separately,
    // so the layout file has to keep every id even for a row the activity hides.
    target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.refundLayout, "field 'mRefundLayout'", LinearLayout.class);
    target.mRefundReasonLabelTv = Utils.findRequiredViewAsType(source, R.id.refundReasonLabelTv, "field 'mRefundReasonLabelTv'", TextView.class);
    target.refundReasonValueTv = Utils.findRequiredViewAsType(source, R.id.refundReasonValueTv, "field 'refundReasonValueTv'", TextView.class);
    target.refundApplyMoneyLabelTv = Utils.findRequiredViewAsType(source, R.id.refundApplyMoneyLabelTv, "field 'refundApplyMoneyLabelTv'", TextView.class);
    target.refundApplyMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.refundApplyMoneyValueTv, "field 'refundApplyMoneyValueTv'", TextView.class);
    target.mRefundMoneyLayout = Utils.findRequiredViewAsType(source, R.id.refundMoneyLayout, "field 'mRefundMoneyLayout'", LinearLayout.class);
    target.refundMoneyLabelTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyLabelTv, "field 'refundMoneyLabelTv'", TextView.class);
    target.refundMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyValueTv, "field 'refundMoneyValueTv'", TextView.class);
    target.refundRemarkLayout = Utils.findRequiredViewAsType(source, R.id.refundRemarkLayout, "field 'refundRemarkLayout'", LinearLayout.class);
    target.refundRemarkLabelTv = Utils.findRequiredViewAsType(source, R.id.refundRemarkLabelTv, "field 'refundRemarkLabelTv'", TextView.class);
    target.refundRemarkValueTv = Utils.findRequiredViewAsType(source, R.id.refundRemarkValueTv, "field 'refundRemarkValueTv'", TextView.class);
    // mImageRecyclerView is only looked up here, like the other lists. Setting its adapter is left
    // to the activity.
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.refundExpressCompanyLayout = Utils.findRequiredViewAsType(source, R.id.refundExpressCompanyLayout, "field 'refundExpressCompanyLayout'", LinearLayout.class);
    target.refundExpressCompanyValueTv = Utils.findRequiredViewAsType(source, R.id.refundExpressCompanyValueTv, "field 'refundExpressCompanyValueTv'", TextView.class);
    target.refundExpressCodeLayout = Utils.findRequiredViewAsType(source, R.id.refundExpressCodeLayout, "field 'refundExpressCodeLayout'", LinearLayout.class);
    target.refundExpressCodeValueTv = Utils.findRequiredViewAsType(source, R.id.refundExpressCodeValueTv, "field 'refundExpressCodeValueTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contactsTv, "field 'mContactsTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'mAddressDetailTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'mStoreNameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBuyerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.buyerRemarkLayout, "field 'mBuyerRemarkLayout'", LinearLayout.class);
    target.mBuyerRemarkTv = Utils.findRequiredViewAsType(source, R.id.buyerRemarkTv, "field 'mBuyerRemarkTv'", TextView.class);
    target.mSellerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.sellerRemarkLayout, "field 'mSellerRemarkLayout'", LinearLayout.class);
    target.mSellerRemarkTv = Utils.findRequiredViewAsType(source, R.id.sellerRemarkTv, "field 'mSellerRemarkTv'", TextView.class);
    target.mCreateDateTv = Utils.findRequiredViewAsType(source, R.id.createDateTv, "field 'mCreateDateTv'", TextView.class);
    target.mPayWayTv = Utils.findRequiredViewAsType(source, R.id.payWayTv, "field 'mPayWayTv'", TextView.class);
    target.mProductTotalTv = Utils.findRequiredViewAsType(source, R.id.productTotalTv, "field 'mProductTotalTv'", TextView.class);
    target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freightTv, "field 'mFreightTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'mCouponTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'mPayMoneyTv'", TextView.class);
    // mOrderBottomLayout is found before the action buttons that follow. The binding itself does
    // not depend on the buttons being inside it; each button is looked up from source directly.
    target.mOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderBottomLayout, "field 'mOrderBottomLayout'", LinearLayout.class);
    // The bottom action buttons are cancel, pay, apply refund money, apply refund goods, view
    // express and finish. Each is bound to its own handler, except view express, which shares
    // viewExpress with the express code text above.
    view = Utils.findRequiredView(source, R.id.itemCancelBtn, "field 'mCancelBtn' and method 'cancelOrder'");
    target.mCancelBtn = Utils.castView(view, R.id.itemCancelBtn, "field 'mCancelBtn'", TextView.class);
    itemCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPayBtn, "field 'mPayBtn' and method 'payOrder'");
    target.mPayBtn = Utils.castView(view, R.id.itemPayBtn, "field 'mPayBtn'", TextView.class);
    itemPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemApplyRefundMoneyBtn, "field 'mApplyRefundMoneyBtn' and method 'applyRefundMoney'");
    target.mApplyRefundMoneyBtn = Utils.castView(view, R.id.itemApplyRefundMoneyBtn, "field 'mApplyRefundMoneyBtn'", TextView.class);
    itemApplyRefundMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRefundMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemApplyRefundGoodsBtn, "field 'mApplyRefundGoodsBtn' and method 'applyRefundGoods'");
    target.mApplyRefundGoodsBtn = Utils.castView(view, R.id.itemApplyRefundGoodsBtn, "field 'mApplyRefundGoodsBtn'", TextView.class);
    itemApplyRefundGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRefundGoods();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemViewExpressBtn, "field 'mViewExpressBtn' and method 'viewExpress'");
    target.mViewExpressBtn = Utils.castView(view, R.id.itemViewExpressBtn, "field 'mViewExpressBtn'", TextView.class);
    itemViewExpressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFinishBtn, "field 'mOrderFinishBtn' and method 'finishOrder'");
    target.mOrderFinishBtn = Utils.castView(view, R.id.orderFinishBtn, "field 'mOrderFinishBtn'", TextView.class);
    orderFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOrder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local so the field can be nulled at the end while this method
    // still uses the reference.
    T target = this.target;
    // This guard turns a second unbind into a clear IllegalStateException instead of a
    // NullPointerException on the first field write.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's view fields are nulled in the same order the constructor set them, so the
    // views can be collected even if the activity object lives on. Activity code that runs after
    // unbind will see null in these fields.
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvRatio = null;
    target.mTvRatioPrice = null;
    target.mLayoutRatio = null;
    target.mItemShit = null;
    target.mTvAgressRefundGoods = null;
    target.mTvAgressRefundMoney = null;
    target.mTvReceiveRefundGodds = null;
    target.mLayoutConpon = null;
    target.mItemCancelRefundMoney = null;
    target.mItemCancelRefundGoods = null;
    target.mItemCheckGroupBuy = null;
    target.mItemGoGroupBuy = null;
    target.mLayoutMoney = null;
    target.mTvSellerBuyerPayMoney = null;
    target.mRvSellerProduct1 = null;
    target.mTvSellerFeight1 = null;
    target.mTvSellerRecevieMoney = null;
    target.mRvSellerProduct2 = null;
    target.mTvSellerFeight2 = null;
    target.mLayoutSeller = null;
    target.mTvMoneyTag = null;
    target.mTvOrderExpressCode = null;
    target.mLayoutOrderExpressCode = null;
    target.mTvCS = null;
    target.mTvPeach = null;
    target.mStatusTv = null;
    target.mRefundGoodTipsTv = null;
    target.mOrderCodeTv = null;
    target.mAddRefundGoodInfoBtn = null;
    target.mRefundLayout = null;
    target.mRefundReasonLabelTv = null;
    target.refundReasonValueTv = null;
    target.refundApplyMoneyLabelTv = null;
    target.refundApplyMoneyValueTv = null;
    target.mRefundMoneyLayout = null;
    target.refundMoneyLabelTv = null;
    target.refundMoneyValueTv = null;
    target.refundRemarkLayout = null;
    target.refundRemarkLabelTv = null;
    target.refundRemarkValueTv = null;
    target.mImageRecyclerView = null;
    target.refundExpressCompanyLayout = null;
    target.refundExpressCompanyValueTv = null;
    target.refundExpressCodeLayout = null;
    target.refundExpressCodeValueTv = null;
    target.mPhoneTv = null;
    target.mContactsTv = null;
    target.mAddressDetailTv = null;
    target.mStoreNameTv = null;
    target.mRecyclerView = null;
    target.mBuyerRemarkLayout = null;
    target.mBuyerRemarkTv = null;
    target.mSellerRemarkLayout = null;
    target.mSellerRemarkTv = null;
    target.mCreateDateTv = null;
    target.mPayWayTv = null;
    target.mProductTotalTv = null;
    target.mFreightTv = null;
    target.mCouponTv = null;
    target.mPayMoneyTv = null;
    target.mOrderBottomLayout = null;
    target.mCancelBtn = null;
    target.mPayBtn = null;
    target.mApplyRefundMoneyBtn = null;
    target.mApplyRefundGoodsBtn = null;
    target.mViewExpressBtn = null;
    target.mOrderFinishBtn = null;

    // Each anonymous listener holds a reference to the target. Removing the listener keeps a view
    // that is still referenced elsewhere from holding on to the activity. The private copy is then
    // released too.
    itemShitView.setOnClickListener(null);
    itemShitView = null;
    tvAgressRefundGoodsView.setOnClickListener(null);
    tvAgressRefundGoodsView = null;
    tvAgressRefundMoneyView.setOnClickListener(null);
    tvAgressRefundMoneyView = null;
    tvReceiveRefundGoddsView.setOnClickListener(null);
    tvReceiveRefundGoddsView = null;
    itemCancelRefundMoneyView.setOnClickListener(null);
    itemCancelRefundMoneyView = null;
    itemCancelRefundGoodsView.setOnClickListener(null);
    itemCancelRefundGoodsView = null;
    itemCheckGroupBuyView.setOnClickListener(null);
    itemCheckGroupBuyView = null;
    itemGoGroupBuyView.setOnClickListener(null);
    itemGoGroupBuyView = null;
    tvOrderExpressCodeView.setOnClickListener(null);
    tvOrderExpressCodeView = null;
    tvCSView.setOnClickListener(null);
    tvCSView = null;
    addRefundGoodExpressBtnView.setOnClickListener(null);
    addRefundGoodExpressBtnView = null;
    itemCancelBtnView.setOnClickListener(null);
    itemCancelBtnView = null;
    itemPayBtnView.setOnClickListener(null);
    itemPayBtnView = null;
    itemApplyRefundMoneyBtnView.setOnClickListener(null);
    itemApplyRefundMoneyBtnView = null;
    itemApplyRefundGoodsBtnView.setOnClickListener(null);
    itemApplyRefundGoodsBtnView = null;
    itemViewExpressBtnView.setOnClickListener(null);
    itemViewExpressBtnView = null;
    orderFinishBtnView.setOnClickListener(null);
    orderFinishBtnView = null;

    // This is cleared last, after all fields and listeners have been released, and it is what arms
    // the guard above for any later call.
    this.target = null;
  }
}
