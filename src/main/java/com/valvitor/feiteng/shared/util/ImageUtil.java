/*
 * Shows a list of image URLs in a full-screen dialog whose only content is a swipeable pager. Each
 * page is an ImageView built on demand and filled by Picasso, and with closeOnTap every page's tap
 * listener dismisses that same dialog.
 */
package com.valvitor.feiteng.shared.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ImageUtil {

    /**
     * Full-screen preview of the images from position; with closeOnTap a tap closes it.
     */
    public static void previewImage(final Context context, final ArrayList<String> urls, int position, final boolean closeOnTap) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            // The position here is the page being built, not the starting position it shadows; the
            // returned view is itself the page key, so isViewFromObject compares by identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(context);
                Picasso.with(context).load(urls.get(position)).into(imageView);
                if (closeOnTap) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Selects the starting page before the dialog is shown, so the preview opens on that image
        // and not on the first.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
