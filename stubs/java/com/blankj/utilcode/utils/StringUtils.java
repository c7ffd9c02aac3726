package com.blankj.utilcode.utils;

/**
 * Stand-in for blankj utilcode 1.x (not served by a registry here): the members the app calls.
 */
public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
