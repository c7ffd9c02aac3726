/*
 * Binds views from an inflated layout onto a CoinStealFragment's fields and routes clicks on seven
 * of them to the fragment's handler methods, as a ButterKnife Unbinder. The constructor does all
 * lookups against the given root view, so it must run after the layout is inflated and before the
 * fragment reads any bound field. Each clickable view is also kept in a private field here so
 * unbind can later detach its listener. unbind reverses all of this: it nulls every bound field on
 * the target, clears the seven listeners and drops the target, after which the binding can't be
 * used again.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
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

public class CoinStealFragment_ViewBinding<T extends CoinStealFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * These seven fields hold the clickable views so unbind can remove the listeners set on them;
   * each is assigned in the constructor right after its view is found.
   */
  private View view2131297894;

  private View view2131297909;

  private View view2131297781;

  private View view2131297791;

  private View view2131297870;

  private View view2131297731;

  private View view2131297774;

  /**
   * Must be called on the UI thread with a root view that contains every id below; a missing id
   * makes findRequiredView throw, and a view of the wrong type makes the cast fail, with the
   * quoted field description in the error message.
   */
  @UiThread
  public CoinStealFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a view that is both a field and a click target, the plain View is found once, then cast
    // for the field, stored for unbind and given a listener, so one instance serves all three
    // roles.
    view = Utils.findRequiredView(source, R.id.tvRule, "field 'mTvRule' and method 'rule'");
    target.mTvRule = Utils.castView(view, R.id.tvRule, "field 'mTvRule'", TextView.class);
    view2131297894 = view;
    // ButterKnife's debouncing listener forwards the click to the fragment's rule method; the
    // anonymous class captures target, which is why unbind must clear this listener later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "field 'mTvShare' and method 'share'");
    target.mTvShare = Utils.castView(view, R.id.tvShare, "field 'mTvShare'", TextView.class);
    view2131297909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    // Views that are only read, never clicked, are found and cast in a single call and are not
    // kept anywhere else in this class.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvPeriodsId = Utils.findRequiredViewAsType(source, R.id.tvPeriodsId, "field 'mTvPeriodsId'", TextView.class);
    target.mTvJoinCoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinCoinNum, "field 'mTvJoinCoinNum'", TextView.class);
    target.mTvJoinUserNum = Utils.findRequiredViewAsType(source, R.id.tvJoinUserNum, "field 'mTvJoinUserNum'", TextView.class);
    target.mTvMostCoin = Utils.findRequiredViewAsType(source, R.id.tvMostCoin, "field 'mTvMostCoin'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'mTvJoin' and method 'joinCoinCarveUpActivity'");
    target.mTvJoin = Utils.castView(view, R.id.tvJoin, "field 'mTvJoin'", TextView.class);
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinCoinCarveUpActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'mTvRefresh' and method 'refresh'");
    // This field is bound as an ImageView, so the view with id tvRefresh must be an ImageView or a
    // subclass of it.
    target.mTvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'mTvRefresh'", ImageView.class);
    view2131297870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.mTvLastOne = Utils.findRequiredViewAsType(source, R.id.tvLastOne, "field 'mTvLastOne'", TextView.class);
    target.mTvLastTwo = Utils.findRequiredViewAsType(source, R.id.tvLastTwo, "field 'mTvLastTwo'", TextView.class);
    target.mTvLastThree = Utils.findRequiredViewAsType(source, R.id.tvLastThree, "field 'mTvLastThree'", TextView.class);
    target.mLlLastHis = Utils.findRequiredViewAsType(source, R.id.llLastHis, "field 'mLlLastHis'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAllHis, "field 'mTvAllHis' and method 'allHistory'");
    target.mTvAllHis = Utils.castView(view, R.id.tvAllHis, "field 'mTvAllHis'", TextView.class);
    view2131297731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allHistory();
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mTvNO1 = Utils.findRequiredViewAsType(source, R.id.tvNO1, "field 'mTvNO1'", TextView.class);
    target.mRvJoinUsers = Utils.findRequiredViewAsType(source, R.id.rvJoinUsers, "field 'mRvJoinUsers'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvInvitation, "field 'mTvInvitation' and method 'invitation'");
    target.mTvInvitation = Utils.castView(view, R.id.tvInvitation, "field 'mTvInvitation'", TextView.class);
    view2131297781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitation();
      }
    });
    target.mTvActivtyCoinNum = Utils.findRequiredViewAsType(source, R.id.tvActivtyCoinNum, "field 'mTvActivtyCoinNum'", TextView.class);
    target.mTvGetCoin = Utils.findRequiredViewAsType(source, R.id.tvGetCoin, "field 'mTvGetCoin'", TextView.class);
    target.mTvNeedUserNum = Utils.findRequiredViewAsType(source, R.id.tvNeedUserNum, "field 'mTvNeedUserNum'", TextView.class);
    target.mRecyclerViewActivity = Utils.findRequiredViewAsType(source, R.id.recyclerViewActivity, "field 'mRecyclerViewActivity'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type is accepted for this id.
    target.mRecyclerViewActivityMargin = Utils.findRequiredView(source, R.id.recyclerViewActivityMargin, "field 'mRecyclerViewActivityMargin'");
    target.mLlJoinList = Utils.findRequiredViewAsType(source, R.id.llJoinList, "field 'mLlJoinList'", LinearLayout.class);
    target.mLlNewLuck = Utils.findRequiredViewAsType(source, R.id.llNewLuck, "field 'mLlNewLuck'", LinearLayout.class);
    target.mTvJoinTitle = Utils.findRequiredViewAsType(source, R.id.tvJoinTitle, "field 'mTvJoinTitle'", TextView.class);
    target.mLlInvitation = Utils.findRequiredViewAsType(source, R.id.llInvitation, "field 'mLlInvitation'", LinearLayout.class);
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvGoMain, "field 'mTvGoMain' and method 'goMain'");
    target.mTvGoMain = Utils.castView(view, R.id.tvGoMain, "field 'mTvGoMain'", TextView.class);
    view2131297774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMain();
      }
    });
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
    target.mLlStealContent = Utils.findRequiredViewAsType(source, R.id.llStealContent, "field 'mLlStealContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, because the last step below clears it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here so the fragment holds no views after
    // unbinding; a field added to the constructor needs a matching line in this list.
    target.mTvRule = null;
    target.mTvShare = null;
    target.mSeekBar = null;
    target.mRefreshLayout = null;
    target.mTvPeriodsId = null;
    target.mTvJoinCoinNum = null;
    target.mTvJoinUserNum = null;
    target.mTvMostCoin = null;
    target.mTvJoin = null;
    target.mTvRefresh = null;
    target.mTvLastOne = null;
    target.mTvLastTwo = null;
    target.mTvLastThree = null;
    target.mLlLastHis = null;
    target.mTvAllHis = null;
    target.mAvatarIv = null;
    target.mTvNO1 = null;
    target.mRvJoinUsers = null;
    target.mTvInvitation = null;
    target.mTvActivtyCoinNum = null;
    target.mTvGetCoin = null;
    target.mTvNeedUserNum = null;
    target.mRecyclerViewActivity = null;
    target.mRecyclerViewActivityMargin = null;
    target.mLlJoinList = null;
    target.mLlNewLuck = null;
    target.mTvJoinTitle = null;
    target.mLlInvitation = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvGoMain = null;
    target.mLayoutNodata = null;
    target.mLlStealContent = null;

    // Removing each listener breaks the link from the view to the anonymous class that captured
    // target; the stored view reference is then dropped as well.
    view2131297894.setOnClickListener(null);
    view2131297894 = null;
    view2131297909.setOnClickListener(null);
    view2131297909 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
    view2131297870.setOnClickListener(null);
    view2131297870 = null;
    view2131297731.setOnClickListener(null);
    view2131297731 = null;
    view2131297781.setOnClickListener(null);
    view2131297781 = null;
    view2131297774.setOnClickListener(null);
    view2131297774 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
