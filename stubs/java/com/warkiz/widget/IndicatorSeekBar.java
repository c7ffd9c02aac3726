package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Stand-in for IndicatorSeekBar 2.x (not served by a registry here): a seek bar with the progress
 * shown above it in the indicator text format, "${PROGRESS}" standing for the progress.
 */
public class IndicatorSeekBar extends LinearLayout {
    private final TextView mIndicator;
    private final SeekBar mSeekBar;
    private String mFormat = "${PROGRESS}";

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mIndicator = new TextView(context);
        mSeekBar = new SeekBar(context);
        mSeekBar.setEnabled(false);
        addView(mIndicator);
        addView(mSeekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMax(float max) {
        mSeekBar.setMax((int) max);
        showIndicator();
    }

    public void setProgress(float progress) {
        mSeekBar.setProgress((int) progress);
        showIndicator();
    }

    public void setIndicatorTextFormat(String format) {
        mFormat = format;
        showIndicator();
    }

    private void showIndicator() {
        mIndicator.setText(mFormat.replace("${PROGRESS}", String.valueOf(mSeekBar.getProgress())));
    }
}
