/*
 * Lists Achievement records in the shared balance row layout. It hides the row's type and status
 * fields and shows only the time and a signed, coloured amount.
 */
package com.valvitor.feiteng.module.upgrade.adpater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.Achievement;
import com.valvitor.feiteng.shared.util.MoneyUtil;

public class UpProgressDetailAdapter extends BaseQuickAdapter<Achievement, BaseViewHolder> {

    public UpProgressDetailAdapter() {
        super(R.layout.item_balance);
    }

    @Override
    protected void convert(BaseViewHolder helper, Achievement item) {
        helper.setVisible(R.id.itemTypeTv, false);
        helper.setVisible(R.id.itemStatusTv, false);
        helper.setText(R.id.itemTimeTv, String.format("时间：%s", item.createDate));
        // A "+" is prefixed only when point is positive; zero gets no prefix. Any other sign comes
        // from the formatter alone.
        helper.setText(R.id.itemProfitTv, String.format("%s%s",item.point > 0 ? "+" : "", MoneyUtil.centToYuanStrNoZero(item.point)));
        // The colour follows the same test: positive amounts use point_red, while zero and
        // negative ones use point_green.
        helper.setTextColor(R.id.itemProfitTv, mContext.getResources().getColor(item.point > 0 ? R.color.point_red : R.color.point_green));

    }
}
