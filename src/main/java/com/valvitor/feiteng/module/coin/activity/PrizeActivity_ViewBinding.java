/*
 * Binds PrizeActivity's view fields to the views in its layout and wires the receive button to
 * target.receive, in the binding form that ButterKnife.bind uses. The constructor looks up each
 * required view by id and casts it to the field's type, and unbind undoes every assignment. The
 * target reference also serves as the bound state: once unbind clears it, calling unbind again
 * throws.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class PrizeActivity_ViewBinding<T extends PrizeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from the receive view.
   */
  private View receiveView;

  @UiThread
  public PrizeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'mIvBanner'", SimpleDraweeView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvActivityTypeStr = Utils.findRequiredViewAsType(source, R.id.tvActivityTypeStr, "field 'mTvActivityTypeStr'", TextView.class);
    target.mTvLuckDate = Utils.findRequiredViewAsType(source, R.id.tvLuckDate, "field 'mTvLuckDate'", TextView.class);
    target.mTvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiveStatus, "field 'mTvReceiveStatus'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    // The receive view serves as both a field and a click target, so it is looked up once, then
    // cast for the field and given a listener.
    View view = Utils.findRequiredView(source, R.id.tvReceive, "field 'mTvReceive' and method 'receive'");
    target.mTvReceive = Utils.castView(view, R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick calls receive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBanner = null;
    target.mTvTitle = null;
    target.mTvActivityTypeStr = null;
    target.mTvLuckDate = null;
    target.mTvReceiveStatus = null;
    target.mTvAddress = null;
    target.mTvReceive = null;

    // Removing the listener drops the view's reference to the target, alongside clearing the view
    // field itself.
    receiveView.setOnClickListener(null);
    receiveView = null;

    this.target = null;
  }
}
