/*
 * Displays red packets in a multi-type list, choosing a layout from each item's type. Type 1 uses
 * the normal layout, 2 the received one and 3 the expired one. The normal and expired rows show
 * the title and expiry date, and the received row shows the title and money.
 */
package com.valvitor.feiteng.module.redPacket.adapter;

import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.RedPacketModel;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.Date;
import java.util.List;

public class RedPacketAdapter extends BaseMultiItemQuickAdapter<RedPacketModel, BaseViewHolder> {

    public RedPacketAdapter(List<RedPacketModel> data) {
        super(data);

        // Each type number is the value `getItemType()` returns for a row. A type with no
        // registered layout here has no view to inflate.
        addItemType(1, R.layout.item_rp_normal);
        addItemType(2, R.layout.item_rp_received);
        addItemType(3, R.layout.item_rp_expire);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketModel item) {
        // The expiry string is parsed and formatted for every row, even received rows, which never
        // show it.
        Date date = TimeUtils.string2Date(item.expireDate);
        String dateStr = TimeUtils.date2String(date, "yyyy.MM.dd");
        // The label and the date sit on two lines. For example, a parsed date formatted as
        // 2020.01.31 appears under the label on its own line.
        String expireDate = String.format("截止至\n%s", dateStr);
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvDate, expireDate);
                break;

            case 2:
                helper.setText(R.id.tvTitle, item.title);
                // The raw `money` value is not shown directly. It is first passed through
                // `MoneyUtil.centToYuanStrNoZero`.
                helper.setText(R.id.tvMoney, MoneyUtil.centToYuanStrNoZero(item.money));
                break;

            case 3:
                helper.setText(R.id.tvTitle, item.title);
                helper.setText(R.id.tvDate, expireDate);
                break;
        }
    }
}
