package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.res.Resources;

public class ConvertUtil {

    public static int dip2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The height that keeps a designWidth x designHeight picture's proportions at the screen width.
     */
    public static int convertHeight(Context context, int designWidth, int designHeight) {
        return context.getResources().getDisplayMetrics().widthPixels * designHeight / designWidth;
    }
}
