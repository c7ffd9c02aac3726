/*
 * Binds a reason spinner, a maximum-amount label, a decimal amount input and a remark input into a
 * RefundMoneyActivity, and makes taps on submitBtn call onSubmit. Unlike the goods refund form, it
 * binds no recycler view. unbind clears the four fields and the submit listener and may run only
 * once.
 */
package com.valvitor.feiteng.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.DecimalEditText;

public class RefundMoneyActivity_ViewBinding<T extends RefundMoneyActivity> implements Unbinder {
  protected T target;

  private View view2131297631;

  @UiThread
  public RefundMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mReasonSpinner = Utils.findRequiredViewAsType(source, R.id.reasonSpinner, "field 'mReasonSpinner'", Spinner.class);
    target.mMaxMoneyTv = Utils.findRequiredViewAsType(source, R.id.maxMoneyTv, "field 'mMaxMoneyTv'", TextView.class);
    target.mMoneyEt = Utils.findRequiredViewAsType(source, R.id.moneyEt, "field 'mMoneyEt'", DecimalEditText.class);
    target.mRefundRemarkEt = Utils.findRequiredViewAsType(source, R.id.refundRemarkEt, "field 'mRefundRemarkEt'", EditText.class);
    // Only the method is bound here, so the view is stored as a plain View in the private field
    // and never cast.
    view = Utils.findRequiredView(source, R.id.submitBtn, "method 'onSubmit'");
    view2131297631 = view;
    // Debounced so that a fast double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mReasonSpinner = null;
    target.mMaxMoneyTv = null;
    target.mMoneyEt = null;
    target.mRefundRemarkEt = null;

    // Detaches the listener that captured target, then drops the view reference.
    view2131297631.setOnClickListener(null);
    view2131297631 = null;

    this.target = null;
  }
}
