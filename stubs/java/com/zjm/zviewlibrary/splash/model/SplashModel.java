package com.zjm.zviewlibrary.splash.model;

/**
 * Stand-in for zviewlibrary's splash (not served by a registry here): the ad to show.
 */
public class SplashModel {
    public final String imageUrl;
    public final String event;
    public final String target;

    public SplashModel(String imageUrl, String event, String target) {
        this.imageUrl = imageUrl;
        this.event = event;
        this.target = target;
    }
}
