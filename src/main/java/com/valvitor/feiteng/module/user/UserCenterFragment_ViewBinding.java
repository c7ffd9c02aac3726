/*
 * Wires a UserCenterFragment-typed target to its layout. The constructor stores 23 views in target
 * fields and attaches debounced click listeners to 15 views, each forwarding to a target method.
 * Several views share a handler: avatarIv, layoutInfo and ivSetting all call viewProfile, and
 * pointLayout and layoutPeach both call viewProfit with the clicked view. Each clicked view is
 * also kept in a private field of this class so that unbind can strip its listener. unbind clears
 * fields and listeners once and refuses a second call.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.ItemWithIcon;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is what marks this binding as spent.
   */
  protected T target;

  /**
   * Each of these 15 fields holds a view that has a click listener and is needed only so unbind
   * can detach it; views without a listener are reached only through target fields.
   */
  private View avatarIvView;

  private View orderUnpayCmpView;

  private View orderPaidCmpView;

  private View orderDispatchedCmpView;

  private View orderCommentCmpView;

  private View orderServiceCmpView;

  private View ivSignView;

  private View pointLayoutView;

  private View balanceLayoutView;

  private View viewMoreOrderLayoutView;

  private View layoutScoreView;

  private View layoutPeachView;

  private View ivMemberView;

  private View layoutInfoView;

  private View ivSettingView;

  /**
   * Must run on the main thread. Every lookup below is required, so a missing id or wrong view
   * type in the layout throws IllegalStateException during construction and leaves the target
   * partly bound.
   */
  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout =
        Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // One findRequiredView result serves both the field, after castView checks it is a
    // SimpleDraweeView, and the listener, so each view is looked up once; the local view variable
    // is reused for every later clicked view.
    View view = Utils.findRequiredView(source, R.id.avatarIv, "field 'mAvatarIv' and method 'viewProfile'");
    target.mAvatarIv = Utils.castView(view, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    avatarIvView = view;
    // DebouncingOnClickListener ignores a click that arrives before its re-enable post runs on the
    // main thread. That gate is shared by all such listeners, so a tap on one bound view right
    // after a tap on another is also dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewProfile();
      }
    });
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'mPointTv'", TextView.class);
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'mBalanceTv'", TextView.class);
    // The five order entries are cast to ItemWithIcon and each maps to its own list method;
    // viewMoreOrderLayout adds a sixth route, viewOrderAllList.
    view = Utils.findRequiredView(source, R.id.orderUnpayCmp, "field 'mOrderUnpayCmp' and method 'viewOrderUnpayList'");
    target.mOrderUnpayCmp = Utils.castView(view, R.id.orderUnpayCmp, "field 'mOrderUnpayCmp'", ItemWithIcon.class);
    orderUnpayCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderUnpayList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderPaidCmp, "field 'mOrderPaidCmp' and method 'viewOrderPaidList'");
    target.mOrderPaidCmp = Utils.castView(view, R.id.orderPaidCmp, "field 'mOrderPaidCmp'", ItemWithIcon.class);
    orderPaidCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderPaidList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderDispatchedCmp,
        "field 'mOrderDispatchedCmp' and method 'viewOrderDispatchedList'");
    target.mOrderDispatchedCmp = Utils.castView(view, R.id.orderDispatchedCmp, "field 'mOrderDispatchedCmp'",
        ItemWithIcon.class);
    orderDispatchedCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderDispatchedList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderCommentCmp,
        "field 'mOrderCommentCmp' and method 'viewOrderWaitCommentList'");
    target.mOrderCommentCmp = Utils.castView(view, R.id.orderCommentCmp, "field 'mOrderCommentCmp'",
        ItemWithIcon.class);
    orderCommentCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderWaitCommentList();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderServiceCmp, "field 'mOrderServiceCmp' and method 'viewOrderServiceList'");
    target.mOrderServiceCmp = Utils.castView(view, R.id.orderServiceCmp, "field 'mOrderServiceCmp'", ItemWithIcon.class);
    orderServiceCmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderServiceList();
      }
    });
    // The handler name onViewClicked is generic; in this class it is bound only to ivSign.
    view = Utils.findRequiredView(source, R.id.ivSign, "field 'mIvSign' and method 'onViewClicked'");
    target.mIvSign = Utils.castView(view, R.id.ivSign, "field 'mIvSign'", ImageView.class);
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'mLayoutMoney'", LinearLayout.class);
    // pointLayout and layoutPeach both forward to viewProfit and pass the clicked view. They are
    // the only handlers here that receive an argument, so viewProfit must accept a View.
    view = Utils.findRequiredView(source, R.id.pointLayout, "field 'mPointLayout' and method 'viewProfit'");
    target.mPointLayout = Utils.castView(view, R.id.pointLayout, "field 'mPointLayout'", LinearLayout.class);
    pointLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewProfit(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.balanceLayout, "field 'mBalanceLayout' and method 'viewBalance'");
    target.mBalanceLayout = Utils.castView(view, R.id.balanceLayout, "field 'mBalanceLayout'", LinearLayout.class);
    balanceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewBalance();
      }
    });
    view = Utils.findRequiredView(source, R.id.viewMoreOrderLayout, "field 'mViewMoreOrderLayout' and method 'viewOrderAllList'");
    target.mViewMoreOrderLayout = Utils.castView(view, R.id.viewMoreOrderLayout, "field 'mViewMoreOrderLayout'", LinearLayout.class);
    viewMoreOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewOrderAllList();
      }
    });
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutScore, "field 'mLayoutScore' and method 'viewPointList'");
    target.mLayoutScore = Utils.castView(view, R.id.layoutScore, "field 'mLayoutScore'", LinearLayout.class);
    layoutScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewPointList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPeach, "field 'mLayoutPeach' and method 'viewProfit'");
    target.mLayoutPeach = Utils.castView(view, R.id.layoutPeach, "field 'mLayoutPeach'", LinearLayout.class);
    layoutPeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewProfit(view);
      }
    });
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
    // mBarPading is stored as a plain View with no cast, so any view type under that id is
    // accepted.
    target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tvMember, "field 'mTvMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivMember, "field 'mIvMember' and method 'blackCardBelong'");
    target.mIvMember = Utils.castView(view, R.id.ivMember, "field 'mIvMember'", ImageView.class);
    ivMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.blackCardBelong();
      }
    });
    target.mRvMeLinks = Utils.findRequiredViewAsType(source, R.id.rvMeLinks, "field 'mRvMeLinks'", RecyclerView.class);
    // layoutInfo and ivSetting get listeners but no target field; together with avatarIv they give
    // three ways to reach viewProfile.
    view = Utils.findRequiredView(source, R.id.layoutInfo, "method 'viewProfile'");
    layoutInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewProfile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'viewProfile'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewProfile();
      }
    });
  }

  /**
   * Overrides must call super because only this method clears the fields and listeners set up in
   * the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reading into a local before the check makes a repeated call fail fast, since this.target is
    // set to null only as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the target's references to all 23 bound views.
    target.mRefreshLayout = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mPointTv = null;
    target.mBalanceTv = null;
    target.mOrderUnpayCmp = null;
    target.mOrderPaidCmp = null;
    target.mOrderDispatchedCmp = null;
    target.mOrderCommentCmp = null;
    target.mOrderServiceCmp = null;
    target.mIvSign = null;
    target.mLayoutMoney = null;
    target.mPointLayout = null;
    target.mBalanceLayout = null;
    target.mViewMoreOrderLayout = null;
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mLayoutPeach = null;
    target.mTvPeach = null;
    target.mBarPading = null;
    target.mTvMember = null;
    target.mIvMember = null;
    target.mRvMeLinks = null;

    // Each listener is an anonymous class capturing target, so clearing it stops the views from
    // keeping the fragment reachable. The private view fields are then nulled so this binding
    // holds no views either.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    orderUnpayCmpView.setOnClickListener(null);
    orderUnpayCmpView = null;
    orderPaidCmpView.setOnClickListener(null);
    orderPaidCmpView = null;
    orderDispatchedCmpView.setOnClickListener(null);
    orderDispatchedCmpView = null;
    orderCommentCmpView.setOnClickListener(null);
    orderCommentCmpView = null;
    orderServiceCmpView.setOnClickListener(null);
    orderServiceCmpView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    pointLayoutView.setOnClickListener(null);
    pointLayoutView = null;
    balanceLayoutView.setOnClickListener(null);
    balanceLayoutView = null;
    viewMoreOrderLayoutView.setOnClickListener(null);
    viewMoreOrderLayoutView = null;
    layoutScoreView.setOnClickListener(null);
    layoutScoreView = null;
    layoutPeachView.setOnClickListener(null);
    layoutPeachView = null;
    ivMemberView.setOnClickListener(null);
    ivMemberView = null;
    layoutInfoView.setOnClickListener(null);
    layoutInfoView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;

    // Set last; from here on any further unbind call throws.
    this.target = null;
  }
}
