/*
 * Shows a paged list of past CoinDuoBao periods, optionally limited to one activity id read from
 * the launching intent. When an id is present, a header view is inflated and then filled from the
 * ex field of the first page's response. Without an id, the header is skipped and the title
 * changes. getData drives paging through mPage: a refresh resets it to 1, a load-more increments
 * it, and a failed load-more rolls it back so the same page is retried. Tapping a row opens the
 * period detail screen, and the header's right text opens the user's own records once the login
 * check passes.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.adapter.CoinDuoBaoHistoryAdapter;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

/**
 * 往期历史列表
 */

public class CoinDuoBaoHistoryActivity extends BaseListActivity {
    private CoinDuoBaoHistoryAdapter mCoinDuoBaoHistoryAdapter = new CoinDuoBaoHistoryAdapter();
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);

    /**
     * Number of the last requested page, starting at 1; only getData changes it.
     */
    private int mPage;
    /**
     * Null or empty means an unscoped history. The value is passed unchanged to the request and
     * decides both whether a header exists and which title is shown.
     */
    private String mActivityId;

    private SimpleDraweeView mSimpleDraweeView;
    private TextView mTvTitle;
    private TextView mTvMarketPrice;

    @Override
    public void getIntentData() {
        super.getIntentData();
        mActivityId = getIntent().getStringExtra("activityId");
    }

    @Override
    public void initView() {
        super.initView();
        // The header is attached before any data arrives so that setHeaderData can fill it later.
        // Without an id the header view fields stay null.
        if (!TextUtils.isEmpty(mActivityId)) {
            mCoinDuoBaoHistoryAdapter.setHeaderView(createHeaderView());
        }
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background));

        getHeaderLayout().setRightText("我的记录");
        getHeaderLayout().setRightTextColor(R.color.text_black);
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // UiUtils.checkUserLogin gates the navigation; when it returns false, nothing is
                // started here.
                if (UiUtils.checkUserLogin(CoinDuoBaoHistoryActivity.this)) {
                    Intent intent = new Intent(CoinDuoBaoHistoryActivity.this, CoinActivityRecordActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Inflates with a null parent and keeps references to the three views that setHeaderData
     * writes into.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(this).inflate(R.layout.view_header_coin_duobao_history, null, false);
        mSimpleDraweeView = view.findViewById(R.id.itemThumbIv);
        mTvTitle = view.findViewById(R.id.itemTitleTv);
        mTvMarketPrice = view.findViewById(R.id.tvMarketPrice);
        return view;
    }

    @Override
    public String getTitleStr() {
        return TextUtils.isEmpty(mActivityId) ? "往期回顾" : "往期历史";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int i) {
        // Position i is used as the adapter's data index. The detail screen receives both
        // activityId and periodsId so it can identify a single period.
        CoinDuoBao item = mCoinDuoBaoHistoryAdapter.getItem(i);
        Intent intent = new Intent(this, CoinDuoBaoDetailActivity.class);
        intent.putExtra("activityId", item.activityId);
        intent.putExtra("periodsId", item.periodsId);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mCoinDuoBaoHistoryAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Example: the first load or a pull-to-refresh requests page 1, and two load-mores after
        // that request pages 2 and 3.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        // Each request asks for 20 items; mRefreshLayout is handed to the listener base class.
        APIManager.startRequest(mService.getCoinDuoBaoActivityHistory(mPage, 20, mActivityId),
                new BaseRequestListener<PaginationEntity<CoinDuoBao, CoinDuoBao>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<CoinDuoBao, CoinDuoBao> result) {
                        super.onSuccess(result);
                        // The check is on mPage, not on isRefresh. Page 1 replaces the list and
                        // refreshes the header from result.ex; later pages are appended.
                        if (mPage == 1) {
                            mCoinDuoBaoHistoryAdapter.setNewData(result.list);
                            setHeaderData(result.ex);
                        } else {
                            mCoinDuoBaoHistoryAdapter.addData(result.list);
                        }

                        // When the returned page has reached totalPage (for example page 3 of 3),
                        // the adapter is told no more pages exist; otherwise it may trigger
                        // another load-more.
                        if (result.page >= result.totalPage) {
                            mCoinDuoBaoHistoryAdapter.loadMoreEnd();
                        } else {
                            mCoinDuoBaoHistoryAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Undoes the increment so the next load-more asks for the same page again.
                        // A failed refresh leaves mPage at 1.
                        if (!isRefresh) mPage--;
                    }
                });
    }

    public void setHeaderData(CoinDuoBao data) {
        // The header only exists when an activity id was passed in
        if (mTvTitle == null || data == null) {
            return;
        }
        FrescoUtil.setImage(mSimpleDraweeView, data.bannerImage);
        mTvTitle.setText(data.title);

        // The label 参考价 followed by a full-width colon and a space is five characters long, so
        // spans starting at index 5 cover only the formatted price produced by
        // MoneyUtil.centToYuan¥Str.
        String tvMarketPriceStr = String.format("参考价： %s", MoneyUtil.centToYuan¥Str(data.marketPrice));
        SpannableString spannableTitle = new SpannableString(tvMarketPriceStr);
        spannableTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, tvMarketPriceStr.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // AbsoluteSizeSpan(45) without the dip flag sets the price text to 45 pixels.
        spannableTitle.setSpan(new AbsoluteSizeSpan(45), 5, tvMarketPriceStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMarketPrice.setText(spannableTitle);
    }
}
