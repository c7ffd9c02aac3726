/*
 * Shows a paged list of coin activity records grouped under date title rows. getData asks for 20
 * records per page, and getYearIncomeData turns each page into title and record items in the
 * shared list, inserting a title whenever the join date's day changes. Because the last title's
 * date is carried across pages, a day that spans two pages gets only one title. Tapping a row's
 * tag either claims a reward or opens the prize screen. A successful claim posts COIN_RECEIVE,
 * which this same fragment receives and answers by reloading from page 1.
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

public class CoinDuoBaoRecordFragment extends BaseListFragment {

    /**
     * The adapter is built over this list, and getData mutates the list directly before calling
     * notifyDataSetChanged.
     */
    private ArrayList<YearIncomeItem> mDatas = new ArrayList<>();
    private YearIncomeAdapter mAdapter = new YearIncomeAdapter(mDatas);
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * The page counter is 1-based: a refresh resets it to 1, and each load-more adds one.
     */
    private int mPage;
    /**
     * Holds the date of the last title row added, and is reset to null when page 1 is loaded.
     */
    private String mDate;


    public CoinDuoBaoRecordFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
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
        YearIncomeItem item = mAdapter.getItem(position);
        if (item != null) {
            switch (view.getId()) {
                case R.id.tvTag:
                    if (item.mItem.productType == 0) {
                        // A productType 0 record can be claimed only when it is not yet received
                        // and either luckStatus is 1 or activityType is 0. Any other product type
                        // opens the prize screen, but only when luckStatus is 1.
                        if (item.mItem.receiveStatus == 0 && (item.mItem.luckStatus == 1 || item.mItem.activityType == 0)) {
                            receive(item.mItem.logId);
                        }
                    } else {
                        if (item.mItem.luckStatus == 1) {
                            Intent intent = new Intent(getActivity(), PrizeActivity.class);
                            intent.putExtra("logId", item.mItem.logId);
                            startActivity(intent);
                        }
                    }

                    break;
            }
        }
    }

    private void receive(String logId) {
        ToastUtil.showLoading(getContext());
        APIManager.startRequest(mService.receive(logId, null), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Loading is not hidden here. The posted event makes this fragment run
                // getData(true), whose callback hides it.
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
        if (isRefresh)
            mPage = 1;
        else
            mPage++;
        // Each request asks for 20 records per page. The third argument, 1, is passed through
        // unchanged.
        APIManager.startRequest(mService.getCoinActivityRecord(mPage, 20, 1), new BaseRequestListener<PaginationEntity<CoinActivityRecord, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CoinActivityRecord, Object> result) {
                super.onSuccess(result);
                ToastUtil.hideLoading();
                // An empty page changes nothing: the list stays as it was and the load-more state
                // is not updated.
                if (result.list.size() != 0) {
                    getYearIncomeData(result.list);
                    mAdapter.notifyDataSetChanged();
                    // For example, page 3 of 3 ends loading more, while page 2 of 3 leaves it
                    // open.
                    if (result.page >= result.totalPage) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
                // A failed load-more undoes the increment. For example, if loading page 3 fails,
                // the counter goes back to 2, so the next attempt asks for page 3 again.
                if (!isRefresh) mPage--;
            }
        });
    }

    private void getYearIncomeData(List<CoinActivityRecord> list) {
        // Page 1 starts a fresh list. Later pages append to it and continue from the last title
        // date.
        if (mPage == 1) {
            mDatas.clear();
            mDate = null;
        }
        // When no title exists yet, the first record's date becomes the opening title, so the loop
        // below adds no duplicate for it.
        if (TextUtils.isEmpty(mDate)) {
            // 第一个title处理
            mDate = DateUtils.getYearMonthDayFromDateString(list.get(0).joinDate);
            mDatas.add(new YearIncomeItem(mDate));
        }
        for (CoinActivityRecord coinActivityRecord : list) {
            // For example, records dated the 5th, the 5th and the 6th produce title 5th, record,
            // record, title 6th, record.
            if (!DateUtils.getYearMonthDayFromDateString(coinActivityRecord.joinDate).equals(mDate)) {
                // 如果已经不同了，也需要添加title，并为mDate赋值
                mDate = DateUtils.getYearMonthDayFromDateString(coinActivityRecord.joinDate);
                mDatas.add(new YearIncomeItem(mDate));
            }
            // 内容
            mDatas.add(new YearIncomeItem(coinActivityRecord));
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(EventMessage message) {
        // Both a successful claim and an accepted prize reload the list from page 1.
        switch (message.getEvent()) {
            case COIN_RECEIVE:
            case acceptPrizeSuccess:
                getData(true);
                break;
        }

    }
}
