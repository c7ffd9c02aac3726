/*
 * Decides at launch between a first-run image guide and a splash screen, then moves on to
 * MainActivity. A stored "ontStart" flag selects the path. When it is unset, the guide images are
 * requested, and the guide runs as a pager with one dot per page. Tapping the last page sets the
 * flag and opens the main screen. When the flag is set, the guide request fails or it returns no
 * images, the splash is shown instead. The splash then opens the main screen when it hides, and a
 * splash ad is fetched and cached through SplashFrame.
 */
package com.valvitor.feiteng.module.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.MainActivity;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.basic.BaseSubscriber;
import com.valvitor.feiteng.shared.bean.GuideModel;
import com.valvitor.feiteng.shared.bean.Splash;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IAdService;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.zjm.zviewlibrary.splash.model.SplashModel;
import com.zjm.zviewlibrary.splash.view.SplashFrame;

import java.util.ArrayList;

/**
 * 启动引导页
 */

public class GuideActivity extends BaseActivity {

    /**
     * Filled by `ButterKnife.bind` in `onCreate`, so it must not be used before that call.
     */
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.layoutDot)
    LinearLayout mLayoutDot;

    /**
     * Created at the start of `initData`. Both the guide request and the splash ad request depend
     * on it.
     */
    private IAdService mAdService;

    /**
     * Read by `ImagePageAdapter.getCount`, so it must be assigned before that adapter is attached
     * to the pager.
     */
    private GuideModel mGuideModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        mAdService = ServiceManager.getInstance().createService(IAdService.class);
        // The preferences file is named after this class. A missing flag reads as false, so a
        // first launch always requests the guide.
        SPUtils spUtils = new SPUtils(GuideActivity.class.getName());
        boolean ontStart = spUtils.getBoolean("ontStart", false);
        if (!ontStart) {
            getGuideData();
        } else {
            initSplash();
        }
    }

    private void getGuideData() {
        APIManager.startRequest(mAdService.getGuide(),
                new BaseRequestListener<GuideModel>() {
                    @Override
                    public void onSuccess(GuideModel result) {
                        super.onSuccess(result);

                        // A null or empty image list falls back to the splash, so the user is
                        // never left on an empty pager.
                        if (result.images == null || result.images.size() == 0) {
                            initSplash();
                            return;
                        }
                        // This assignment must precede `setGuideView`. Otherwise the pager
                        // adapter's `getCount` would read a null model.
                        mGuideModel = result;
                        setGuideView(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed guide request also falls back to the splash, so the app still
                        // reaches the main screen.
                        initSplash();
                    }
                });
    }

    private void setViewPager(GuideModel result) {
        ArrayList<BaseFragment> fragments = new ArrayList<>();
        for (String image : result.images) {
            boolean isLast = result.images.indexOf(image) == result.images.size() - 1;
            fragments.add(GuideFragment.newInstance(image, isLast));
        }
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(fragments.size());
    }
    private void setGuideView(GuideModel result) {
        ArrayList<View> views = new ArrayList<>();
        SimpleDraweeView iv;
        // Each image gets one full-page cropped view and one indicator dot, so the page and dot
        // counts always match.
        for (String image : result.images) {
            iv = new SimpleDraweeView(this);
            FrescoUtil.setImage(iv, image);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            views.add(iv);

            ImageView dot = new ImageView(this);
            dot.setImageResource(R.drawable.ic_guide_dot);
            // Each dot is 12 dp wide and 6 dp high.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(SizeUtils.dp2px(12), SizeUtils.dp2px(6));
            mLayoutDot.addView(dot, lp);
        }
        // 设置第一个选中
        mLayoutDot.getChildAt(0).setSelected(true);

        mViewPager.setAdapter(new ImagePageAdapter(views));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the dot at the selected index is marked selected. For example, moving to
                // page 2 of 3 selects dot 2 and clears dots 0 and 1.
                for (int i = 0; i < mLayoutDot.getChildCount(); i++) {
                    mLayoutDot.getChildAt(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only the last image responds to taps. Storing true makes later launches skip the guide
        // and go to the splash, and this activity is finished before MainActivity is started.
        views.get(views.size()-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SPUtils spUtils = new SPUtils(GuideActivity.class.getName());
                spUtils.putBoolean("ontStart",true);
                finish();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
            }
        });
    }

    private void initSplash() {
        // The splash is shown first. When it hides, this activity closes and MainActivity opens,
        // and taps on its image are handed to `EventUtil` with the event and target it reports.
        SplashFrame.show(this, new SplashFrame.OnSplashActionListener() {
            @Override
            public void onImageClick(String event, String target) {
                EventUtil.compileEvent(GuideActivity.this, event, target, false);
            }

            @Override
            public void onHide() {
                finish();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
            }
        });

        // This request starts after the splash is already shown. Its result is not displayed here
        // but is passed to `SplashFrame.cacheData` as a `SplashModel`.
        execute(mAdService.getSplashAd(), new BaseSubscriber<Splash>() {
            @Override
            public void onNext(@NonNull Splash splash) {
                super.onNext(splash);
                SplashModel splashModel = new SplashModel(splash.backUrl, splash.event, splash.target);
                SplashFrame.cacheData(GuideActivity.this, splashModel);
            }
        });
    }

    /**
     * Pages the prebuilt image views. Each page's key object is the view itself, which is why
     * `isViewFromObject` compares by identity.
     */
    class ImagePageAdapter extends PagerAdapter{
        private ArrayList<View> mViews;
        public ImagePageAdapter(ArrayList<View> views) {
            mViews = views;
        }

        @Override
        public int getCount() {
            // Counts from the model rather than from `mViews`. The two match because
            // `setGuideView` builds exactly one view per image.
            return mGuideModel.images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view instance is added and then returned, and `destroyItem` removes it by
            // position, so every view is reused as pages come and go.
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mViews.get(position));
        }
    }

}
