package com.blankj.utilcode.utils;

import android.content.res.Resources;

/**
 * Stand-in for blankj utilcode 1.x (not served by a registry here): the members the app calls.
 */
public class SizeUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
