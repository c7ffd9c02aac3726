package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for magic-viewpager's ScaleInTransformer (not served by a registry here): shrinks a
 * page as it leaves the middle.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 - Math.min(1, Math.abs(position)) * (1 - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
