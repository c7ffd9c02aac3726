/*
 * Finds the three image views inside a JoinGroupAvatarView and stores them in its fields, and on
 * unbind clears them again; no click handlers are attached.
 */
package com.valvitor.feiteng.module.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class JoinGroupAvatarView_ViewBinding<T extends JoinGroupAvatarView> implements Unbinder {
  protected T target;

  /**
   * If any of the three ids is missing or has another type, the lookup throws, so the inflated
   * layout must provide all of them.
   */
  @UiThread
  public JoinGroupAvatarView_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.ivTag, "field 'mIvTag'", ImageView.class);
    target.mIvAvatarNoData = Utils.findRequiredViewAsType(source, R.id.ivAvatarNoData, "field 'mIvAvatarNoData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mIvTag = null;
    target.mIvAvatarNoData = null;

    this.target = null;
  }
}
