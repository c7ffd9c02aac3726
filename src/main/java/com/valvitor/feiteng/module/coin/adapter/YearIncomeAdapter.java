/*
 * Renders a mixed list of date headers (type 1) and activity records (type 2), each with its own
 * layout. Record rows show activity type and title, the formatted join date with paid coins, and a
 * tag. setTagText derives the tag's text and color from the record's status fields. Tag taps reach
 * the host through the child click listener.
 */
package com.valvitor.feiteng.module.coin.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.community.DateUtils;
import com.valvitor.feiteng.shared.bean.CoinActivityRecord;
import com.valvitor.feiteng.shared.bean.YearIncomeItem;
import com.valvitor.feiteng.shared.util.MoneyUtil;

import java.util.List;

public class YearIncomeAdapter extends BaseMultiItemQuickAdapter<YearIncomeItem, BaseViewHolder> {

    public YearIncomeAdapter(List<YearIncomeItem> data) {
        super(data);
        // 1: 日期标题, 2: 活动记录
        addItemType(1, R.layout.item_year_income_title);
        addItemType(2, R.layout.item_year_income_item);
    }

    @Override
    protected void convert(final BaseViewHolder helper, YearIncomeItem item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.title);
                break;
            case 2:
                // Record rows read every field from mItem, so type 2 items must be built from a
                // record.
                helper.setText(R.id.tvTitle, String.format("%s  %s", item.mItem.activityTypeStr, item.mItem.title))
                        .setText(R.id.tvDate, String.format("%s   %sFEXC", DateUtils.getFromDateString(item.mItem.joinDate),
                                MoneyUtil.peachToStrNoZero(item.mItem.payCoin)));
                setTagText(item.mItem, helper.getView(R.id.tvTag));
                helper.addOnClickListener(R.id.tvTag);
                break;
        }
    }

    /**
     * Status 1 is checked first. Otherwise prize-style tags apply when activityType is nonzero and
     * the record is not a won coin product (productType 0 with luckStatus 1); every other case
     * gets the coin tag. Example: activityType 1, productType 0, luckStatus 1 and receiveStatus 0
     * skip the prize branch and show the red coin claim prompt.
     */
    private void setTagText(CoinActivityRecord item, TextView textView) {
        String tag;
        int tagColor = R.color.red;
        if (item.status == 1) {
            tag = "等待开奖";
            tagColor = R.color.text_black;
        } else {
            if (item.activityType != 0 && (item.productType != 0 || item.luckStatus != 1)) {
                if (item.luckStatus == 1) {
                    tag = item.receiveStatus == 0 ? "戳我领奖" : "已领取";
                    tagColor = item.receiveStatus == 0 ? R.color.red : R.color.text_black;
                } else {
                    tag = "谢谢参与";
                    tagColor = R.color.text_gray;
                }
            } else {
                tag = item.receiveStatus == 0 ? "戳我领FEXC" : String.format("+%sFEXC", MoneyUtil.peachToStrNoZero(item.memberGetCoin));
                tagColor = item.receiveStatus == 0 ? R.color.red : R.color.text_black;
            }
        }
        textView.setTextColor(mContext.getResources().getColor(tagColor));
        textView.setText(tag);
    }

}
