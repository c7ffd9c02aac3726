package com.blankj.utilcode.utils;

import android.content.Context;

/**
 * Stand-in for blankj utilcode 1.x (not served by a registry here): the members the app calls.
 */
public class Utils {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
