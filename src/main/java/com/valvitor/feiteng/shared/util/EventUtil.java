package com.valvitor.feiteng.shared.util;

import android.content.Context;
import android.content.Intent;

import com.valvitor.feiteng.module.page.CustomPageActivity;
import com.valvitor.feiteng.module.page.WebDataActivity;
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

    /**
     * Runs a click action the server defines: event "product" opens the sku target, "page" the
     * store page of the target store, "web" shows the target text; others do nothing.
     */
    public static void compileEvent(Context context, String event, String target, boolean newTask) {
        Intent intent;
        if ("product".equals(event)) {
            viewProductDetail(context, target, newTask);
            return;
        } else if ("page".equals(event)) {
            intent = new Intent(context, CustomPageActivity.class).putExtra("pageId", "store").putExtra("storeId", target);
        } else if ("web".equals(event)) {
            intent = new Intent(context, WebDataActivity.class).putExtra("data", target);
        } else {
            return;
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
