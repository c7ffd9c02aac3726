package com.valvitor.feiteng.shared.basic;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.valvitor.feiteng.shared.util.ToastUtil;

/**
 * A request's callbacks. With a refresh layout its spinner stops when the request ends; with an
 * Activity a loading indicator shows until then.
 */
public class BaseRequestListener<T> {
    private SwipeRefreshLayout mRefreshLayout;
    private boolean mLoading;

    public BaseRequestListener() {
    }

    public BaseRequestListener(Activity activity) {
        mLoading = true;
        ToastUtil.showLoading(activity);
    }

    public BaseRequestListener(SwipeRefreshLayout refreshLayout) {
        mRefreshLayout = refreshLayout;
    }

    public void onSuccess(T result) {
    }

    public void onError(Throwable e) {
        ToastUtil.error(e.getMessage());
    }

    public void onComplete() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mLoading) {
            ToastUtil.hideLoading();
        }
    }
}
