/*
 * Draws one round marker per item, leaving the items themselves unused, and lights only the marker
 * whose position matches the selection.
 */
package com.valvitor.feiteng.module.user.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;

/**
 * One round marker per level card; the one of the shown card is lit.
 */
public class BlackCardRoundAdadapter extends BaseQuickAdapter<View, BaseViewHolder> {
    private int mSelectPosition;

    public BlackCardRoundAdadapter() {
        super(R.layout.item_black_card_round);
    }

    public void setSelectPosition(int position) {
        // notifyDataSetChanged rebinds every marker so the one lit before turns off; position 0 is
        // lit before any call.
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, View item) {
        helper.getView(R.id.ivRound).setSelected(helper.getLayoutPosition() == mSelectPosition);
    }
}
