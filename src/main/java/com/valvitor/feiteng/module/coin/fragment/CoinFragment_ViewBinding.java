/*
 * Binds four fields of CoinFragment to views by id and wires ivRight to record() through a
 * debouncing click listener. The required lookups throw when a view is missing or of the wrong
 * type. unbind nulls the fields, the click listener and the target, and throws if it is called
 * twice.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoinFragment_ViewBinding<T extends CoinFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener it set.
   */
  private View ivRightView;

  @UiThread
  public CoinFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
    target.mIcPublishNew = Utils.findRequiredViewAsType(source, R.id.ic_publish_new, "field 'mIcPublishNew'", ImageView.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'record'");
    ivRightView = view;
    // The debouncing listener drops a click that comes too soon after the previous one, so quick
    // double taps call record once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBarPading = null;
    target.mIcPublishNew = null;
    target.mMagicIndicator = null;
    target.mViewPager = null;

    // Clearing the listener releases its reference to the fragment.
    ivRightView.setOnClickListener(null);
    ivRightView = null;

    this.target = null;
  }
}
