package com.valvitor.feiteng.stubs;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Stand-in for the customer-service chat SDK, which can't be had here: instead of a chat it shows
 * the note the agent would get and that no agent is online.
 */
public class ChatSender {
    public static void open(Context context, String note) {
        new AlertDialog.Builder(context).setTitle("在线客服").setMessage(note + "\n\n客服暂时不在线，请稍后再试")
                .setPositiveButton("知道了", null).show();
    }
}
