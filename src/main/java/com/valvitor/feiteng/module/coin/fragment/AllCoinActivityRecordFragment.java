/*
 * Shows the user's coin activity records as a paged list grouped under day headers. From a
 * record's tag the user can claim coins or open a prize screen. getData fetches 20 records per
 * page, getYearIncomeData appends them to mDatas with a header each time the day changes, and the
 * adapter is then redrawn. A successful claim posts COIN_RECEIVE, which this fragment's own
 * subscriber turns into a reload from page 1, as it does for acceptPrizeSuccess.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.coin.activity.PrizeActivity;
import com.valvitor.feiteng.module.coin.adapter.YearIncomeAdapter;
import com.valvitor.feiteng.module.community.DateUtils;
import com.valvitor.feiteng.shared.basic.BaseListFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinActivityRecord;
import com.valvitor.feiteng.shared.bean.YearIncomeItem;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllCoinActivityRecordFragment extends BaseListFragment {
    private ArrayList<YearIncomeItem> mDatas = new ArrayList<>();
    private YearIncomeAdapter mAdapter = new YearIncomeAdapter(mDatas);
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * mPage is the page most recently requested and restarts at 1 on refresh. mDate is the day of
     * the last header added and is kept across pages.
     */
    private int mPage;
    private String mDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background));
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns before touching mItem when the position has no item.
        YearIncomeItem item = mAdapter.getItem(position);
        if (item == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tvTag:
                // Only status 2 records react. Coin products (productType 0) are claimed when
                // unclaimed and either won or of activityType 0. Other products that were won open
                // PrizeActivity with their logId.
                if (item.mItem.status == 2) {
                    if (item.mItem.productType == 0) {
                        if (item.mItem.receiveStatus == 0 && (item.mItem.luckStatus == 1 || item.mItem.activityType == 0)) {
                            receive(item.mItem.logId);
                        }
                    } else if (item.mItem.luckStatus == 1) {
                        Intent intent = new Intent(getActivity(), PrizeActivity.class);
                        intent.putExtra("logId", item.mItem.logId);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    private void receive(String logId) {
        // The loading indicator is hidden by the reload that COIN_RECEIVE starts, or in onError
        // below.
        ToastUtil.showLoading(getContext());
        APIManager.startRequest(mService.receive(logId, null), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                EventBus.getDefault().post(new EventMessage(Event.COIN_RECEIVE));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }
        // Passes null as the third argument, where CoinDaLeTouRecordFragment passes 2; 20 is the
        // page size.
        APIManager.startRequest(mService.getCoinActivityRecord(mPage, 20, null), new BaseRequestListener<PaginationEntity<CoinActivityRecord, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CoinActivityRecord, Object> result) {
                super.onSuccess(result);
                ToastUtil.hideLoading();
                // An empty page returns before grouping and leaves mDatas and the load-more state
                // as they were.
                if (result.list.size() == 0) {
                    return;
                }
                getYearIncomeData(result.list);
                mAdapter.notifyDataSetChanged();
                // Ends load-more once the returned page reaches totalPage, for example page 3 of
                // 3.
                if (result.page >= result.totalPage) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
                // A failed load-more undoes the increment so the next attempt asks for the same
                // page.
                if (!isRefresh) mPage--;
            }
        });
    }

    /**
     * Page 1 clears mDatas and mDate, and each record whose day differs from mDate gets a header
     * first. Example: page 1 with days A, A, B gives header A, A, A, header B, B. A page 2 with B,
     * C then appends B, header C, C, with no second B header because mDate survives between pages.
     */
    private void getYearIncomeData(List<CoinActivityRecord> list) {
        if (mPage == 1) {
            mDatas.clear();
            mDate = null;
        }

        if (TextUtils.isEmpty(mDate)) {
            // Reads list.get(0), relying on getData returning early on an empty list.
            mDate = DateUtils.getYearMonthDayFromDateString(list.get(0).joinDate);
            mDatas.add(new YearIncomeItem(mDate));
        }

        for (CoinActivityRecord coinActivityRecord : list) {
            if (!DateUtils.getYearMonthDayFromDateString(coinActivityRecord.joinDate).equals(mDate)) {
                mDate = DateUtils.getYearMonthDayFromDateString(coinActivityRecord.joinDate);
                mDatas.add(new YearIncomeItem(mDate));
            }
            mDatas.add(new YearIncomeItem(coinActivityRecord));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters so events stop reaching a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread and reloads from page 1 after a prize is accepted or coins are
     * received.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(EventMessage message) {
        switch (message.getEvent()) {
            case acceptPrizeSuccess:
            case COIN_RECEIVE:
                getData(true);
                break;
        }
    }
}
