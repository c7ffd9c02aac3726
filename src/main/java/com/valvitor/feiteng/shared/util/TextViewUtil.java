/*
 * Strikes through a TextView's text, ORing the flag into its current paint flags so the others
 * stay set.
 */
package com.valvitor.feiteng.shared.util;

import android.graphics.Paint;
import android.widget.TextView;

public class TextViewUtil {
    public static void addThroughLine(TextView textView) {
        textView.getPaint().setFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
