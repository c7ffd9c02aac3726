package com.valvitor.feiteng.shared.util;

import android.content.Context;

import com.valvitor.feiteng.stubs.CustomerService;

public class CSUtils {

    /**
     * Opens the customer-service chat; the note tells the agent where the user comes from.
     */
    public static void start(Context context, String note) {
        CustomerService.start(context, note);
    }
}
