/*
 * Wires the refund form of a RefundGoodsActivity: a reason spinner, a maximum-amount label, a
 * decimal amount input, a remark input and a recycler view go into its fields. Taps on submitBtn
 * call onSubmit. The submit view is held only in a private field so unbind can remove its
 * listener. unbind may run only once after construction.
 */
package com.valvitor.feiteng.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.DecimalEditText;

public class RefundGoodsActivity_ViewBinding<T extends RefundGoodsActivity> implements Unbinder {
  protected T target;

  private View view2131297631;

  @UiThread
  public RefundGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mReasonSpinner = Utils.findRequiredViewAsType(source, R.id.reasonSpinner, "field 'mReasonSpinner'", Spinner.class);
    target.mMaxMoneyTv = Utils.findRequiredViewAsType(source, R.id.maxMoneyTv, "field 'mMaxMoneyTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'mMoneyEt'", DecimalEditText.class);
    target.mRefundRemarkEt = Utils.findRequiredViewAsType(source, R.id.refundRemarkEt, "field 'mRefundRemarkEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // No activity field receives this view, so the message names only the method, and the view is
    // not cast.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSubmit takes no argument, so the tapped view is not passed on.
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReasonSpinner = null;
    target.mMaxMoneyTv = null;
    target.mMoneyEt = null;
    target.mRefundRemarkEt = null;
    target.mRecyclerView = null;

    // Removes the listener, which captures target, so the button no longer keeps the activity
    // reachable.
    view2131297631.setOnClickListener(null);
    view2131297631 = null;

    this.target = null;
  }
}
