/*
 * Connects a NumberField to the minus, plus and value views found under a source view. Each view
 * is stored in the target's field, and its clicks go to onMinus, onPlus or showEditTextDialog
 * through ButterKnife's debouncing listener. The constructor does all the binding at once and must
 * run on the UI thread. unbind reverses it exactly once, nulling the target fields, detaching the
 * listeners and dropping the target; a second unbind throws.
 */
package com.valvitor.feiteng.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class NumberField_ViewBinding<T extends NumberField> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from the same view that received it.
   */
  private View minusBtnView;

  private View plusBtnView;

  private View valueTvView;

  @UiThread
  public NumberField_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.minusBtn, "field 'mMinusBtn' and method 'onMinus'");
    target.mMinusBtn = Utils.castView(view, R.id.minusBtn, "field 'mMinusBtn'", ImageView.class);
    minusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.plusBtn, "field 'mPlusBtn' and method 'onPlus'");
    target.mPlusBtn = Utils.castView(view, R.id.plusBtn, "field 'mPlusBtn'", ImageView.class);
    plusBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlus();
      }
    });
    view = Utils.findRequiredView(source, R.id.valueTv, "field 'mValueTv' and method 'showEditTextDialog'");
    target.mValueTv = Utils.castView(view, R.id.valueTv, "field 'mValueTv'", TextView.class);
    valueTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showEditTextDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMinusBtn = null;
    target.mPlusBtn = null;
    target.mValueTv = null;

    minusBtnView.setOnClickListener(null);
    minusBtnView = null;
    plusBtnView.setOnClickListener(null);
    plusBtnView = null;
    valueTvView.setOnClickListener(null);
    valueTvView = null;

    this.target = null;
  }
}
