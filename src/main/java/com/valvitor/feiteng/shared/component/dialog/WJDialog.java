/*
 * A dialog of title, content, cancel and confirm text views, built in the constructor and filled
 * in by setters afterwards. Only the cancel view gets a handler there, and that handler dismisses
 * the dialog.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valvitor.feiteng.R;

/**
 * Confirm dialog: the title and the cancel button show only once set; confirm only calls its
 * listener.
 */
public class WJDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTvCancel;
    private TextView mTvConfirm;

    public WJDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_wj);
        mTvTitle = findViewById(R.id.tvTitle);
        mTvContent = findViewById(R.id.tvContent);
        mTvCancel = findViewById(R.id.tvCancel);
        mTvConfirm = findViewById(R.id.tvConfirm);
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTitle(String title) {
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(title);
    }

    /**
     * Content gets no visibility change, unlike title and cancel.
     */
    public void setContentText(String text) {
        mTvContent.setText(text);
    }

    public void setConfirmText(String text) {
        mTvConfirm.setText(text);
    }

    public void setCancelText(String text) {
        // Setting the text keeps the dismiss handler attached in the constructor.
        mTvCancel.setVisibility(View.VISIBLE);
        mTvCancel.setText(text);
    }

    /**
     * A new listener replaces the previous one; to close on confirm it must call dismiss itself.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        mTvConfirm.setOnClickListener(listener);
    }
}
