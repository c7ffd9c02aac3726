/*
 * Binds the activity's mMagicIndicator and mViewPager fields to views by id. The required lookups
 * throw if a view is missing or of another type. unbind clears both fields and the target, and
 * throws if called a second time.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CoinActivityRecordActivity_ViewBinding<T extends CoinActivityRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CoinActivityRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The description strings name the field in the error that is thrown when the view is absent.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
