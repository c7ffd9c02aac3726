/*
 * Lists the user's records of one kind, 20 per page, and formats each amount by that kind. The
 * "type" extra picks the title, the request parameter and the formatter. Balance goes through the
 * cent formatter, peach through the peach formatter, and other types print the raw number.
 */
package com.valvitor.feiteng.module.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.UserRecord;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.util.MoneyUtil;

/**
 * The records behind one figure of the user center, extra "type": score, point, peach (EXC) or
 * balance (cents).
 */
public class RecordListActivity extends BaseListActivity {
    /**
     * Raw "type" extra; null or an unknown value gets the default title and plain-number amounts.
     */
    private String mType;
    private BaseQuickAdapter<UserRecord, BaseViewHolder> mAdapter = new BaseQuickAdapter<UserRecord, BaseViewHolder>(R.layout.item_balance) {
        @Override
        protected void convert(BaseViewHolder helper, UserRecord item) {
            String amount = "balance".equals(mType) ? MoneyUtil.centToYuanStrNoZero(item.amount)
                    : "peach".equals(mType) ? MoneyUtil.peachToStrNoZero(item.amount) : String.valueOf(item.amount);
            // Amounts above zero get a "+" prefix and the red color; zero and below get no added
            // sign and the green color.
            helper.setVisible(R.id.itemStatusTv, false)
                    .setText(R.id.itemTypeTv, item.title)
                    .setText(R.id.itemTimeTv, item.createDate)
                    .setText(R.id.itemProfitTv, (item.amount > 0 ? "+" : "") + amount)
                    .setTextColor(R.id.itemProfitTv, mContext.getResources().getColor(item.amount > 0 ? R.color.point_red : R.color.point_green));
        }
    };

    @Override
    public void getIntentData() {
        mType = getIntent().getStringExtra("type");
    }

    @Override
    public String getTitleStr() {
        // "point" and any other value fall through to the last title.
        return "balance".equals(mType) ? "余额明细" : "score".equals(mType) ? "积分明细" : "peach".equals(mType) ? "EXC收益" : "收益明细";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // The next page is worked out from the rows already loaded: with 40 rows, 40 / 20 + 1 = 3.
        // A refresh always asks for page 1.
        APIManager.startRequest(AccountHelper.service().getRecordList(mType, isRefresh ? 1 : mAdapter.getData().size() / 20 + 1, 20),
                new BaseRequestListener<PaginationEntity<UserRecord, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<UserRecord, Object> result) {
                        showPage(mAdapter, result);
                    }
                });
    }
}
