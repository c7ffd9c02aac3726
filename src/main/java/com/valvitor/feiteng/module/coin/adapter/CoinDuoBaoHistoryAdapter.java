/*
 * Binds past draw results, one row per entry, showing the period number, the draw date with a
 * suffix, and the nickname from getNickName. The rows register no click handling.
 */
package com.valvitor.feiteng.module.coin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;

public class CoinDuoBaoHistoryAdapter extends BaseQuickAdapter<CoinDuoBao, BaseViewHolder> {

    public CoinDuoBaoHistoryAdapter() {
        super(R.layout.item_coin_doubao_history);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinDuoBao item) {
        helper.setText(R.id.tvPeriodsNo, String.format("第%s期", item.periodsNo))
                .setText(R.id.tvDate, String.format("%s开奖", item.luckDate))
                .setText(R.id.tvNickName, item.getNickName());
    }
}
