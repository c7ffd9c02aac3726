package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.Intent;

import com.valvitor.feiteng.module.product.NewProductDetailActivity;

public class EventUtil {

    /**
     * Opens the product screen of the sku.
     */
    public static void viewProductDetail(Context context, String skuId, boolean newTask) {
        Intent intent = new Intent(context, NewProductDetailActivity.class).putExtra("skuId", skuId);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
