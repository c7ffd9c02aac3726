/*
 * Connects a SetPasswordActivity-typed target to its inflated layout. The constructor looks up six
 * views in source, stores them in the target's fields, and routes clicks on the captcha and edit
 * buttons to the target's onViewClicked and onEdit. unbind undoes this once by clearing the fields
 * and the listeners, and after that the instance cannot be used again.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.CaptchaBtn;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener; it holds the same view as target.mCaptchaBtn.
   */
  private View captchaBtnView;

  private View editBtnView;

  @UiThread
  public SetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNewPasswordEt =
        Utils.findRequiredViewAsType(source, R.id.newPasswordEt, "field 'mNewPasswordEt'", EditText.class);
    target.mSurePasswordEt =
        Utils.findRequiredViewAsType(source, R.id.surePasswordEt, "field 'mSurePasswordEt'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
    // findRequiredView throws IllegalStateException naming this description when the id is absent,
    // and castView throws if the view is not a CaptchaBtn, so a layout missing either view fails
    // here rather than on first use.
    View view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'onViewClicked'");
    target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
    captchaBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'mEditBtn' and method 'onEdit'");
    target.mEditBtn = Utils.castView(view, R.id.editBtn, "field 'mEditBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEdit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because this.target is nulled as the last step.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewPasswordEt = null;
    target.mSurePasswordEt = null;
    target.mTvPhone = null;
    target.mCaptchaEt = null;
    target.mCaptchaBtn = null;
    target.mEditBtn = null;

    // Removing the listeners matters because each anonymous listener captures target, which would
    // otherwise stay reachable from the views.
    captchaBtnView.setOnClickListener(null);
    captchaBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;

    this.target = null;
  }
}
