/*
 * Stores the QR image view in the target's mQrCodeIv field and sends taps on it to preview().
 * Unbind undoes both steps and can be called only once.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  private View ivQrCodeView;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ivQrCode, "field 'mQrCodeIv' and method 'preview'");
    target.mQrCodeIv = Utils.castView(view, R.id.ivQrCode, "field 'mQrCodeIv'", ImageView.class);
    // Kept privately so unbind can still remove the listener after the target's field is nulled.
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind ends by clearing target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCodeIv = null;

    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;

    this.target = null;
  }
}
