/*
 * Looks up every view of the new-registration screen inside the given root view and stores each
 * one in the matching field of the target activity. Taps on seven of those views are routed to
 * handler methods on that activity. All lookups happen eagerly in the constructor, so a layout
 * that lacks a listed id, or has a view of another type there, fails at construction. Clickable
 * views are also kept in private fields so that unbind can detach their listeners. Unbind may run
 * only once, because it clears target and a second call throws.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class NewRegisterActivity_ViewBinding<T extends NewRegisterActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null at the end of unbind, and that null is
   * how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are held here as well as in the target, because unbind clears the target's
   * fields first and still needs these references to remove the listeners.
   */
  private View tvGetMsgView;

  private View tvAgreementView;

  private View tvRegisterView;

  private View tvLoginView;

  private View tvNearStoreView;

  private View tvInvitationCodeView;

  private View tvInvitationCode2View;

  @UiThread
  public NewRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted label is used only in the exception message when the id is missing or the type is
    // wrong, so the failure names the affected field.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
    View view;
    // Lookup and cast are separate steps so that one view reference both fills the field and
    // receives the listener. castView throws if the view at this id is not a TextView.
    view = Utils.findRequiredView(source, R.id.tvGetMsg, "field 'mTvGetMsg' and method 'onMTvGetMsgClicked'");
    target.mTvGetMsg = Utils.castView(view, R.id.tvGetMsg, "field 'mTvGetMsg'", TextView.class);
    tvGetMsgView = view;
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. That guard is shared by all such listeners, so a quick double
    // tap here or on another bound view runs a single handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvGetMsgClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'mTvAgreement' and method 'onMTvAgreementClicked'");
    target.mTvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'mTvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgreementClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onMTvRegisterClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'mTvLogin' and method 'onMTvLoginClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tvLogin, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvLoginClicked();
      }
    });
    // Views without a click handler are fetched and cast in one call and are not kept privately,
    // since they have no listener to detach.
    target.mIvStoreAvatar = Utils.findRequiredViewAsType(source, R.id.ivStoreAvatar, "field 'mIvStoreAvatar'", SimpleDraweeView.class);
    target.mTvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'mTvStoreName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNearStore, "field 'mTvNearStore' and method 'onMTvNearStoreClicked'");
    target.mTvNearStore = Utils.castView(view, R.id.tvNearStore, "field 'mTvNearStore'", TextView.class);
    tvNearStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvNearStoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvInvitationCode, "field 'mTvInvitationCode' and method 'onMTvInvitationCodeClicked'");
    target.mTvInvitationCode = Utils.castView(view, R.id.tvInvitationCode, "field 'mTvInvitationCode'", TextView.class);
    tvInvitationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvInvitationCodeClicked();
      }
    });
    target.mLayoutLocalizeSucceed = Utils.findRequiredViewAsType(source, R.id.layoutLocalizeSucceed, "field 'mLayoutLocalizeSucceed'", LinearLayout.class);
    // This second invitation-code view calls the same handler as the first, so tapping either one
    // gives the same action. Both are stored so that both listeners get cleared.
    view = Utils.findRequiredView(source, R.id.tvInvitationCode2, "field 'mTvInvitationCode2' and method 'onMTvInvitationCodeClicked'");
    target.mTvInvitationCode2 = Utils.castView(view, R.id.tvInvitationCode2, "field 'mTvInvitationCode2'", TextView.class);
    tvInvitationCode2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvInvitationCodeClicked();
      }
    });
    target.mLayoutLocalizeFail = Utils.findRequiredViewAsType(source, R.id.layoutLocalizeFail, "field 'mLayoutLocalizeFail'", LinearLayout.class);
    target.mEtMsgCode = Utils.findRequiredViewAsType(source, R.id.etMsgCode, "field 'mEtMsgCode'", EditText.class);
    target.mTvStoreTips = Utils.findRequiredViewAsType(source, R.id.tvStoreTips, "field 'mTvStoreTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind before any field is touched, since the first call ends by setting
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops the activity's references to its views. Activity code that reads these fields after
    // unbind sees null.
    target.mEtPhone = null;
    target.mTvGetMsg = null;
    target.mTvAgreement = null;
    target.mTvRegister = null;
    target.mTvLogin = null;
    target.mIvStoreAvatar = null;
    target.mTvStoreName = null;
    target.mTvNearStore = null;
    target.mTvInvitationCode = null;
    target.mLayoutLocalizeSucceed = null;
    target.mTvInvitationCode2 = null;
    target.mLayoutLocalizeFail = null;
    target.mEtMsgCode = null;
    target.mTvStoreTips = null;

    // Each listener holds the target through its closure, so removing the listener breaks the link
    // from the view back to the activity. The private field is then cleared as well.
    tvGetMsgView.setOnClickListener(null);
    tvGetMsgView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvNearStoreView.setOnClickListener(null);
    tvNearStoreView = null;
    tvInvitationCodeView.setOnClickListener(null);
    tvInvitationCodeView = null;
    tvInvitationCode2View.setOnClickListener(null);
    tvInvitationCode2View = null;

    // Cleared last, so the guard at the top only fires once the whole teardown has completed.
    this.target = null;
  }
}
