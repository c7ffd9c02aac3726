/*
 * Shows three record lists (all, steal and DuoBao) as pages of a ViewPager, under a tab strip that
 * tracks the pager. onCreate binds the views, reads the starting page from the intent, sets the
 * header, builds the pages and finally the tabs. The tabs must come after the pager has its
 * adapter, because ViewPagerHelper links the two. mTitle and fragments are matched by position:
 * the pager counts fragments, the tab strip counts titles, and both read titles by the same index.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.fragment.AllCoinActivityRecordFragment;
import com.valvitor.feiteng.module.coin.fragment.CoinDuoBaoRecordFragment;
import com.valvitor.feiteng.module.coin.fragment.CoinStealRecordFragment;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.util.ConvertUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * FEXC活动记录：全部、神偷、夺宝
 */
public class CoinActivityRecordActivity extends BaseActivity {
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * The page index to open first, taken from the "type" extra; when the extra is absent it is 0,
     * which opens the all-records page.
     */
    private int mType;

    /**
     * The order must match the fragments added in initViewPager, since tabs and page titles use
     * the same index.
     */
    private String[] mTitle = {"全部记录", "FEXC神偷", "FEXC夺宝"};
    /**
     * Filled once in initViewPager; getItem hands back these same instances rather than creating
     * new ones.
     */
    protected ArrayList<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_activity_record);
        // Must run before the init methods, because they use mViewPager and mMagicIndicator.
        ButterKnife.bind(this);
        initIntent();
        initView();
        initViewPager();
        initIndicator();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mType = intent.getIntExtra("type", 0);
    }

    private void initView() {
        setLeftBlack();
        setTitle("我的记录");
        setTitleNoLine();
    }


    private void initViewPager() {
        fragments.add(new AllCoinActivityRecordFragment());
        fragments.add(new CoinStealRecordFragment());
        fragments.add(new CoinDuoBaoRecordFragment());
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitle[position];
            }

        });
        // With only three pages, a limit of 4 keeps every page alive once it is created, so
        // switching tabs never destroys one.
        mViewPager.setOffscreenPageLimit(4);
        // Called after setAdapter so the index is checked against three pages; ViewPager clamps an
        // out-of-range type into 0..2.
        mViewPager.setCurrentItem(mType);
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles evenly across the full width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mTitle[index]);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.text_black));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the tab's own position, captured by the listener; a tap
                        // switches the pager, and the indicator follows through the binding made
                        // below.
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setTextSize(14);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.red));
                // Converts 2dp to pixels, so the underline keeps the same physical thickness on
                // every screen density.
                indicator.setLineHeight(ConvertUtil.dip2px(2));
                // Sizes the underline to the title text width rather than to the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping also moves
        // the highlight.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }
}
