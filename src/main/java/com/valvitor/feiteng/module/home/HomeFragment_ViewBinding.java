/*
 * Connects a HomeFragment to its views: a pager with its indicator, a no-data panel, a padding
 * view, a shopkeeper link and a search area. The last two are wired to fragment handlers through
 * debounced click listeners. The constructor fills the fragment's fields from the source view, and
 * unbind reverses this once, clearing the fields, then the listeners, and finally the target.
 */
package com.valvitor.feiteng.module.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    protected T target;

    /**
     * These are kept only so unbind can remove their listeners.
     */
    private View linkToBeShopkeeperView;
    private View searchLayoutView;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Every lookup here throws if its id is missing or has another widget type, so the
        // fragment's layout must contain all of these views.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
        view = Utils.findRequiredView(source, R.id.linkToBeShopkeeper, "field 'mLinkToBeShopkeeper' and method 'toBeShopKeeper'");
        target.mLinkToBeShopkeeper = Utils.castView(view, R.id.linkToBeShopkeeper, "field 'mLinkToBeShopkeeper'", LinearLayout.class);
        linkToBeShopkeeperView = view;
        // A repeated tap is dropped while an earlier one is still being handled, so toBeShopKeeper
        // does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBeShopKeeper();
            }
        });
        target.mIvNoData = Utils.findRequiredViewAsType(source, R.id.ivNoData, "field 'mIvNoData'", ImageView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'mTvNoData'", TextView.class);
        // The field name differs from its id: mTvNoDataBtn is read from tvGoMain, so renaming
        // either one must keep that pairing.
        target.mTvNoDataBtn = Utils.findRequiredViewAsType(source, R.id.tvGoMain, "field 'mTvNoDataBtn'", TextView.class);
        target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
        // It is bound as a plain View with no cast, so any widget type under barPading is
        // accepted.
        target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
        // The search area has no field on the fragment; it is looked up only to receive the
        // listener that calls clickSearchLayout.
        view = Utils.findRequiredView(source, R.id.searchLayout, "method 'clickSearchLayout'");
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchLayout();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because the target is nulled at the end, calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewPager = null;
        target.mMagicIndicator = null;
        target.mLinkToBeShopkeeper = null;
        target.mIvNoData = null;
        target.mTvNoData = null;
        target.mTvNoDataBtn = null;
        target.mLayoutNodata = null;
        target.mBarPading = null;

        // Removing the listeners breaks the link from these views back to the fragment through the
        // anonymous listener classes.
        linkToBeShopkeeperView.setOnClickListener(null);
        linkToBeShopkeeperView = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;

        this.target = null;
    }
}
