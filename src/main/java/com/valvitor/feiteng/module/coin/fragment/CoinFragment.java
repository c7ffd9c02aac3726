/*
 * Hosts a six-tab screen: a ViewPager of child fragments paired with a MagicIndicator title strip,
 * plus a publish button and a record shortcut. onCreateView fills the pages title list first, then
 * builds the pager from fragments and the indicator from pages, so both lists must be filled, in
 * the same order, before either adapter is set. Page changes drive the publish button's
 * visibility. The third tab (index 2) requires a login: selecting it opens LoginActivity, and
 * onResume steps back to index 1 if the user returns still logged out.
 */
package com.valvitor.feiteng.module.coin.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.activity.CoinActivityRecordActivity;
import com.valvitor.feiteng.module.community.CommunityCourseFragment;
import com.valvitor.feiteng.module.community.GroupFragment;
import com.valvitor.feiteng.module.user.LoginActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.bean.event.MsgFViewPager;
import com.valvitor.feiteng.shared.util.ConvertUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class CoinFragment extends BaseFragment {


    /**
     * Spacer whose height is set to the status bar height, so the content below it starts under
     * the status bar.
     */
    @BindView(R.id.barPading)
    View mBarPading;

    /**
     * Publish button, visible only while tab index 1 is selected; a click posts a MsgFViewPager
     * event instead of acting locally.
     */
    @BindView(R.id.ic_publish_new)
    ImageView mIcPublishNew;
    @BindView(R.id.magicIndicator)
    protected MagicIndicator mMagicIndicator;
    @BindView(R.id.viewPager)
    protected ViewPager mViewPager;
    /**
     * Tab titles, indexed in parallel with fragments: title i labels fragment i in both the pager
     * and the indicator.
     */
    protected ArrayList<String> pages = new ArrayList<>();
    protected ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_coin, container, false);
        ButterKnife.bind(this, view);

        mBarPading.getLayoutParams().height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Order matters: initPages must run first because the pager's page titles and the
        // indicator's count and labels both read pages.
        initPages();
        initData();
        return view;
    }

    private void initData() {
        initViewPager();
        initIndicator();

    }


    private void initPages() {
        pages.add("沸腾官方");
        pages.add("朋友圈");
        pages.add("商学院");
        pages.add("排行榜");
        pages.add("FEXC神偷");
        pages.add("FEXC夺宝");


    }

    private void initViewPager() {

        fragments.add(GroupFragment.instance(GroupFragment.CommunityType.TYPE_GROUP, "", true));
        fragments.add(GroupFragment.instance(GroupFragment.CommunityType.TYPE_VIDEO, "", false));
        fragments.add(new CommunityCourseFragment());
        fragments.add(new CoinSortFragment());
        fragments.add(new CoinStealFragment());
        fragments.add(new CoinDuoBaoFragment());
        // The child fragment manager ties the page fragments to this fragment; getItem hands back
        // the prebuilt instances rather than creating new ones.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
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
                return pages.get(position);
            }
        });
        // The limit equals the page count (6), so every page stays attached while swiping instead
        // of being torn down and rebuilt.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setCurrentItem(0);

        // The listener is attached after setCurrentItem(0), so that call never reaches it; on
        // first show the publish button has whatever state the layout declares.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Calls the newly selected page's onResume directly; with every page kept alive, a
                // swipe alone does not resume it, so this is how a page learns it became visible.
                fragments.get(position).onResume();

                setPublishVisible(position);

                // Index 2 is the CommunityCourseFragment tab; a logged-out user who selects it is
                // sent to LoginActivity, and onResume moves them off the tab if they come back
                // without logging in.
                if (position == 2 && !SessionUtil.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIcPublishNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MsgFViewPager(12));
            }
        });

    }

    private void setPublishVisible(int position) {

        switch (position) {
            case 1:
                mIcPublishNew.setVisibility(View.VISIBLE);
                break;

            default:
                mIcPublishNew.setVisibility(View.GONE);
                break;

        }

    }

    /**
     * Builds the title strip with one SimplePagerTitleView per entry in pages, white when idle and
     * red when selected, with a red underline. ViewPagerHelper.bind then keeps the strip's
     * selection and scroll in step with the pager.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setLeftPadding(ConvertUtil.dip2px(20));
        commonNavigator.setRightPadding(ConvertUtil.dip2px(20));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(pages.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.white));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.red));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured final for each title view, so tapping a title jumps
                        // the pager straight to the matching page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                simplePagerTitleView.setPadding(0, 0, 0, 0);
                simplePagerTitleView.setTextSize(14);

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(getResources().getColor(R.color.red));
                linePagerIndicator.setLineHeight(ConvertUtil.dip2px(2));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
    }


    @OnClick(R.id.ivRight)
    protected void record() {
        // Opens the record screen only when UiUtils.checkUserLogin returns true; otherwise nothing
        // more happens here.
        if (UiUtils.checkUserLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), CoinActivityRecordActivity.class);
            startActivity(intent);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Example: a logged-out user picks tab 2, LoginActivity opens, and the user backs out. On
        // return currentItem is 2 and the user is still logged out, so the pager moves to tab 1,
        // which fires onPageSelected(1) and shows the publish button.
        int currentItem = mViewPager.getCurrentItem();

        fragments.get(currentItem).onResume();
        if (currentItem == 2 && !SessionUtil.getInstance().isLogin()) {

            mViewPager.setCurrentItem(1);

        }

    }
}
