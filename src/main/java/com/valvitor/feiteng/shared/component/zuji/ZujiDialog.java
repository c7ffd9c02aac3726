/*
 * Shows a list of skus in a ViewPager, one inflated page per sku, with a title that counts the
 * current position. setViewPager stores the list and installs an adapter that reads mSkuInfos. The
 * page-change listener set in the constructor reads the same field, so setViewPager must run
 * before any page change. Tapping a page closes the dialog and opens that sku's product detail.
 */
package com.valvitor.feiteng.shared.component.zuji;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.List;

/**
 * 我的足迹: a pager over the recently viewed skus; a page opens its product. The pages are plain
 * views, so the fragment manager handed in is not needed.
 */
public class ZujiDialog extends Dialog {
    private final TextView mTvTitle;
    private final ViewPager mViewPager;
    private List<SkuInfo> mSkuInfos;

    public ZujiDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_zuji);
        mTvTitle = findViewById(R.id.tvTitle);
        mViewPager = findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so page 0 of five reads "我的足迹 (1/5)".
                setTitle("我的足迹 (" + (position + 1) + "/" + mSkuInfos.size() + ")");
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setViewPager(List<SkuInfo> skuInfos, FragmentManager fragmentManager) {
        mSkuInfos = skuInfos;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mSkuInfos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The identity check works because instantiateItem returns the page view itself as
                // the key.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                final SkuInfo sku = mSkuInfos.get(position);
                // Inflated without attaching, then added explicitly below; the pager expects the
                // adapter to add the page to the container.
                View page = LayoutInflater.from(getContext()).inflate(R.layout.item_zuji, container, false);
                FrescoUtil.setImage((SimpleDraweeView) page.findViewById(R.id.ivThumb), sku.thumb);
                ((TextView) page.findViewById(R.id.tvName)).setText(sku.name);
                ((TextView) page.findViewById(R.id.tvPrice)).setText(MoneyUtil.centToYuan¥StrNoZero(sku.retailPrice));
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sku is captured per page, so each page opens its own product.
                        dismiss();
                        EventUtil.viewProductDetail(getContext(), sku.skuId, false);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, keeping the container's
                // children equal to the live pages.
                container.removeView((View) object);
            }
        });
    }
}
