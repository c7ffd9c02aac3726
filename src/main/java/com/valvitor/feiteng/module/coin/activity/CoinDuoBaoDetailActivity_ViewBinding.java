/*
 * Binds CoinDuoBaoDetailActivity to its layout through ButterKnife. The constructor finds each
 * view by id, stores it in the matching activity field, and attaches click listeners that call the
 * activity's handler methods. Views that carry a listener are also kept in fields of their own, so
 * unbind() can detach those listeners, null every activity field and drop the target. The source
 * view must already contain every bound id, so binding follows setContentView in onCreate, and
 * unbind() may run only once.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;

public class CoinDuoBaoDetailActivity_ViewBinding<T extends CoinDuoBaoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that has a click listener, kept only so unbind() can
   * remove that listener.
   */
  private View view2131297791;

  private View view2131297870;

  private View view2131297916;

  private View view2131297778;

  private View view2131296766;

  private View view2131297300;

  @UiThread
  public CoinDuoBaoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type. The quoted text names the field in that message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPeriodsNo = Utils.findRequiredViewAsType(source, R.id.tvPeriodsNo, "field 'mTvPeriodsNo'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvJoinCoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinCoinNum, "field 'mTvJoinCoinNum'", TextView.class);
    target.mTvJoinUserNum = Utils.findRequiredViewAsType(source, R.id.tvJoinUserNum, "field 'mTvJoinUserNum'", TextView.class);
    // One lookup serves both the field and the listener, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'mTvJoin' and method 'joinActivity'");
    target.mTvJoin = Utils.castView(view, R.id.tvJoin, "field 'mTvJoin'", TextView.class);
    view2131297791 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not run joinActivity() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'mTvRefresh' and method 'refresh'");
    target.mTvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'mTvRefresh'", ImageView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mTvNO1 = Utils.findRequiredViewAsType(source, R.id.tvNO1, "field 'mTvNO1'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mLlNewLuck = Utils.findRequiredViewAsType(source, R.id.llNewLuck, "field 'mLlNewLuck'", LinearLayout.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'mIvBanner'", SimpleDraweeView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkuDetail, "field 'mTvSkuDetail' and method 'product'");
    target.mTvSkuDetail = Utils.castView(view, R.id.tvSkuDetail, "field 'mTvSkuDetail'", TextView.class);
    view2131297916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.product();
      }
    });
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'mTvEnd'", TextView.class);
    target.mLlSb = Utils.findRequiredViewAsType(source, R.id.llSb, "field 'mLlSb'", LinearLayout.class);
    target.mTvLuckTitle = Utils.findRequiredViewAsType(source, R.id.tvLuckTitle, "field 'mTvLuckTitle'", TextView.class);
    // tvHistory, ivBack and shareBtn have no field in the activity, so they get only a listener.
    view = Utils.findRequiredView(source, R.id.tvHistory, "method 'checkHistory'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'share'");
    view2131297300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity stop holding its views after unbinding.
    target.mTvTitle = null;
    target.mTvPeriodsNo = null;
    target.mSeekBar = null;
    target.mTvJoinCoinNum = null;
    target.mTvJoinUserNum = null;
    target.mTvJoin = null;
    target.mTvRefresh = null;
    target.mAvatarIv = null;
    target.mTvNO1 = null;
    target.mTvDate = null;
    target.mLlNewLuck = null;
    target.mIvBanner = null;
    target.mTvMarketPrice = null;
    target.mTvSkuDetail = null;
    target.mTvEnd = null;
    target.mLlSb = null;
    target.mTvLuckTitle = null;

    // Listeners are removed before the references are dropped, so these views can no longer call
    // into the activity.
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297916.setOnClickListener(null);
    view2131297916 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131297300.setOnClickListener(null);
    view2131297300 = null;

    this.target = null;
  }
}
