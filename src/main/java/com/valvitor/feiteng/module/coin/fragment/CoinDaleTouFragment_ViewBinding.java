/*
 * Finds six views in the inflated root and stores them in the fragment's package-private fields,
 * then clears those fields again on unbind. Binding is done once in the constructor, and unbind
 * may be called only once per instance.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class CoinDaleTouFragment_ViewBinding<T extends CoinDaleTouFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CoinDaleTouFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name is used in that error message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mIvLotteryTorntble = Utils.findRequiredViewAsType(source, R.id.ivLotteryTorntble, "field 'mIvLotteryTorntble'", ImageView.class);
    target.mIvLotteryStart = Utils.findRequiredViewAsType(source, R.id.ivLotteryStart, "field 'mIvLotteryStart'", ImageView.class);
    target.mTvLotteryNum = Utils.findRequiredViewAsType(source, R.id.tvLotteryNum, "field 'mTvLotteryNum'", TextView.class);
    target.mIvLotteryGoRecord = Utils.findRequiredViewAsType(source, R.id.ivLotteryGoRecord, "field 'mIvLotteryGoRecord'", ImageView.class);
    target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tvLotteryRule, "field 'mTvLotteryRule'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mIvLotteryTorntble = null;
    target.mIvLotteryStart = null;
    target.mTvLotteryNum = null;
    target.mIvLotteryGoRecord = null;
    target.mTvLotteryRule = null;

    // Clearing the target makes any later unbind call hit the check above.
    this.target = null;
  }
}
