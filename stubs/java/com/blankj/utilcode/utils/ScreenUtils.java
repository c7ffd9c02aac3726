package com.blankj.utilcode.utils;

import android.content.res.Resources;

/**
 * Stand-in for blankj utilcode 1.x ScreenUtils (not served by a registry here): the members the app calls.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
