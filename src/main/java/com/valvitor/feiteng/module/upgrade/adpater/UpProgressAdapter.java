/*
 * Fills each progress row from an UpProgress item, whose amounts are in cents. The row gets a
 * label with the current sum, a seek bar scaled to whole yuan, and the target amount as the bar's
 * maximum label.
 */
package com.valvitor.feiteng.module.upgrade.adpater;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.warkiz.widget.IndicatorSeekBar;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.UpProgress;
import com.valvitor.feiteng.shared.util.MoneyUtil;

public class UpProgressAdapter extends BaseQuickAdapter<UpProgress, BaseViewHolder> {

    public UpProgressAdapter() {
        super(R.layout.item_up_progress);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpProgress item) {
        helper.setText(R.id.typeStr, String.format("当前%s%s", item.typeStr, MoneyUtil.centToYuanStrNoZero(item.sumMoney)));
        IndicatorSeekBar progress = helper.getView(R.id.progress);
        // Max and progress use integer division by 100, so fractions of a yuan are dropped from
        // the bar position. For example, sumMoney 12345 gives progress 123 and upMoney 50000 gives
        // max 500.
        progress.setMax(item.upMoney / 100);
        progress.setProgress(item.sumMoney / 100);
        // The bar can only show whole yuan, so whatever follows the first '.' in the formatted sum
        // is appended literally after the ${PROGRESS} placeholder. The indicator then reads as the
        // whole-yuan progress plus that fraction.
        if (MoneyUtil.centToYuanStrNoZero(item.sumMoney).contains(".")) {
            int i = MoneyUtil.centToYuanStrNoZero(item.sumMoney).indexOf(".");
            progress.setIndicatorTextFormat(String.format("${PROGRESS}%s", MoneyUtil.centToYuanStrNoZero(item.sumMoney).substring(i)));
        } else {
            progress.setIndicatorTextFormat("${PROGRESS}");
        }
        helper.setText(R.id.tvMax, MoneyUtil.centToYuanStrNoZero(item.upMoney));
        helper.setOnClickListener(R.id.seekBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
