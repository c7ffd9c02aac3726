/*
 * Binds the profile screen's rows, labels and avatar into fields of the target activity and sends
 * taps on nine views to the activity's handlers: avatar change, nickname, phone, password,
 * invitation, address list, customer service, about-us and logout. Each tappable row is a
 * LinearLayout, so a tap anywhere in the row triggers its handler; only the logout view is a
 * TextView. Lookups throw at construction if the layout is missing an id or has an unexpected view
 * type. The clickable views are kept in private fields so unbind can detach their listeners, and
 * unbind is valid once per binding.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which makes any later unbind call throw.
   */
  protected T target;

  /**
   * Each of these private fields mirrors a clickable view also stored on the target. They exist
   * because the target's fields are nulled before the listeners are removed.
   */
  private View avatarLayoutView;

  private View nicknameLayoutView;

  private View phoneLayoutView;

  private View passwordLayoutView;

  private View invitationLayoutView;

  private View addressLayoutView;

  private View layoutCSView;

  private View aboutUsLayoutView;

  private View logoutBtnView;

  @UiThread
  public ProfileActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A display-only label with no handler is looked up and cast in one step and is not kept
    // privately.
    target.mInvitationTv = Utils.findRequiredViewAsType(source, R.id.invitationTv, "field 'mInvitationTv'", TextView.class);
    View view;
    // The whole avatar row is the click target, so the handler runs whether the image or the
    // surrounding row is tapped.
    view = Utils.findRequiredView(source, R.id.avatarLayout, "field 'mAvatarLayout' and method 'changeAvatar'");
    target.mAvatarLayout = Utils.castView(view, R.id.avatarLayout, "field 'mAvatarLayout'", LinearLayout.class);
    avatarLayoutView = view;
    // Taps are debounced through a guard shared by all such listeners, so a fast double tap opens
    // one editor instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.nicknameLayout, "field 'mNicknameLayout' and method 'editNickname'");
    target.mNicknameLayout = Utils.castView(view, R.id.nicknameLayout, "field 'mNicknameLayout'", LinearLayout.class);
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editNickname();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'mPhoneLayout' and method 'editPhone'");
    target.mPhoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'mPhoneLayout'", LinearLayout.class);
    phoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPhone();
      }
    });
    // The password-tips label is bound between the clickable rows. The order of lookups matters
    // only for which missing id is reported first, since the constructor stops at the first
    // failure.
    target.mTvPasswordTips = Utils.findRequiredViewAsType(source, R.id.tvPasswordTips, "field 'mTvPasswordTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.passwordLayout, "field 'mPasswordLayout' and method 'editPassword'");
    target.mPasswordLayout = Utils.castView(view, R.id.passwordLayout, "field 'mPasswordLayout'", LinearLayout.class);
    passwordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.invitationLayout, "field 'mInvitationLayout' and method 'onClickInvitation'");
    target.mInvitationLayout = Utils.castView(view, R.id.invitationLayout, "field 'mInvitationLayout'", LinearLayout.class);
    invitationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInvitation();
      }
    });
    view = Utils.findRequiredView(source, R.id.addressLayout, "field 'mAddressLayout' and method 'viewAddressList'");
    target.mAddressLayout = Utils.castView(view, R.id.addressLayout, "field 'mAddressLayout'", LinearLayout.class);
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewAddressList();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutCS, "field 'mLayoutCS' and method 'goCS'");
    target.mLayoutCS = Utils.castView(view, R.id.layoutCS, "field 'mLayoutCS'", LinearLayout.class);
    layoutCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goCS();
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutUsLayout, "field 'mAboutUsLayout' and method 'onClickAboutUs'");
    target.mAboutUsLayout = Utils.castView(view, R.id.aboutUsLayout, "field 'mAboutUsLayout'", LinearLayout.class);
    aboutUsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAboutUs();
      }
    });
    // castView throws unless the logout view is a TextView, unlike the rows above, which must be
    // LinearLayouts.
    view = Utils.findRequiredView(source, R.id.logoutBtn, "field 'mLogoutBtn' and method 'logout'");
    target.mLogoutBtn = Utils.castView(view, R.id.logoutBtn, "field 'mLogoutBtn'", TextView.class);
    logoutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    // The remaining display views are filled with no listeners, so the activity can write
    // nickname, phone, password status and avatar into them.
    target.mTvPassword = Utils.findRequiredViewAsType(source, R.id.tvPassword, "field 'mTvPassword'", TextView.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of calling setOnClickListener on already-cleared private
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is nulled, both clickable and display-only, so the
    // activity keeps no view references after teardown.
    target.mInvitationTv = null;
    target.mAvatarLayout = null;
    target.mNicknameLayout = null;
    target.mPhoneLayout = null;
    target.mTvPasswordTips = null;
    target.mPasswordLayout = null;
    target.mInvitationLayout = null;
    target.mAddressLayout = null;
    target.mLayoutCS = null;
    target.mAboutUsLayout = null;
    target.mLogoutBtn = null;
    target.mTvPassword = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mPhoneTv = null;

    // Listeners are removed through the private copies, since the target's fields were cleared
    // just above.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    phoneLayoutView.setOnClickListener(null);
    phoneLayoutView = null;
    passwordLayoutView.setOnClickListener(null);
    passwordLayoutView = null;
    invitationLayoutView.setOnClickListener(null);
    invitationLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    layoutCSView.setOnClickListener(null);
    layoutCSView = null;
    aboutUsLayoutView.setOnClickListener(null);
    aboutUsLayoutView = null;
    logoutBtnView.setOnClickListener(null);
    logoutBtnView = null;

    // Cleared only after all listeners are detached, which arms the guard against repeat calls.
    this.target = null;
  }
}
