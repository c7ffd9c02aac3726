/*
 * Process-wide setup that keeps the running Application in a static field for global access and
 * initialises the Utils helpers and Fresco image loading once at start.
 */
package com.valvitor.feiteng;

import android.app.Application;

import com.blankj.utilcode.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;

public class FeitengApplication extends Application {
    private static FeitengApplication sInstance;

    /**
     * Returns null until onCreate has run.
     */
    public static FeitengApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        Fresco.initialize(this);
    }
}
