/*
 * Builds a full-width share sheet at the bottom of the screen. Its two target buttons both pass
 * their own label and one shared list of contents to ShareSender, then close the sheet; cancel
 * only closes it.
 */
package com.valvitor.feiteng.module.community;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.stubs.ShareSender;

import java.util.ArrayList;

/**
 * Bottom dialog that shares pictures (or a text) to WeChat friends or moments.
 */
public class ShareDialogNew extends Dialog {

    public ShareDialogNew(boolean isPicture, final Activity activity, final ArrayList<String> pictures, final String text) {
        super(activity);
        setContentView(R.layout.dialog_share_new);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pictures come first, and only when isPicture is set; the text, if any, is added last.
        // With isPicture, two pictures and a text the list has three entries; with isPicture false
        // and a text it has one.
        final ArrayList<String> contents = new ArrayList<>();
        if (isPicture && pictures != null) {
            contents.addAll(pictures);
        }
        if (text != null) {
            contents.add(text);
        }
        for (final int id : new int[]{R.id.tvWechat, R.id.tvMoments}) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share target is identified only by the visible label of the clicked
                    // view.
                    ShareSender.send(activity, ((TextView) v).getText().toString(), contents);
                    dismiss();
                }
            });
        }
        findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
