/*
 * Shows membership level cards in a swipeable pager, with a horizontal strip and a five-column
 * privilege grid kept in step with the current page. onCreate binds the views, then initView fills
 * the privilege lists and calls initViewPager. The pager's page-change listener updates the strip
 * selection, the required-amount text and the grid from the same position. The arrow images and
 * the side areas step the pager by one page and stop at either end.
 */
package com.valvitor.feiteng.module.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.utils.ScreenUtils;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.user.adapter.BlackCardRoundAdadapter;
import com.valvitor.feiteng.module.user.adapter.BlackCardVipAdapter;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.util.ConvertUtil;
import com.valvitor.feiteng.shared.util.UiUtils;
import com.zhy.magicviewpager.transformer.AlphaPageTransformer;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows nine membership level cards in a pager. Each page index selects an amount in mUpDateMoney
 * and a privilege list in mPemList, so both must keep nine entries, matching the nine pages built
 * in initViewPager.
 */
public class BlackCardBelongActivity extends BaseActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.viewLeft)
    View mViewLeft;
    @BindView(R.id.viewRight)
    View mViewRight;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvUpData)
    TextView mTvUpData;
    @BindView(R.id.recyclerViewVip)
    RecyclerView mRecyclerViewVip;

    /**
     * Receives the same list of page views as the pager, plus the selected position on every page
     * change.
     */
    private BlackCardRoundAdadapter mBlackCardRoundAdadapter = new BlackCardRoundAdadapter();
    private ArrayList<View> mViews;
    /**
     * Entry 8 is never read, because page 8 builds its own styled text in onPageSelected.
     */
    private String[] mUpDateMoney = {"0", "500", "5000", "2万", "7万", "20万", "100万", "500万", "∞"};
    private BlackCardVipAdapter mBlackCardVipAdapter = new BlackCardVipAdapter();
    /**
     * Filled in initView; onPageSelected indexes it directly by page position.
     */
    private List<List<String>> mPemList;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_card_belong);
        // The bind must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        setTitle("黑卡专属");
        setLeftBlack();
        mPemList = new ArrayList<>();
        mPemList.add(Arrays.asList("敬请期待"));
        mPemList.add(Arrays.asList("推广特权"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红", "开店特权"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红", "开店特权", "礼包特权"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红", "开店特权", "礼包特权"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红", "开店特权", "礼包特权"));
        mPemList.add(Arrays.asList("推广特权", "会员折扣", "生态分红", "开店特权", "礼包特权"));
        mPemList.add(Arrays.asList("神秘特权"));

        // ViewPager does not report its first page through onPageSelected, so the grid is seeded
        // here with page 0's list.
        mBlackCardVipAdapter.setNewData(mPemList.get(0));
        initViewPager();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mBlackCardRoundAdadapter);
        // Five columns, so the longest lists in mPemList, with five entries each, fill exactly one
        // row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        mRecyclerViewVip.setLayoutManager(gridLayoutManager);
        mRecyclerViewVip.setAdapter(mBlackCardVipAdapter);
    }


    private void initViewPager() {
        mViews = new ArrayList<>();
        // Nine pages are built. Positions 0 to 8 must stay valid indexes into mPemList, and
        // positions other than 8 also into mUpDateMoney.
        for (int i = 0; i < 9; i++) {
            View backView = View.inflate(this, R.layout.viewpager_back_card, null);
            ImageView ivMember = backView.findViewById(R.id.ivMember);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivMember.getLayoutParams();
            int screenWidth = ScreenUtils.getScreenWidth();
            // The card height comes from the width left after 120dp of margins, divided by a fixed
            // aspect ratio. For example, a 1080px screen at 3x density leaves 1080 - 360 = 720px,
            // and 720 / 1.5826 gives about 454px.
            layoutParams.height = (int) ((screenWidth - ConvertUtil.dip2px(120)) / 1.5825688073394495);
            UiUtils.setUserLevel(i, ivMember);
            mViews.add(backView);
        }
        mBlackCardRoundAdadapter.setNewData(mViews);
        // The 60px margin separates neighbouring cards. Keeping three pages on each side attached
        // leaves nearby cards laid out for the scale and alpha transform while swiping.
        mViewPager.setPageMargin(60);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(true, new AlphaPageTransformer(new ScaleInTransformer()));
        mViewPager.setAdapter(new MyPagerAdapter());
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mBlackCardRoundAdadapter.setSelectPosition(position);
                // The last page gets a span instead of a plain format so that only its trailing ∞
                // takes the tvBlackCard14 style.
                if (position == 8) {
                    String text = "获取该等级要求礼包业绩∞";
                    SpannableString spannableString = new SpannableString(text);
                    TextAppearanceSpan span = new TextAppearanceSpan(BlackCardBelongActivity.this, R.style.tvBlackCard14);
                    // The span covers just the final character, from length - 1 to length.
                    spannableString.setSpan(span, text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvUpData.setText(spannableString);
                } else {
                    // For example, position 3 shows the requirement text followed by "2万".
                    mTvUpData.setText(String.format("获取该等级要求礼包业绩%s", mUpDateMoney[position]));
                }
                mBlackCardVipAdapter.setCurrentMember(position);
                mBlackCardVipAdapter.setNewData(mPemList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count comes from mViews, which is filled before this adapter is set, so the
            // pager sees all nine pages.
            return mViews.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages are never recreated. destroyItem only detaches the prebuilt view, and
            // instantiateItem re-adds that same view, so each page keeps its state across
            // scrolling.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mViews.get(position));
            return mViews.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the page view itself, so an identity test is
            // enough.
            return view == object;
        }
    }

    @OnClick({R.id.ivLeft, R.id.viewLeft})
    protected void left() {
        // The first page has no left neighbour, so the click is ignored.
        if (mViewPager.getCurrentItem() == 0) {
            return;
        }
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @OnClick({R.id.ivRight, R.id.viewRight})
    protected void right() {
        // The last index comes from mViews, so this stays correct if the page count changes.
        if (mViewPager.getCurrentItem() == mViews.size() - 1) {
            return;
        }
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }
}
