package com.valvitor.feiteng.stubs;

import android.app.Activity;

/**
 * Stand-in for the camera barcode scanner, which can't be had here: there is no camera, so a scan
 * reads no code (null).
 */
public class Scanner {
    public static String scan(Activity activity) {
        return null;
    }
}
