package com.blankj.utilcode.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for blankj utilcode 1.x (not served by a registry here): the members the app calls.
 */
public class SPUtils {
    private final SharedPreferences mSp;

    public SPUtils(String spName) {
        mSp = Utils.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mSp.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }
}
