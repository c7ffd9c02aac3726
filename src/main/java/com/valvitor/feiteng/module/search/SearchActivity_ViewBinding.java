/*
 * Connects a SearchActivity to its layout with ButterKnife. The constructor looks up the refresh
 * layout, list, keyword panels, input box and three buttons by id and stores them in the
 * activity's fields. It also hooks the cancel, clean and back buttons to the activity's
 * `cancelSearch`, `cleanKeyword` and `onBack` methods. `unbind` undoes all of this and may run
 * only once per binding.
 */
package com.valvitor.feiteng.module.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.valvitor.feiteng.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the cancel button so `unbind` can detach its click listener. The two fields below do the
   * same for the clean and back buttons.
   */
  private View view2131296390;

  private View view2131296425;

  private View view2131296336;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws if the id is absent or the view has the wrong class. The
    // quoted text names the field in that error.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mKeywordsLayout = Utils.findRequiredViewAsType(source, R.id.keywordsLayout, "field 'mKeywordsLayout'", ScrollView.class);
    target.mHotKeywordsLayout = Utils.findRequiredViewAsType(source, R.id.hotKeywordsLayout, "field 'mHotKeywordsLayout'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'cancelSearch'");
    target.mCancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'mCancelBtn'", TextView.class);
    view2131296390 = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so `cancelSearch` cannot fire twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanBtn, "field 'mCleanBtn' and method 'cleanKeyword'");
    target.mCleanBtn = Utils.castView(view, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanKeyword();
      }
    });
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keywordEt, "field 'mKeywordEt'", EditText.class);
    // The back button is bound only to a method and has no activity field. Its view is therefore
    // kept only in this binding.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBack'");
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to `unbind` throws, because `target` was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mKeywordsLayout = null;
    target.mHotKeywordsLayout = null;
    target.mCancelBtn = null;
    target.mCleanBtn = null;
    target.mKeywordEt = null;

    // Removing the listeners drops the anonymous classes that capture `target`, so the views no
    // longer reach the activity after unbinding.
    view2131296390.setOnClickListener(null);
    view2131296390 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;

    this.target = null;
  }
}
