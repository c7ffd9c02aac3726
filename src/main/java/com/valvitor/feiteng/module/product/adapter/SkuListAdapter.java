/*
 * Fills SKU rows of the item_product layout with the thumbnail, name, retail price and sales
 * count. The static bind does the work, so views inflated outside the adapter can be filled in the
 * same way.
 */
package com.valvitor.feiteng.module.product.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;

/**
 * Product rows: picture, name, price and sales.
 */
public class SkuListAdapter extends BaseQuickAdapter<SkuInfo, BaseViewHolder> {

    public SkuListAdapter() {
        super(R.layout.item_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuInfo item) {
        bind(helper.itemView, item);
    }

    /**
     * The row must contain the ids ivThumb, tvName, tvPrice and tvSales, as item_product does.
     */
    public static void bind(View row, SkuInfo sku) {
        FrescoUtil.setImage((SimpleDraweeView) row.findViewById(R.id.ivThumb), sku.thumb);
        ((TextView) row.findViewById(R.id.tvName)).setText(sku.name);
        ((TextView) row.findViewById(R.id.tvPrice)).setText(MoneyUtil.centToYuan¥StrNoZero(sku.retailPrice));
        ((TextView) row.findViewById(R.id.tvSales)).setText("已售" + sku.sales + "件");
    }
}
