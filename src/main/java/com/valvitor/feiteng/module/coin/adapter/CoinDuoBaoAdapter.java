/*
 * Binds coin-based draw entries and picks the text, button label, button background and progress
 * from item.status. Status 0 shows a join price and a red button, 1 shows a waiting label, and any
 * other value shows the ended state with the period number. Thumbnails load through Glide with a
 * default image for loading and error. Taps on tvJoin go to the adapter's child click listener.
 */
package com.valvitor.feiteng.module.coin.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;
import com.valvitor.feiteng.shared.util.MoneyUtil;

public class CoinDuoBaoAdapter extends BaseQuickAdapter<CoinDuoBao, BaseViewHolder> {

    public CoinDuoBaoAdapter() {
        super(R.layout.item_coin_duobao);
    }

    @Override
    protected void convert(final BaseViewHolder helper, CoinDuoBao item) {
        Glide.with(mContext)
                .load(item.thumbUrl)
                .placeholder(R.drawable.img_default)
                .error(R.drawable.img_default)
                .into((SimpleDraweeView) helper.getView(R.id.image));

        // Status 2 replaces the joined/needed counts with the winner's nickname.
        helper.setText(R.id.tvJoinUserNum, item.status == 2
                ? String.format("中奖会员：%s", item.luckMemberNickName)
                : String.format("已参与%s人/总需%s人", item.hasJoinMemberCount, item.joinMemberNum))
                .setText(R.id.tvTitle, item.title);

        String text = String.format("参考价： ¥ %s", MoneyUtil.centToYuanStrNoZero(item.marketPrice));
        SpannableString ss = new SpannableString(text);
        // Index 5 is the '¥' sign, so the label prefix keeps the view's own style while '¥' and
        // the price are colored and sized at 45 px.
        ss.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.title_black)), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(45), 5, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tvMarketPrice, ss);

        // Cleared first because rows are recycled, and only the ended branch below fills it.
        helper.setText(R.id.tvPeriodsNo, "");
        if (item.status == 0) {
            helper.setText(R.id.tvJoin, String.format("%sFEXC参与", MoneyUtil.peachToStrNoZero(item.coinNum)));
        } else if (item.status == 1) {
            helper.setText(R.id.tvJoin, "等待开奖");
        } else {
            helper.setText(R.id.tvPeriodsNo, String.format("第%s期已开奖", item.periodsNo))
                    .setText(R.id.tvJoin, "活动结束");
        }

        helper.setBackgroundRes(R.id.tvJoin, item.status == 0 ? R.drawable.btn_red_radius_selector : R.drawable.btn_gray_radius);

        // Status 2 entries skip this, so the seek bar keeps whatever max and progress it was last
        // given.
        if (item.status != 2) {
            // 先设置最大值，否则进度会被旧的最大值截断
            helper.setMax(R.id.seekBar, item.joinMemberNum);
            helper.setProgress(R.id.seekBar, item.hasJoinMemberCount);
        }
        helper.addOnClickListener(R.id.tvJoin);
    }
}
