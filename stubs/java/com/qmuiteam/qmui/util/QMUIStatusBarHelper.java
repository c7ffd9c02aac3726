package com.qmuiteam.qmui.util;

import android.content.Context;

/**
 * Stand-in for QMUI's QMUIStatusBarHelper (the served QMUI 2.x needs AndroidX, this app is on the
 * support library): the member the app calls.
 */
public class QMUIStatusBarHelper {
    public static int getStatusbarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
