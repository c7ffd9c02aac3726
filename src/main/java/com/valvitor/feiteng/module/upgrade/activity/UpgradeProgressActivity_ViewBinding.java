/*
 * Binds eleven views of an upgrade-progress screen into fields of a target activity, and later
 * releases them. The constructor looks up each id under the given root view, checks its type and
 * assigns it to the matching field. unbind sets every field to null and then drops the target, so
 * a second unbind throws. No click listeners are attached here.
 */
package com.valvitor.feiteng.module.upgrade.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class UpgradeProgressActivity_ViewBinding<T extends UpgradeProgressActivity> implements Unbinder {
  protected T target;

  @UiThread
  public UpgradeProgressActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing under source or has
    // another type. The quoted field name appears only in that error message, so a layout change
    // fails at bind time rather than as a null field later.
    target.mTotalRetailTv = Utils.findRequiredViewAsType(source, R.id.totalRetailTv, "field 'mTotalRetailTv'", TextView.class);
    target.mFirstLevelTv = Utils.findRequiredViewAsType(source, R.id.firstLevelTv, "field 'mFirstLevelTv'", TextView.class);
    target.mSecondLevelTv = Utils.findRequiredViewAsType(source, R.id.secondLevelTv, "field 'mSecondLevelTv'", TextView.class);
    target.mThirdLevelTv = Utils.findRequiredViewAsType(source, R.id.thirdLevelTv, "field 'mThirdLevelTv'", TextView.class);
    target.mIndicatorIv = Utils.findRequiredViewAsType(source, R.id.indicatorIv, "field 'mIndicatorIv'", ImageView.class);
    target.mMemberNameTv = Utils.findRequiredViewAsType(source, R.id.memberNameTv, "field 'mMemberNameTv'", TextView.class);
    target.mMyRetailTv = Utils.findRequiredViewAsType(source, R.id.myRetailTv, "field 'mMyRetailTv'", TextView.class);
    target.mTeamRetailTv = Utils.findRequiredViewAsType(source, R.id.teamRetailTv, "field 'mTeamRetailTv'", TextView.class);
    target.mProgressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'mProgressBarLayout'", FrameLayout.class);
    target.mProgressBarIv = Utils.findRequiredViewAsType(source, R.id.progressBarIv, "field 'mProgressBarIv'", ImageView.class);
    target.mLevelContainer = Utils.findRequiredViewAsType(source, R.id.levelContainer, "field 'mLevelContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. The check makes a repeated call fail loudly instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTotalRetailTv = null;
    target.mFirstLevelTv = null;
    target.mSecondLevelTv = null;
    target.mThirdLevelTv = null;
    target.mIndicatorIv = null;
    target.mMemberNameTv = null;
    target.mMyRetailTv = null;
    target.mTeamRetailTv = null;
    target.mProgressBarLayout = null;
    target.mProgressBarIv = null;
    target.mLevelContainer = null;

    // Clearing the target comes last, after all fields are nulled, because the null check above
    // relies on it to detect a spent binding.
    this.target = null;
  }
}
