/*
 * Lists past DuoBao activity periods in pages of 20, on top of BaseListActivity, which takes the
 * adapter, title and item clicks from this class. Tapping an item opens its detail screen. The
 * header's right text opens the user's records, but only after a login check. getData reloads from
 * page 1 when isRefresh is true and otherwise asks for the next page. mPage is shared between the
 * request and its callbacks, which use it to choose between replacing and appending the list.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.adapter.CoinDuoBaoAdapter;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.UiUtils;

/**
 * 夺宝往期回顾
 */
public class CoinDuoBaoActivityHistoryActivity extends BaseListActivity {
    /**
     * Created with the activity and returned by getAdapter, so the base list and this class work
     * on the same adapter.
     */
    private CoinDuoBaoAdapter mCoinDuoBaoAdapter = new CoinDuoBaoAdapter();
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    private int mPage;


    @Override
    public void initView() {
        super.initView();
        // An empty view with a minimum height of 40 is added as a header, leaving a gap above the
        // first item.
        View view = new View(this);
        view.setMinimumHeight(40);
        mCoinDuoBaoAdapter.addHeaderView(view);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background));
        getHeaderLayout().setRightText("我的记录");
        getHeaderLayout().setRightTextColor(R.color.text_black);
        getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The records screen opens only when checkUserLogin returns true.
                if (UiUtils.checkUserLogin(CoinDuoBaoActivityHistoryActivity.this)) {
                    Intent intent = new Intent(CoinDuoBaoActivityHistoryActivity.this, CoinActivityRecordActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public String getTitleStr() {
        return "往期回顾";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoinDuoBao item = mCoinDuoBaoAdapter.getItem(position);
        Intent intent = new Intent(this, CoinDuoBaoDetailActivity.class);
        // The detail screen gets the item's activity and period ids as the extras "activityId" and
        // "periodsId".
        intent.putExtra("activityId", item.activityId);
        intent.putExtra("periodsId", item.periodsId);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mCoinDuoBaoAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            // The page number goes up before the request; after page 2 has loaded, loading more
            // asks for page 3.
            mPage++;
        }
        // Asks for page mPage with 20 items per page and null as the third argument.
        APIManager.startRequest(
                mService.getCoinDuoBaoActivityHistory(mPage, 20, null),
                new BaseRequestListener<PaginationEntity<CoinDuoBao, CoinDuoBao>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<CoinDuoBao, CoinDuoBao> result) {
                        super.onSuccess(result);
                        // Page 1 replaces the list, so a refresh drops old rows; any later page is
                        // appended.
                        if (mPage == 1) {
                            mCoinDuoBaoAdapter.setNewData(result.list);
                        } else {
                            mCoinDuoBaoAdapter.addData(result.list);
                        }
                        // If the server reports page 3 of a total of 3, loadMoreEnd stops further
                        // loading; page 2 of 3 calls loadMoreComplete, which allows another load.
                        if (result.page >= result.totalPage) {
                            mCoinDuoBaoAdapter.loadMoreEnd();
                        } else {
                            mCoinDuoBaoAdapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more moves mPage back by one, so the retry asks for the
                        // same page again (3 fails, mPage returns to 2, the next call asks for 3).
                        // A failed refresh leaves it at 1.
                        if (!isRefresh) mPage--;
                    }
                });
    }
}
