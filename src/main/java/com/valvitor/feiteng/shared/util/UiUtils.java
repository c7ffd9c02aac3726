/*
 * Gates actions on login by sending logged-out users to the login screen, and maps member levels
 * to their card drawables.
 */
package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.valvitor.feiteng.R;

import com.valvitor.feiteng.module.user.LoginActivity;

public class UiUtils {
    /**
     * Indexed by level: level 3 shows ic_member_level_3, and the nine entries cover 0 to 8.
     */
    private static final int[] LEVEL_CARDS = {R.drawable.ic_member_level_0, R.drawable.ic_member_level_1,
            R.drawable.ic_member_level_2, R.drawable.ic_member_level_3, R.drawable.ic_member_level_4,
            R.drawable.ic_member_level_5, R.drawable.ic_member_level_6, R.drawable.ic_member_level_7,
            R.drawable.ic_member_level_8};

    /**
     * True when someone is logged in; otherwise opens the login screen.
     */
    public static boolean checkUserLogin(Context context) {
        if (SessionUtil.getInstance().isLogin()) {
            return true;
        }
        // Returns false after opening login so the caller can stop its action.
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }

    /**
     * Shows the card of a member level, 0 to 8.
     */
    public static void setUserLevel(int level, ImageView imageView) {
        // A level outside 0 to 8 throws ArrayIndexOutOfBoundsException.
        imageView.setImageResource(LEVEL_CARDS[level]);
    }
}
