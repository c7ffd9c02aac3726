package com.valvitor.feiteng.stubs;

import android.app.Activity;

/**
 * Stand-in for the payment SDK, which can't be had here: no payment is made, so every request
 * answers unpaid.
 */
public class Payment {
    public interface Callback {
        void onResult(boolean paid);
    }

    public static void pay(Activity activity, String orderCode, long cents, Callback callback) {
        callback.onResult(false);
    }
}
