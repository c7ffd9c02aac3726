/*
 * A CountDown whose text colour is set to R.color.text_gray on creation. It has only the
 * two-argument constructor that layout inflation uses.
 */
package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;

import com.valvitor.feiteng.R;

/**
 * The grey countdown of a group buy.
 */
public class CountDownGray extends CountDown {

    public CountDownGray(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(ContextCompat.getColor(context, R.color.text_gray));
    }
}
