package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.Intent;

import com.valvitor.feiteng.module.user.LoginActivity;

public class UiUtils {

    /**
     * True when someone is logged in; otherwise opens the login screen.
     */
    public static boolean checkUserLogin(Context context) {
        if (SessionUtil.getInstance().isLogin()) {
            return true;
        }
        context.startActivity(new Intent(context, LoginActivity.class));
        return false;
    }
}
