/*
 * Binds a user list, showing each user's sortIndex, nickname, phone and avatar. The avatar is
 * loaded through FrescoUtil.
 */
package com.valvitor.feiteng.module.coin.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinUser;
import com.valvitor.feiteng.shared.util.FrescoUtil;

public class CoinSortAdapter extends BaseQuickAdapter<CoinUser, BaseViewHolder> {

    public CoinSortAdapter() {
        super(R.layout.item_coin_sort);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinUser item) {
        // sortIndex is turned into a String because an int passed to setText would be looked up as
        // a string resource id.
        helper.setText(R.id.tvNumber, String.valueOf(item.sortIndex))
                .setText(R.id.tvNickName, item.nickName)
                .setText(R.id.tvPhone, item.phone);

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.avatarIv);
        FrescoUtil.setImage(simpleDraweeView, item.headImage);
    }
}
