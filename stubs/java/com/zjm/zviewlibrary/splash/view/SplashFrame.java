package com.zjm.zviewlibrary.splash.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zjm.zviewlibrary.splash.model.SplashModel;

/**
 * Stand-in for zviewlibrary's splash (not served by a registry here): shows the ad cached on an
 * earlier launch over the activity for a few seconds, reports a tap on it, then hides; with no
 * ad cached it hides at once.
 */
public class SplashFrame {
    private static final long SHOW_MILLIS = 3000;

    public interface OnSplashActionListener {
        void onImageClick(String event, String target);

        void onHide();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("splash", Context.MODE_PRIVATE);
    }

    public static void cacheData(Context context, SplashModel model) {
        prefs(context).edit().putString("imageUrl", model.imageUrl).putString("event", model.event)
                .putString("target", model.target).apply();
    }

    public static void show(Activity activity, final OnSplashActionListener listener) {
        SharedPreferences prefs = prefs(activity);
        final String imageUrl = prefs.getString("imageUrl", null);
        final ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        if (imageUrl == null) {
            root.post(new Runnable() {
                @Override
                public void run() {
                    listener.onHide();
                }
            });
            return;
        }
        final String event = prefs.getString("event", null);
        final String target = prefs.getString("target", null);
        final ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setBackgroundColor(0xFFFFFFFF);
        Picasso.with(activity).load(imageUrl).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onImageClick(event, target);
            }
        });
        root.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.postDelayed(new Runnable() {
            @Override
            public void run() {
                root.removeView(image);
                listener.onHide();
            }
        }, SHOW_MILLIS);
    }
}
