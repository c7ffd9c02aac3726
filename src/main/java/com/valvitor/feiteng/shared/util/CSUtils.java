package com.valvitor.feiteng.shared.util;

import android.content.Context;

import com.valvitor.feiteng.stubs.ChatSender;

/**
 * 在线客服: opens the customer-service chat with a note for the agent.
 */
public class CSUtils {
    public static void start(Context context, String note) {
        ChatSender.open(context, note);
    }
}
