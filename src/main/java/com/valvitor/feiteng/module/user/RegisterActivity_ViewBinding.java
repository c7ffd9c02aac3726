/*
 * Binds the registration screen's inputs, labels and avatar into fields of the target activity and
 * wires five click handlers. Three of the clickable views (userInfoLayout, registerBtn and
 * agreementNameTv) get no field on the activity. They are reachable only through the private
 * fields here, which unbind uses to detach their listeners. The captcha view must be the app's
 * CaptchaBtn type at that id, or construction throws.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.CaptchaBtn;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Null once unbind has run; a second unbind throws on that check.
   */
  protected T target;

  /**
   * Private view references used only by unbind. For the three views without target fields, these
   * are the only references this binding keeps.
   */
  private View agreeIvView;

  private View captchaBtnView;

  private View userInfoLayoutView;

  private View registerBtnView;

  private View agreementNameTvView;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    View view;
    // The agree toggle is both stored and clickable. Its handler is changeAgreeStatus, and the
    // image itself is the tap target.
    view = Utils.findRequiredView(source, R.id.agreeIv, "field 'mAgreeIv' and method 'changeAgreeStatus'");
    target.mAgreeIv = Utils.castView(view, R.id.agreeIv, "field 'mAgreeIv'", ImageView.class);
    agreeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAgreeStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'getCaptcha'");
    // castView throws unless the view at this id is a CaptchaBtn.
    target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
    captchaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCaptcha();
      }
    });
    // The four text inputs have no handlers and are only fetched into fields.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'mPhoneEt'", EditText.class);
    target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'mPasswordEt'", EditText.class);
    target.mConfirmedEt = Utils.findRequiredViewAsType(source, R.id.confirmedEt, "field 'mConfirmedEt'", EditText.class);
    // The label names only a method because no field receives this view. The lookup exists only to
    // attach the listener.
    view = Utils.findRequiredView(source, R.id.userInfoLayout, "method 'showChangeUserInfoDialog'");
    userInfoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showChangeUserInfoDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "method 'onRegister'");
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementNameTv, "method 'onViewClicked'");
    agreementNameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against a double unbind, checked before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine views that were stored on the target are nulled. The three views without
    // fields are handled through the private references below.
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mPhoneTv = null;
    target.mAgreeIv = null;
    target.mCaptchaBtn = null;
    target.mPhoneEt = null;
    target.mCaptchaEt = null;
    target.mPasswordEt = null;
    target.mConfirmedEt = null;

    // Each listener closes over the target, so detaching it breaks the link from the view back to
    // the activity.
    agreeIvView.setOnClickListener(null);
    agreeIvView = null;
    captchaBtnView.setOnClickListener(null);
    captchaBtnView = null;
    userInfoLayoutView.setOnClickListener(null);
    userInfoLayoutView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    agreementNameTvView.setOnClickListener(null);
    agreementNameTvView = null;

    // Cleared last so the guard rejects any further call.
    this.target = null;
  }
}
