/*
 * Connects a WxRegisterActivity-typed target to its layout. Six views go into target fields, the
 * captcha button forwards clicks to onMTvGetMsgClicked, and the tvSubmit view, which has no field,
 * forwards clicks to onViewClicked. Both clicked views are kept here only so unbind can remove
 * their listeners; unbind works once and throws if called again.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.CaptchaBtn;

public class WxRegisterActivity_ViewBinding<T extends WxRegisterActivity> implements Unbinder {
  protected T target;

  private View captchaBtnView;

  /**
   * Holds the view with id tvSubmit despite the field name; only a listener is attached to it.
   */
  private View submitBtnView;

  @UiThread
  public WxRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvAvatar =
        Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mNewPhoneEt = Utils.findRequiredViewAsType(source, R.id.newPhoneEt, "field 'mNewPhoneEt'", EditText.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
    // The description names both the field and the handler, so the exception for a missing
    // captchaBtn id identifies everything that depended on it.
    View view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'onMTvGetMsgClicked'");
    target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
    captchaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onMTvGetMsgClicked();
      }
    });
    target.mEtInvitationCode =
        Utils.findRequiredViewAsType(source, R.id.etInvitationCode, "field 'mEtInvitationCode'", EditText.class);
    // Only a listener is needed for tvSubmit, so the view is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mNewPhoneEt = null;
    target.mCaptchaEt = null;
    target.mCaptchaBtn = null;
    target.mEtInvitationCode = null;

    // Listeners are removed before the fields are nulled because these fields are the only handle
    // on those views; the anonymous listeners capture target.
    captchaBtnView.setOnClickListener(null);
    captchaBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
