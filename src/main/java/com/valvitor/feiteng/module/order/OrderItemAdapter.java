/*
 * Binds an order's goods into item_goods rows showing thumbnail, name, properties, price and
 * quantity. When not checkable, a row click opens that SKU's product detail. When checkable,
 * clicks toggle the SKU id in mCheckedSkuIds, which convert reads to select each row's check mark,
 * so the owning screen can read the chosen ids from that list.
 */
package com.valvitor.feiteng.module.order;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of an order; a row opens its product, or with checks, checks it.
 */
class OrderItemAdapter extends BaseQuickAdapter<Order.ItemEntity, BaseViewHolder> {
    /**
     * Package-visible so the owning screen can read the chosen SKU ids; each id is held at most
     * once, because a click removes a present id before it would ever add it.
     */
    final List<String> mCheckedSkuIds = new ArrayList<>();
    private final boolean mCheckable;

    OrderItemAdapter(boolean checkable) {
        super(R.layout.item_goods);
        mCheckable = checkable;
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String skuId = getItem(position).skuId;
                if (!mCheckable) {
                    EventUtil.viewProductDetail(mContext, skuId, false);
                } else if (!mCheckedSkuIds.remove(skuId)) {
                    mCheckedSkuIds.add(skuId);
                }
                // Redraws every row so convert refreshes the check marks; it also runs in the
                // non-checkable mode.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, Order.ItemEntity item) {
        FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.tvProperties, item.properties)
                .setText(R.id.tvPrice, MoneyUtil.centToYuan¥StrNoZero(item.price))
                .setText(R.id.tvQuantity, "×" + item.quantity);
        // The check icon is hidden unless checkable, but its selected state is still set from the
        // list.
        helper.getView(R.id.ivCheck).setVisibility(mCheckable ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ivCheck).setSelected(mCheckedSkuIds.contains(item.skuId));
    }
}
