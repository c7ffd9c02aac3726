package com.valvitor.feiteng;

import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric, which has no native library folder: SoLoader, which Fresco starts,
 * loads nothing.
 */
public class TestFeitengApplication extends FeitengApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
