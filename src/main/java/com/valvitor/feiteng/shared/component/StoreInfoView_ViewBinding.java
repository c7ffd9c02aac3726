/*
 * Binds a StoreInfoView's QR code image, address text, close button and ad container from a source
 * view, and routes close taps to onClose through a debounced listener. Only the close button's
 * view is kept, since it is the one view with a listener for unbind to remove. unbind also nulls
 * the four target fields and throws if called again.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class StoreInfoView_ViewBinding<T extends StoreInfoView> implements Unbinder {
  protected T target;

  private View ivCloseView;

  @UiThread
  public StoreInfoView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // mIvQrCode is a Fresco SimpleDraweeView, and the lookup throws if the view under ivQrCode is
    // of another type.
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'mIvQrCode'", SimpleDraweeView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivClose, "field 'mIvClose' and method 'onClose'");
    target.mIvClose = Utils.castView(view, R.id.ivClose, "field 'mIvClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.mLayoutMainAd = Utils.findRequiredViewAsType(source, R.id.layoutMainAd, "field 'mLayoutMainAd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvQrCode = null;
    target.mTvAddress = null;
    target.mIvClose = null;
    target.mLayoutMainAd = null;

    // Removing the listener stops a later tap from calling onClose on a target whose views have
    // been unbound.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;

    this.target = null;
  }
}
