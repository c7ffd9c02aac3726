/*
 * Compound view that inflates the store card layout into itself and fills its name and ship-from
 * texts from a product's store entry.
 */
package com.valvitor.feiteng.module.store;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.Product;

/**
 * The product's store: its name and where it ships from, with 进店 (viewStoreProductBtn).
 */
public class StoreCard extends LinearLayout {

    public StoreCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaches the layout to this LinearLayout, so the text views can be found on it later.
        inflate(context, R.layout.view_store_card, this);
    }

    /**
     * store must not be null; the text views are looked up again on each call.
     */
    public void setStore(Product.StoreEntity store) {
        ((TextView) findViewById(R.id.tvStoreName)).setText(store.storeName);
        ((TextView) findViewById(R.id.tvStoreShip)).setText(store.shipAddress);
    }
}
