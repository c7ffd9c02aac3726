package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.valvitor.feiteng.shared.component.FlowLayout;

/**
 * Stand-in for Google's FlexboxLayout (the served flexbox 3.x is built on AndroidX, this app on the
 * support library): the app's own wrapping FlowLayout under the name the layout binds.
 */
public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
