/*
 * Binds the cart fragment's views into its fields by resource id, and wires the next, delete and
 * check-all clicks to fragment methods. The constructor needs the inflated root view on the UI
 * thread and fills every field before returning. unbind then nulls those fields and removes the
 * three listeners. It works only once, because the target reference is cleared at the end and a
 * later call throws. The three private view fields keep the clickable views so their listeners can
 * still be removed after the fragment's fields are nulled.
 */
package com.valvitor.feiteng.module.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.component.HeaderLayout;

public class CartFragment_ViewBinding<T extends CartFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value is how unbind tells that bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Keeps the next button so unbind can detach its listener; the two fields below do the same for
   * the delete and check-all views.
   */
  private View view2131297054;

  private View view2131296477;

  private View view2131296415;

  @UiThread
  public CartFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the id up under source and casts it to the given class; a missing view throws, naming
    // the quoted field in the message.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mHeaderLayout'", HeaderLayout.class);
    target.mTotalLayout = Utils.findRequiredViewAsType(source, R.id.totalLayout, "field 'mTotalLayout'", LinearLayout.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'mTotalTv'", TextView.class);
    // For clickable views, lookup and cast are separate steps: the raw view is fetched once, cast
    // into the field, and stored for later listener removal.
    view = Utils.findRequiredView(source, R.id.nextBtn, "field 'mNextBtn' and method 'onNext'");
    target.mNextBtn = Utils.castView(view, R.id.nextBtn, "field 'mNextBtn'", TextView.class);
    view2131297054 = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks calls onNext
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'mDeleteBtn' and method 'deleteSelectedItems'");
    target.mDeleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'mDeleteBtn'", TextView.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteSelectedItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAll, "field 'mCheckAllBtn' and method 'onCheckAll'");
    target.mCheckAllBtn = Utils.castView(view, R.id.checkAll, "field 'mCheckAllBtn'", TextView.class);
    view2131296415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only handler here that passes the clicked view on to the fragment.
        target.onCheckAll(p0);
      }
    });
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layoutBottom, "field 'mLayoutBottom'", LinearLayout.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'mTvRatio'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mHeaderLayout = null;
    target.mTotalLayout = null;
    target.mTotalTv = null;
    target.mNextBtn = null;
    target.mDeleteBtn = null;
    target.mCheckAllBtn = null;
    target.mLayoutBottom = null;
    target.mTvRatio = null;
    target.mBarPading = null;

    // Listeners are removed through the stored views, because the fragment's matching fields were
    // already set to null above.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296415.setOnClickListener(null);
    view2131296415 = null;

    this.target = null;
  }
}
