package com.valvitor.feiteng.stubs;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for the share SDK (WeChat friends / moments), which can't be had here: hands the
 * content to Android's own share chooser instead.
 */
public class ShareSender {
    public static void send(Activity activity, String platform, List<String> contents) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", contents));
        activity.startActivity(Intent.createChooser(intent, platform));
    }
}
