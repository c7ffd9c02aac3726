/*
 * Binds the level-card screen's pager, two recycler views, the requirement text and four click
 * areas to a target activity. viewLeft and ivLeft both call left, and viewRight and ivRight both
 * call right, each through its own debounced listener. Only viewLeft and viewRight are also stored
 * as fields on the target. All four clickable views are kept here so unbind can remove their
 * listeners after the six target fields are nulled. Clearing the target last makes a second unbind
 * throw.
 */
package com.valvitor.feiteng.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class BlackCardBelongActivity_ViewBinding<T extends BlackCardBelongActivity> implements Unbinder {
    protected T target;

    private View viewLeftView;

    private View viewRightView;

    private View ivLeftView;

    private View ivRightView;

    @UiThread
    public BlackCardBelongActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        // No cast is needed because the target field is a plain View, so the found view is
        // assigned as is.
        View view = Utils.findRequiredView(source, R.id.viewLeft, "field 'mViewLeft' and method 'left'");
        target.mViewLeft = view;
        viewLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewRight, "field 'mViewRight' and method 'right'");
        target.mViewRight = view;
        viewRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvUpData = Utils.findRequiredViewAsType(source, R.id.tvUpData, "field 'mTvUpData'", TextView.class);
        target.mRecyclerViewVip = Utils.findRequiredViewAsType(source, R.id.recyclerViewVip, "field 'mRecyclerViewVip'", RecyclerView.class);
        // ivLeft has only a method binding and no field on the target. The view is kept here
        // solely so its listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
        // Same pattern as ivLeft: a method-only binding whose view is retained just for unbind.
        view = Utils.findRequiredView(source, R.id.ivRight, "method 'right'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mViewLeft = null;
        target.mViewRight = null;
        target.mRecyclerView = null;
        target.mTvUpData = null;
        target.mRecyclerViewVip = null;

        // Each retained view has its listener detached before the reference is dropped. The
        // listeners capture the target, so leaving them attached would keep it reachable.
        viewLeftView.setOnClickListener(null);
        viewLeftView = null;
        viewRightView.setOnClickListener(null);
        viewRightView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;

        this.target = null;
    }
}
