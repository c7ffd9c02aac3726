/*
 * Connects a ShipActivity to its layout views. The constructor looks up five required views in
 * source by id and stores them in the activity's fields. It also gives the scan image and the
 * submit text debounced click listeners that call onViewClicked and onSubmit. unbind reverses
 * this, so it needs the constructor to have run, and it may run only once.
 */
package com.valvitor.feiteng.module.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvitor.feiteng.R;

public class ShipActivity_ViewBinding<T extends ShipActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the listeners after the activity's fields are nulled.
     */
    private View ivScanView;
    private View tvSubmitView;

    @UiThread
    public ShipActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mEtName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'mEtName'", EditText.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'mEtCode'", EditText.class);
        // The description string goes into the exception raised when source has no view with this
        // id.
        View ivScan = Utils.findRequiredView(source, R.id.ivScan, "field 'mIvScan' and method 'onViewClicked'");
        target.mIvScan = Utils.castView(ivScan, R.id.ivScan, "field 'mIvScan'", ImageView.class);
        ivScanView = ivScan;
        // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so one
        // tap triggers one scan.
        ivScan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.onViewClicked();
            }
        });
        target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'mEtRemark'", EditText.class);
        View tvSubmit = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onSubmit'");
        target.mTvSubmit = Utils.castView(tvSubmit, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = tvSubmit;
        tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                        target.onSubmit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mEtName = null;
        target.mEtCode = null;
        target.mIvScan = null;
        target.mEtRemark = null;
        target.mTvSubmit = null;

        // Removing the listeners drops the anonymous classes' hold on target, so these views no
        // longer call into it.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;

        // Cleared last, so a second unbind call fails at the null check above.
        this.target = null;
    }
}
