/*
 * Lists privilege names, each drawn with the icon of the level set through setCurrentMember.
 */
package com.valvitor.feiteng.module.user.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.util.UiUtils;

/**
 * The privileges of a level, each marked with that level's card.
 */
public class BlackCardVipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int mCurrentMember;

    public BlackCardVipAdapter() {
        super(R.layout.item_black_card_vip);
    }

    public void setCurrentMember(int currentMember) {
        mCurrentMember = currentMember;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
        // Every row shows the same level icon, read from mCurrentMember when the row is bound;
        // that value starts at 0.
        UiUtils.setUserLevel(mCurrentMember, (ImageView) helper.getView(R.id.ivIcon));
    }
}
