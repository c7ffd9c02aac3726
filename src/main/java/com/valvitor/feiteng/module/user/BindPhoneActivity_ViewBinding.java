/*
 * Binds the phone-binding form to a target activity: four text inputs and two buttons. Clicks on
 * the captcha and bind buttons go through debounced listeners to getCaptcha and onBind on the
 * target. Both button views are also held in fields here. That lets unbind detach their listeners
 * after nulling the six view fields and before dropping the target.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the listener; the target's own field is nulled first.
   */
  private View captchaBtnView;

  private View bindBtnView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mNewPhoneEt = Utils.findRequiredViewAsType(source, R.id.newPhoneEt, "field 'mNewPhoneEt'", EditText.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
    // The lookup and the cast are separate because the one found view serves both as the typed
    // field and as the listener host. The description names both bindings for the error message.
    View view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'getCaptcha'");
    target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
    captchaBtnView = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before the main thread
    // has handled the previous one. A quick double tap therefore triggers getCaptcha once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'mPasswordEt'", EditText.class);
    target.mRePasswordEt = Utils.findRequiredViewAsType(source, R.id.rePasswordEt, "field 'mRePasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bindBtn, "field 'mBindBtn' and method 'onBind'");
    target.mBindBtn = Utils.castView(view, R.id.bindBtn, "field 'mBindBtn'", TextView.class);
    bindBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNewPhoneEt = null;
    target.mCaptchaEt = null;
    target.mCaptchaBtn = null;
    target.mPasswordEt = null;
    target.mRePasswordEt = null;
    target.mBindBtn = null;

    // The anonymous listeners capture the target, so they are detached here. Otherwise a view
    // still holding one would keep the activity reachable after unbind.
    captchaBtnView.setOnClickListener(null);
    captchaBtnView = null;
    bindBtnView.setOnClickListener(null);
    bindBtnView = null;

    this.target = null;
  }
}
