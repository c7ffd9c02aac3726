package com.valvitor.feiteng.shared.util;

import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinDuoBaoBanner;

import java.util.ArrayList;
import java.util.List;

public class CarouselUtil {
    private static final long TURN_INTERVAL = 3000;

    /**
     * One page per banner image, a dot per page (focusedIndicatorRes on the current one), turning
     * by itself; a reload replaces the pages.
     */
    public static void initCarousel(ConvenientBanner banner, List<CoinDuoBaoBanner> banners, int focusedIndicatorRes) {
        List<View> pages = new ArrayList<>();
        for (CoinDuoBaoBanner item : banners) {
            SimpleDraweeView image = new SimpleDraweeView(banner.getContext());
            FrescoUtil.setImage(image, item.image);
            pages.add(image);
        }
        banner.setPages(pages)
                .setPageIndicator(new int[]{R.drawable.icon_page_indicator_white, focusedIndicatorRes})
                .startTurning(TURN_INTERVAL);
    }
}
