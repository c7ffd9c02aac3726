/*
 * Keeps the logged-in user as Gson JSON under one key of the private "session" preferences. Every
 * read parses it afresh, and login state is just whether that key holds a value.
 */
package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valvitor.feiteng.FeitengApplication;
import com.valvitor.feiteng.shared.bean.User;

/**
 * The logged-in user with the token, kept across restarts.
 */
public class SessionUtil {
    private static final SessionUtil sInstance = new SessionUtil();

    public static SessionUtil getInstance() {
        return sInstance;
    }

    private SharedPreferences prefs() {
        return FeitengApplication.getInstance().getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    public User getLoginUser() {
        String json = prefs().getString("user", null);
        return json == null ? null : new Gson().fromJson(json, User.class);
    }

    public boolean isLogin() {
        return getLoginUser() != null;
    }

    public void setLoginUser(User user) {
        // Putting null removes the key, so after setLoginUser(null) getLoginUser returns null and
        // isLogin false; apply updates memory at once and writes to disk later.
        prefs().edit().putString("user", user == null ? null : new Gson().toJson(user)).apply();
    }
}
