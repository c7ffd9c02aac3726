package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConvenientBanner (not served by a registry here): a pager of views with a dot per
 * page and turning by itself.
 */
public class ConvenientBanner extends FrameLayout {
    private final ViewPager mViewPager;
    private final LinearLayout mDots;
    private final List<View> mPages = new ArrayList<>();
    private int[] mIndicator;
    private long mInterval;
    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            if (mPages.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mPages.size());
            }
            postDelayed(this, mInterval);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
    }

    /**
     * This stub takes the page views themselves, unlike ConvenientBanner, whose setPages takes a
     * holder creator and a data list and builds the pages from them.
     */
    public ConvenientBanner setPages(List<? extends View> pages) {
        mPages.clear();
        mPages.addAll(pages);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(mPages.get(position));
                return mPages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mDots.removeAllViews();
        for (int i = 0; i < mPages.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(6, 0, 6, 12);
            mDots.addView(dot);
        }
        showDot(0);
        return this;
    }

    /**
     * Dot images: [0] the other pages, [1] the current page.
     */
    public ConvenientBanner setPageIndicator(int[] indicator) {
        mIndicator = indicator;
        showDot(mViewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner startTurning(long interval) {
        mInterval = interval;
        removeCallbacks(mTurn);
        postDelayed(mTurn, interval);
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; mIndicator != null && i < mDots.getChildCount(); i++) {
            ((ImageView) mDots.getChildAt(i)).setImageResource(mIndicator[i == position ? 1 : 0]);
        }
    }
}
