package com.valvitor.feiteng;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.soloader.SoLoader;

/**
 * The app under Robolectric, which has no native library folder: SoLoader, which Fresco starts,
 * loads nothing, so Fresco's pipeline runs again with its native code disabled.
 */
public class TestFeitengApplication extends FeitengApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).experiment().setNativeCodeDisabled(true).build());
    }
}
