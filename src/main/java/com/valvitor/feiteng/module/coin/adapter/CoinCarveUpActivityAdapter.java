/*
 * Binds coin amounts into a single-selection list. Each row shows its amount through MoneyUtil, in
 * red when the row's layout position equals mPosition and in gray otherwise.
 */
package com.valvitor.feiteng.module.coin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivity;
import com.valvitor.feiteng.shared.util.MoneyUtil;

public class CoinCarveUpActivityAdapter extends BaseQuickAdapter<CoinCarveUpActivity, BaseViewHolder> {
    private int mPosition = 0;

    public CoinCarveUpActivityAdapter() {
        super(R.layout.item_coin_carve_up_activity);
    }

    /**
     * Redraws every row, because both the previously selected row and the new one must change
     * color. mPosition starts at 0, so the first row is selected by default.
     */
    public void setPosition(int position) {
        mPosition = position;

        notifyDataSetChanged();
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinCarveUpActivity item) {
        helper.setText(R.id.tvTitle, MoneyUtil.peachToStrNoZero(item.coinNum))
                .setTextColor(R.id.tvTitle, mContext.getResources().getColor(helper.getLayoutPosition() == mPosition ? R.color.red : R.color.text_gray));
    }
}
