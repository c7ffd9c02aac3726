/*
 * Binds a RedDialogView's close button, ad container, ad image and title from a source view into
 * the target's fields. Close and ad clicks go to onClose and onAdClicked through debounced
 * listeners. Only the two clickable views are remembered here, because unbind needs them to remove
 * their listeners. unbind nulls all four target fields and may run once; a second call throws
 * IllegalStateException.
 */
package com.valvitor.feiteng.shared.component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class RedDialogView_ViewBinding<T extends RedDialogView> implements Unbinder {
  protected T target;

  private View ivCloseView;

  private View ivAdView;

  @UiThread
  public RedDialogView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onClose'");
    target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    // findRequiredViewAsType looks up and casts in one step, and is used here for views that need
    // no click listener.
    target.mLayoutMainAd = Utils.findRequiredViewAsType(source, R.id.layoutMainAd, "field 'mLayoutMainAd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAd, "field 'mIvAd' and method 'onAdClicked'");
    target.mIvAd = Utils.castView(view, R.id.ivAd, "field 'mIvAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAdClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mLayoutMainAd = null;
    target.mIvAd = null;
    target.mTvTitle = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;

    this.target = null;
  }
}
