/*
 * Connects a GuideFragment to its layout with ButterKnife. The constructor finds the image, text
 * image and go-to-main button by id and routes that button's clicks to `onViewClicked`. `unbind`
 * clears those fields and the listener, and may run only once per binding.
 */
package com.valvitor.feiteng.module.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class GuideFragment_ViewBinding<T extends GuideFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the go-to-main button so `unbind` can detach its click listener.
   */
  private View view2131296783;

  @UiThread
  public GuideFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'mIvImage'", SimpleDraweeView.class);
    target.mIvText = Utils.findRequiredViewAsType(source, R.id.ivText, "field 'mIvText'", ImageView.class);
    // This lookup throws if the id is missing. The cast on the next line throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.ivGoMain, "field 'mIvGoMain' and method 'onViewClicked'");
    target.mIvGoMain = Utils.castView(view, R.id.ivGoMain, "field 'mIvGoMain'", ImageView.class);
    view2131296783 = view;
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
    // A second call to `unbind` throws, because `target` has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvText = null;
    target.mIvGoMain = null;

    view2131296783.setOnClickListener(null);
    view2131296783 = null;

    this.target = null;
  }
}
