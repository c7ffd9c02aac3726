package com.valvitor.feiteng.stubs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Stand-in for the customer-service chat SDK, which can't be had here: opens Android's own
 * messaging with the note as the first message.
 */
public class CustomerService {
    public static void start(Context context, String note) {
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", note));
    }
}
