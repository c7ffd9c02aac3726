package com.blankj.utilcode.utils;

import android.util.Log;

/**
 * Stand-in for blankj utilcode 1.x LogUtils (not served by a registry here): the members the app calls.
 */
public class LogUtils {
    public static void e(Object msg) {
        Log.e("LogUtils", String.valueOf(msg));
    }
}
