/*
 * Shows activity models in a vertical RecyclerView placed inside the bottom list.
 */
package com.valvitor.feiteng.shared.component.dialog;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.valvitor.feiteng.module.product.adapter.ProductActivityAdapter;
import com.valvitor.feiteng.shared.bean.ProductActivityModel;

import java.util.ArrayList;

/**
 * 促销活动: the activity tags and the presents of the sku.
 */
public class ProductActivityDialog extends BottomListDialog {

    public ProductActivityDialog(Activity activity) {
        super(activity, "促销活动");
    }

    public void setData(ArrayList<ProductActivityModel> models) {
        // Each call builds a fresh RecyclerView and adapter over the given list.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new ProductActivityAdapter(models, true));
        // The list is cleared first so repeated calls leave exactly one RecyclerView in the
        // dialog.
        mListLayout.removeAllViews();
        mListLayout.addView(recyclerView);
    }
}
