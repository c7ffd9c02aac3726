/*
 * Wires the views of the refund detail screen into fields of a RefundDetailActivity and routes
 * taps on five of them to its onViewClicked method. The constructor looks each view up by id under
 * source and throws if one is missing or has the wrong type. The five clickable views are also
 * kept in private fields so unbind can detach their listeners. unbind must follow construction and
 * may run only once, because it nulls target and a second call then throws IllegalStateException.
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
 * The type parameter lets the same binding serve RefundDetailActivity or any subclass of it.
 */
public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind's null check relies on it becoming null.
   */
  protected T target;

  /**
   * These private fields hold the clickable views so unbind can remove their listeners, because
   * the activity's own fields are nulled first.
   */
  private View view2131297784;

  private View view2131297786;

  private View view2131297785;

  private View view2131297924;

  private View view2131297760;

  /**
   * Lookups run top to bottom, so if one throws, the fields and listeners set before it stay in
   * place.
   */
  @UiThread
  public RefundDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, since the raw View is needed both to cast and to attach a
    // listener.
    View view;
    // The quoted field name appears in the exception message if the id is missing or the type does
    // not match.
    target.mTvRefundType1 = Utils.findRequiredViewAsType(source, R.id.tvRefundType1, "field 'mTvRefundType1'", TextView.class);
    target.mTvRefundType2 = Utils.findRequiredViewAsType(source, R.id.tvRefundType2, "field 'mTvRefundType2'", TextView.class);
    target.mLayoutRefundType = Utils.findRequiredViewAsType(source, R.id.layoutRefundType, "field 'mLayoutRefundType'", LinearLayout.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'mTvStoreName'", TextView.class);
    target.mTvStorePhone = Utils.findRequiredViewAsType(source, R.id.tvStorePhone, "field 'mTvStorePhone'", TextView.class);
    target.mTvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'mTvStoreAddress'", TextView.class);
    target.mTvStoreExpress = Utils.findRequiredViewAsType(source, R.id.tvStoreExpress, "field 'mTvStoreExpress'", TextView.class);
    target.mLayoutStore = Utils.findRequiredViewAsType(source, R.id.layoutStore, "field 'mLayoutStore'", LinearLayout.class);
    target.mTvRefundReason = Utils.findRequiredViewAsType(source, R.id.tvRefundReason, "field 'mTvRefundReason'", TextView.class);
    target.mTvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundMoney, "field 'mTvRefundMoney'", TextView.class);
    target.mTvRefundRemark = Utils.findRequiredViewAsType(source, R.id.tvRefundRemark, "field 'mTvRefundRemark'", TextView.class);
    target.mRvRefundImages = Utils.findRequiredViewAsType(source, R.id.rvRefundImages, "field 'mRvRefundImages'", RecyclerView.class);
    target.mTvRefundDate = Utils.findRequiredViewAsType(source, R.id.tvRefundDate, "field 'mTvRefundDate'", TextView.class);
    target.mTvRefundCode = Utils.findRequiredViewAsType(source, R.id.tvRefundCode, "field 'mTvRefundCode'", TextView.class);
    target.mTvRefundOrderCode = Utils.findRequiredViewAsType(source, R.id.tvRefundOrderCode, "field 'mTvRefundOrderCode'", TextView.class);
    target.mLayoutRefundInfo = Utils.findRequiredViewAsType(source, R.id.layoutRefundInfo, "field 'mLayoutRefundInfo'", LinearLayout.class);
    target.mRvProduct = Utils.findRequiredViewAsType(source, R.id.rvProduct, "field 'mRvProduct'", RecyclerView.class);
    // A clickable view is found as a plain View first and then cast, so the uncast reference can
    // be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tvItemCS, "field 'mTvItemCS' and method 'onViewClicked'");
    target.mTvItemCS = Utils.castView(view, R.id.tvItemCS, "field 'mTvItemCS'", TextView.class);
    view2131297784 = view;
    // The debouncing listener ignores taps that arrive before clicks are re-enabled on the main
    // thread, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views share this handler and pass the tapped view, so onViewClicked
        // must tell them apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvItemEdit, "field 'mTvItemEdit' and method 'onViewClicked'");
    target.mTvItemEdit = Utils.castView(view, R.id.tvItemEdit, "field 'mTvItemEdit'", TextView.class);
    view2131297786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets no listener, so no private field keeps a reference to it.
    target.mTvItemInput = Utils.findRequiredViewAsType(source, R.id.tvItemInput, "field 'mTvItemInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvItemCancel, "field 'mTvItemCancel' and method 'onViewClicked'");
    target.mTvItemCancel = Utils.castView(view, R.id.tvItemCancel, "field 'mTvItemCancel'", TextView.class);
    view2131297785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'mBottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvStoreInputExpress, "field 'mTvStoreInputExpress' and method 'onViewClicked'");
    target.mTvStoreInputExpress = Utils.castView(view, R.id.tvStoreInputExpress, "field 'mTvStoreInputExpress'", TextView.class);
    view2131297924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutProduct = Utils.findRequiredViewAsType(source, R.id.layoutProduct, "field 'mLayoutProduct'", LinearLayout.class);
    target.mTvRefundTagTitle = Utils.findRequiredViewAsType(source, R.id.tvRefundTagTitle, "field 'mTvRefundTagTitle'", TextView.class);
    target.mTvRefundTagReason = Utils.findRequiredViewAsType(source, R.id.tvRefundTagReason, "field 'mTvRefundTagReason'", TextView.class);
    target.mTvRefundTagMoney = Utils.findRequiredViewAsType(source, R.id.tvRefundTagMoney, "field 'mTvRefundTagMoney'", TextView.class);
    target.mTvRefundTagRemark = Utils.findRequiredViewAsType(source, R.id.tvRefundTagRemark, "field 'mTvRefundTagRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEditExpress, "field 'mTvEditExpress' and method 'onViewClicked'");
    target.mTvEditExpress = Utils.castView(view, R.id.tvEditExpress, "field 'mTvEditExpress'", TextView.class);
    view2131297760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every view reference and listener taken by the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity with no references to the views.
    target.mTvRefundType1 = null;
    target.mTvRefundType2 = null;
    target.mLayoutRefundType = null;
    target.mTvStoreName = null;
    target.mTvStorePhone = null;
    target.mTvStoreAddress = null;
    target.mTvStoreExpress = null;
    target.mLayoutStore = null;
    target.mTvRefundReason = null;
    target.mTvRefundMoney = null;
    target.mTvRefundRemark = null;
    target.mRvRefundImages = null;
    target.mTvRefundDate = null;
    target.mTvRefundCode = null;
    target.mTvRefundOrderCode = null;
    target.mLayoutRefundInfo = null;
    target.mRvProduct = null;
    target.mTvItemCS = null;
    target.mTvItemEdit = null;
    target.mTvItemInput = null;
    target.mTvItemCancel = null;
    target.mBottomLayout = null;
    target.mTvStoreInputExpress = null;
    target.mLayoutProduct = null;
    target.mTvRefundTagTitle = null;
    target.mTvRefundTagReason = null;
    target.mTvRefundTagMoney = null;
    target.mTvRefundTagRemark = null;
    target.mTvEditExpress = null;

    // Listeners are removed because each anonymous listener captures target and would otherwise
    // keep the activity reachable from its view.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131297786.setOnClickListener(null);
    view2131297786 = null;
    view2131297785.setOnClickListener(null);
    view2131297785 = null;
    view2131297924.setOnClickListener(null);
    view2131297924 = null;
    view2131297760.setOnClickListener(null);
    view2131297760 = null;

    // Set last; this is what marks the binding as cleared for the guard above.
    this.target = null;
  }
}
