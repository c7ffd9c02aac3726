/*
 * Anchored at the bottom at full width; the two target buttons share one handler, and cancel only
 * dismisses.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.stubs.ShareSender;

import java.util.Arrays;

/**
 * Bottom dialog sharing a link (title, description, link) to WeChat friends or moments; the
 * loading shows while the share target has the screen.
 */
public class ShareDialog extends Dialog {
    public static final int SHARE_COIN = 1;

    public ShareDialog(final Activity activity, final String title, final String desc, String imageUrl, final String link, int type) {
        super(activity);
        setContentView(R.layout.dialog_share_new);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both ids get the same handler, and the view passed to onClick tells them apart.
        for (int id : new int[]{R.id.tvWechat, R.id.tvMoments}) {
            findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes before the loading is shown, so only the loading stays
                    // over the activity while sending.
                    dismiss();
                    ToastUtil.showLoading(activity);
                    // The target is chosen by the tapped button's text, and the content goes as a
                    // list in the order title, description, link.
                    ShareSender.send(activity, ((TextView) v).getText().toString(), Arrays.asList(title, desc, link));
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
