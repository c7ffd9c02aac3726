/*
 * Shows two kinds of product activity rows, chosen by item type. Type 1 uses item_product_activity
 * and shows the tag's icon and title. Type 2 uses item_product_presents and shows one line listing
 * the presents. setSingLine controls whether type 1 titles wrap or are cut to a single line.
 */
package com.valvitor.feiteng.module.product.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.Presents;
import com.valvitor.feiteng.shared.bean.ProductActivityModel;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import java.util.List;

/**
 * The activity rows: type 1 a tag with its icon, type 2 the presents.
 */
public class ProductActivityAdapter extends BaseMultiItemQuickAdapter<ProductActivityModel, BaseViewHolder> {
    /**
     * false by default, so titles wrap until setSingLine(true) is called.
     */
    private boolean mSingLine;

    public ProductActivityAdapter(List<ProductActivityModel> data, boolean inDialog) {
        super(data);
        addItemType(1, R.layout.item_product_activity);
        addItemType(2, R.layout.item_product_presents);
    }

    /**
     * Titles on one line, cut with an ellipsis.
     */
    public void setSingLine(boolean singLine) {
        // Affects only rows bound after the call; rows already shown keep their setting until they
        // are bound again.
        mSingLine = singLine;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductActivityModel item) {
        // Any type other than 1 is rendered as presents.
        if (item.getItemType() == 1) {
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivIcon), item.activityTag.iconUrl);
            TextView title = helper.getView(R.id.tvTitle);
            title.setSingleLine(mSingLine);
            // The ellipsis is set back to null for multi-line titles, since a recycled view may
            // still carry END from an earlier bind.
            title.setEllipsize(mSingLine ? TextUtils.TruncateAt.END : null);
            title.setText(item.activityTag.title);
        } else {
            StringBuilder text = new StringBuilder("赠品：");
            for (Presents present : item.presents) {
                // e.g. presents A ×1 and B ×2 build "赠品：A ×1  B ×2  ", and trim removes the
                // trailing spaces.
                text.append(present.skuName).append(" ×").append(present.quantity).append("  ");
            }
            helper.setText(R.id.tvTitle, text.toString().trim());
        }
    }
}
