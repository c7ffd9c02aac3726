/*
 * Shows a paged list of coin activity records, grouped under a header item for each day. getData
 * requests pages of 20 records, getYearIncomeData splits each page into header and record items in
 * mDatas, which backs mAdapter, and the adapter is then told to redraw and whether more pages
 * exist. Tapping a record's tag either claims a coin reward through the service or opens
 * PrizeActivity for a physical prize. A successful claim, or a prize-accepted event, arrives
 * through EventBus and reloads the list from page one.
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

public class CoinStealRecordFragment extends BaseListFragment {

    /**
     * Shared with mAdapter, so changes made here appear after notifyDataSetChanged without giving
     * the adapter a new list.
     */
    private ArrayList<YearIncomeItem> mDatas = new ArrayList<>();
    private YearIncomeAdapter mAdapter = new YearIncomeAdapter(mDatas);
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * Day string of the most recent header added; it survives across pages, so a page that
     * continues the previous page's last day adds no new header.
     */
    private String mDate;
    /**
     * One-based page counter: set to 1 on refresh, incremented before each load-more request and
     * rolled back if that request fails.
     */
    private int mPage;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This is paired with unregister in onDestroyView, so refresh events are received for the
        // view's lifetime.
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
        // A null item leaves the click unhandled.
        YearIncomeItem yearIncomeItem = mAdapter.getItem(position);
        if (yearIncomeItem != null) {
            switch (view.getId()) {
                case R.id.tvTag:
                    if (yearIncomeItem.mItem.productType == 0) {
                        //代币
                        if (yearIncomeItem.mItem.receiveStatus == 0) {
                            // A coin reward is claimed only while receiveStatus is 0, and then
                            // only if luckStatus is 1 or activityType is 0; for example luckStatus
                            // 0 with activityType 1 does nothing.
                            if (yearIncomeItem.mItem.luckStatus == 1 || yearIncomeItem.mItem.activityType == 0) {
                                receive(yearIncomeItem.mItem.logId);
                            }
                        }
                    } else {
                        //实物
                        if (yearIncomeItem.mItem.luckStatus == 1) {
                            // A physical prize opens PrizeActivity only when luckStatus is 1,
                            // passing the record's logId under the extra key "logId".
                            Intent intent = new Intent(getActivity(), PrizeActivity.class);
                            intent.putExtra("logId", yearIncomeItem.mItem.logId);
                            startActivity(intent);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 领取
     */
    private void receive(String logId) {
        // The loading indicator is not hidden on success here; the COIN_RECEIVE event triggers a
        // refresh whose success handler hides it.
        ToastUtil.showLoading(getContext());
        APIManager.startRequest(mService.receive(logId, null), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // This fragment's own subscriber receives the event and reloads from page one, and
                // any other subscriber to COIN_RECEIVE is notified the same way.
                EventBus.getDefault().post(new EventMessage(Event.COIN_RECEIVE));
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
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
        // Refresh restarts at page 1; otherwise the next page is requested, for example page 3
        // after two pages have loaded.
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage += 1;
        }
        APIManager.startRequest(mService.getCoinActivityRecord(mPage, 20, 0),
                new BaseRequestListener<PaginationEntity<CoinActivityRecord, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<CoinActivityRecord, Object> result) {
                        super.onSuccess(result);
                        ToastUtil.hideLoading();
                        // Only a non-empty page is split, which also meets getYearIncomeData's
                        // need for at least one record.
                        if (result.list.size() != 0) {
                            //把List按日期拆分
                            getYearIncomeData(result.list);
                            mAdapter.notifyDataSetChanged();
                            // When the returned page reaches totalPage the adapter is told that no
                            // more pages exist, otherwise that this load finished and more may
                            // follow.
                            if (result.page >= result.totalPage) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ToastUtil.hideLoading();
                        // Undoing the increment makes the next load-more ask for the same page
                        // again; a failed refresh leaves the counter at 1.
                        if (!isRefresh) mPage--;
                    }
                });
    }

    /**
     * 拆分
     */
    private void getYearIncomeData(List<CoinActivityRecord> list) {
        // Page 1 means a fresh list, so old items and the last day are dropped before the header
        // logic below runs.
        if (mPage == 1) {
            mDatas.clear();
            mDate = null;
        }
        // Opens the first header from the first record's day, which later records compare against;
        // for example days A, A, B give header A, record, record, header B, record.
        if (TextUtils.isEmpty(mDate)) {
            mDate = DateUtils.getYearMonthDayFromDateString(list.get(0).joinDate);
            mDatas.add(new YearIncomeItem(mDate));
        }
        for (CoinActivityRecord bean : list) {
            // A header is added each time the day differs from the previous record's, so records
            // of one day that are not adjacent get a separate header for each run.
            if (!DateUtils.getYearMonthDayFromDateString(bean.joinDate).equals(mDate)) {
                mDate = DateUtils.getYearMonthDayFromDateString(bean.joinDate);
                mDatas.add(new YearIncomeItem(mDate));
            }
            mDatas.add(new YearIncomeItem(bean));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in onCreateView; without it the bus would keep delivering events to
        // a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread; both acceptPrizeSuccess and COIN_RECEIVE reload the list from
     * page one, and other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(final EventMessage message) {
        switch (message.getEvent()) {
            case acceptPrizeSuccess:
            case COIN_RECEIVE:
                getData(true);
                break;
        }
    }
}
