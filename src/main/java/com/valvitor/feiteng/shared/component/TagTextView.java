/*
 * Builds its text from two stored parts, a tag list and a title, and rebuilds the whole spanned
 * string whenever either one changes.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.valvitor.feiteng.R;

import java.util.List;

/**
 * A title preceded by its tag labels; the tags stay when the title changes.
 */
public class TagTextView extends AppCompatTextView {
    private List<String> mTags;
    private String mTitle = "";

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<String> tags) {
        mTags = tags;
        show();
    }

    /**
     * This overload takes String, so only calls with a String argument reach it; a null title
     * shows as empty.
     */
    public void setText(String title) {
        mTitle = title == null ? "" : title;
        show();
    }

    private void show() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (int i = 0; mTags != null && i < mTags.size(); i++) {
            int start = text.length();
            // Each tag is padded with spaces inside its coloured background and followed by one
            // plain space, so tags ["A"] and title "T" give " A  T" with only " A " highlighted.
            text.append(" ").append(mTags.get(i)).append(" ");
            text.setSpan(new BackgroundColorSpan(ContextCompat.getColor(getContext(), R.color.red)), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(0xFFFFFFFF), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.append(" ");
        }
        super.setText(text.append(mTitle));
    }
}
