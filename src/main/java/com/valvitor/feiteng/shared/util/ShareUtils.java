/*
 * Opens the share dialog for the given title, description, image, link and type in one call.
 */
package com.valvitor.feiteng.shared.util;

import android.app.Activity;

import com.valvitor.feiteng.shared.component.dialog.ShareDialog;

public class ShareUtils {

    public static void showShareDialog(Activity activity, String title, String desc, String imageUrl, String link, int type) {
        new ShareDialog(activity, title, desc, imageUrl, link, type).show();
    }
}
