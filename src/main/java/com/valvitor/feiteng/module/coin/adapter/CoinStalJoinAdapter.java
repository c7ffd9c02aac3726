/*
 * Binds participant rows with nickname, join date, avatar and coin amount. One adapter-wide state
 * value decides whether the amounts and the most-luck badge appear.
 */
package com.valvitor.feiteng.module.coin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinUser;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;

public class CoinStalJoinAdapter extends BaseQuickAdapter<CoinUser, BaseViewHolder> {
    private int mStats;

    public CoinStalJoinAdapter() {
        super(R.layout.item_coin_steal_join);
    }

    /**
     * Only stores the value. Rows already on screen keep their visibility until they are bound
     * again.
     */
    public void setStats(int stats) {
        mStats = stats;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinUser item) {
        helper.setText(R.id.tvNickName, item.nickName)
                .setText(R.id.tvDate, item.joinDate)
                .setText(R.id.tvGetCoin, String.format("%sFEXC", MoneyUtil.peachToStrNoZero(item.memberGetCoin)));

        // Amounts show only when mStats exceeds 1, and the badge also needs luckStatus 1. So with
        // mStats at 1, neither appears.
        helper.setVisible(R.id.tvGetCoin, mStats > 1)
                .setVisible(R.id.tvMostLuck, item.luckStatus == 1 && mStats > 1);

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.avatarIv);
        FrescoUtil.setImage(simpleDraweeView, item.headImage);
    }
}
