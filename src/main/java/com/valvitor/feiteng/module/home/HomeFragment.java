/*
 * Builds the home tab. It pads the top by the status bar height, requests the list of home tabs
 * and turns it into a pager of HomePageFragment pages with a matching title strip. An empty list
 * or a failed request shows the no-data layout, whose button repeats the request. Each successful
 * load replaces both the pager adapter and the strip's navigator, so pages and titles of one load
 * come from the same list. The other clicks open the shopkeeper upgrade flow and search.
 */
package com.valvitor.feiteng.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.search.SearchActivity;
import com.valvitor.feiteng.module.upgrade.activity.UpgradeProgressActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.HomeTab;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IPageService;
import com.valvitor.feiteng.shared.util.ConvertUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import java.util.List;

/**
 * The home tab: the search bar, the home pages the server lists under a tab strip, and the link
 * to become a shopkeeper.
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.linkToBeShopkeeper)
    LinearLayout mLinkToBeShopkeeper;
    @BindView(R.id.ivNoData)
    ImageView mIvNoData;
    @BindView(R.id.tvNoData)
    TextView mTvNoData;
    @BindView(R.id.tvGoMain)
    TextView mTvNoDataBtn;
    @BindView(R.id.layoutNodata)
    LinearLayout mLayoutNodata;
    @BindView(R.id.barPading)
    View mBarPading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The spacer takes the status bar's height so the content starts below it; the height is
        // set before the view is attached, so the first layout already uses it.
        mBarPading.getLayoutParams().height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        mTvNoDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the no-data layout reruns the same request and rebuilds the tabs.
                loadTabs();
            }
        });
        loadTabs();
        return view;
    }

    private void loadTabs() {
        APIManager.startRequest(ServiceManager.getInstance().createService(IPageService.class).getHomeTabs(), new BaseRequestListener<List<HomeTab>>() {
            @Override
            public void onSuccess(List<HomeTab> tabs) {
                // An empty list still goes through showTabs, leaving an empty pager behind the
                // no-data layout; a later non-empty result hides the layout again.
                mLayoutNodata.setVisibility(tabs.isEmpty() ? View.VISIBLE : View.GONE);
                showTabs(tabs);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the no-data layout is made visible; pages from an earlier
                // successful load stay in the pager.
                mLayoutNodata.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showTabs(final List<HomeTab> tabs) {
        // The child fragment manager is used because the pages are nested in this fragment. The
        // state adapter can destroy pages that are off screen and rebuild them from their pageId
        // argument.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page is created from its tab's pageId alone. getCount and getItem read the
                // captured list directly, so it must not change while the adapter uses it.
                return HomePageFragment.newInstance(tabs.get(position).pageId);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new SimplePagerTitleView(context);
                titleView.setText(tabs.get(index).title);
                titleView.setNormalColor(getResources().getColor(R.color.text_black));
                titleView.setSelectedColor(getResources().getColor(R.color.red));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                titleView.setTextSize(14);
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.red));
                indicator.setLineHeight(ConvertUtil.dip2px(2));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        // Binding makes the strip follow pager scrolls and selections; the title click above
        // handles the other direction.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }

    @OnClick(R.id.linkToBeShopkeeper)
    void toBeShopKeeper() {
        startActivity(new Intent(getActivity(), UpgradeProgressActivity.class));
    }

    @OnClick(R.id.searchLayout)
    void clickSearchLayout() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
