/*
 * Binds the category fragment's list, no-data and container views into its fields by resource id,
 * and routes clicks on the search area to goToSearch. unbind reverses the binding: it nulls each
 * field, removes the one listener and clears the target. A second unbind call throws instead of
 * doing nothing.
 */
package com.valvitor.feiteng.module.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class CategoryFragment_ViewBinding<T extends CategoryFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the search layout so its click listener can be removed in unbind after the fragment's
   * field is nulled.
   */
  private View view2131297264;

  @UiThread
  public CategoryFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The search layout is fetched raw first, so the same view can be cast into the field, stored
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.searchLayout, "field 'mSearchLayout' and method 'goToSearch'");
    target.mSearchLayout = Utils.castView(view, R.id.searchLayout, "field 'mSearchLayout'", LinearLayout.class);
    view2131297264 = view;
    // Taps that arrive in quick succession are filtered, so a burst calls goToSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSearch();
      }
    });
    target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'mIvNoData'", ImageView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
    // The mTvNoDataBtn field is filled from the view whose id is tvGoMain.
    target.mTvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tvGoMain, "field 'mTvNoDataBtn'", TextView.class);
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
    target.mLeftContainer = Utils.findRequiredViewAsType(source, R.id.leftContainer, "field 'mLeftContainer'", FrameLayout.class);
    // Bound as a plain View with no type check.
    target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target has been nulled by an earlier unbind, any further call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mSearchLayout = null;
    target.mIvNoData = null;
    target.mTvNoData = null;
    target.mTvNoDataBtn = null;
    target.mLayoutNodata = null;
    target.mLeftContainer = null;
    target.mBarPading = null;

    // The stored view is used because target.mSearchLayout was already set to null above.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    // Clearing target last is what makes the guard above trip on a repeat call.
    this.target = null;
  }
}
