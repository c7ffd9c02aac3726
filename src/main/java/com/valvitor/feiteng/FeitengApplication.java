package com.valvitor.feiteng;

import android.app.Application;

public class FeitengApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
