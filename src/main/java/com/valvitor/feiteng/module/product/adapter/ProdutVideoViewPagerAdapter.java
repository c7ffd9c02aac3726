/*
 * Pages through a product's media. When the product has a mediaUrl, position 0 is a video player;
 * the remaining positions are its images, each loaded with Fresco and opening a preview of all
 * images on tap. mVideoCount (0 or 1) shifts every image position. Pages are created on demand in
 * instantiateItem and removed in destroyItem.
 */
package com.valvitor.feiteng.module.product.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.valvitor.feiteng.shared.bean.Product;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.ImageUtil;

import java.util.ArrayList;

/**
 * The product's media: its video first when it has one, then its images (a tap previews them).
 */
public class ProdutVideoViewPagerAdapter extends PagerAdapter {
    private final Context mContext;
    private final Product mProduct;
    private final ArrayList<String> mImages;
    /**
     * 0 or 1; every image position is shifted by this amount.
     */
    private final int mVideoCount;

    public ProdutVideoViewPagerAdapter(Context context, Product product) {
        mContext = context;
        mProduct = product;
        // A null image list becomes an empty one, so getCount and the image lookup never meet
        // null; the list is copied once, at construction.
        mImages = product.images == null ? new ArrayList<String>() : new ArrayList<>(product.images);
        mVideoCount = StringUtils.isEmpty(product.mediaUrl) ? 0 : 1;
    }

    @Override
    public int getCount() {
        return mVideoCount + mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so comparing identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        // e.g. with a video and 3 images, getCount is 4; position 0 is the video and position 2
        // shows mImages.get(1).
        if (position < mVideoCount) {
            GSYVideoPlayer player = new GSYVideoPlayer(mContext);
            player.setUp(mProduct.mediaUrl, true, mProduct.name);
            page = player;
        } else {
            // Made final so the click listener can capture it.
            final int index = position - mVideoCount;
            SimpleDraweeView image = new SimpleDraweeView(mContext);
            FrescoUtil.setImage(image, mImages.get(index));
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview opens at the image's index in mImages, not at its pager
                    // position.
                    ImageUtil.previewImage(mContext, mImages, index, true);
                }
            });
            page = image;
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
