package com.valvitor.feiteng.shared.component;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A label under its icon (drawableTop), with a count after the label when there is one.
 */
public class ItemWithIcon extends AppCompatTextView {
    private final CharSequence mLabel;

    public ItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabel = getText();
    }

    public void setCount(int count) {
        setText(count > 0 ? mLabel + "(" + count + ")" : mLabel);
    }
}
