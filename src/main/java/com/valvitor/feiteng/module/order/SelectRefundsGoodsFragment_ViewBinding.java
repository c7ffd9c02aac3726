/*
 * Binds the list, the apply button and the no-data layout of a SelectRefundsGoodsFragment into its
 * fields, and makes taps on the button call onViewClicked. The button is cast to TextView for the
 * fragment field and also kept as a plain View, so unbind can remove its listener. unbind may run
 * only once after construction.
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

public class SelectRefundsGoodsFragment_ViewBinding<T extends SelectRefundsGoodsFragment> implements Unbinder {
  protected T target;

  private View view2131296675;

  @UiThread
  public SelectRefundsGoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    // The message names both the field and the method, because one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.itemApplyRefundGoodsBtn, "field 'mItemApplyRefundGoodsBtn' and method 'onViewClicked'");
    target.mItemApplyRefundGoodsBtn = Utils.castView(view, R.id.itemApplyRefundGoodsBtn, "field 'mItemApplyRefundGoodsBtn'", TextView.class);
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onViewClicked takes no argument, so only this one button can reach it.
        target.onViewClicked();
      }
    });
    // Bound after the button, so if this id is missing the button already has its listener.
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared, because target is then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvList = null;
    target.mItemApplyRefundGoodsBtn = null;
    target.mLayoutNodata = null;

    // Removes the listener before dropping the view, since the listener holds the fragment through
    // target.
    view2131296675.setOnClickListener(null);
    view2131296675 = null;

    this.target = null;
  }
}
