package com.valvitor.feiteng.shared.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.valvitor.feiteng.FeitengApplication;

public class ToastUtil {
    private static ProgressDialog sLoading;

    public static void error(String message) {
        Toast.makeText(FeitengApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * One loading dialog at a time: a second call while one shows does nothing.
     */
    public static void showLoading(Context context) {
        if (sLoading != null && sLoading.isShowing()) {
            return;
        }
        sLoading = new ProgressDialog(context);
        sLoading.setMessage("加载中...");
        sLoading.show();
    }

    public static void hideLoading() {
        if (sLoading != null) {
            try {
                sLoading.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
            sLoading = null;
        }
    }
}
