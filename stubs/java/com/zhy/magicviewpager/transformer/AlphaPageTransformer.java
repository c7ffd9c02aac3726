package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for magic-viewpager's AlphaPageTransformer (not served by a registry here): fades a
 * page as it leaves the middle, then hands it to the wrapped transformer.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;
    private final ViewPager.PageTransformer mPageTransformer;

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1 - Math.min(1, Math.abs(position)) * (1 - MIN_ALPHA));
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
    }
}
