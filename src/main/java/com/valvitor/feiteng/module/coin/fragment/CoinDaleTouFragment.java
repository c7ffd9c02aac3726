/*
 * Shows a lottery screen that loads its data from two services whenever the fragment's view is
 * created or the user pulls to refresh. Each refresh sends a balance request and a
 * lottery-activity request independently. The lottery response supplies the coin cost (kept in
 * mUseCoinNum) and the rule text (shown in the rule view). The balance response's profitSumCoin is
 * kept in mCurrentEXC.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinDaLeTou;
import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;

public class CoinDaleTouFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    private IBalanceService mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ivLotteryTorntble)
    ImageView mIvLotteryTorntble;
    @BindView(R.id.ivLotteryStart)
    ImageView mIvLotteryStart;
    @BindView(R.id.tvLotteryNum)
    TextView mTvLotteryNum;
    @BindView(R.id.ivLotteryGoRecord)
    ImageView mIvLotteryGoRecord;
    @BindView(R.id.tvLotteryRule)
    TextView mTvLotteryRule;
    /**
     * Copied from the lottery response's useCoinNum on each successful refresh, and stays zero
     * until the first one succeeds.
     */
    private int mUseCoinNum;
    /**
     * Holds profitSumCoin from the balance service, and is zero until a balance request succeeds.
     */
    private long mCurrentEXC;

    public CoinDaleTouFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_coin_daletou, container, false);
        // The annotated view fields stay null until this bind runs, so the listener setup and the
        // first refresh must come after it.
        ButterKnife.bind(this, rootView);
        mRefreshLayout.setOnRefreshListener(this);
        // The first load is started by hand, because the swipe listener only fires when the user
        // pulls.
        onRefresh();
        return rootView;
    }

    @Override
    public void onRefresh() {
        // The two requests are not chained, so either response may arrive first.
        getEXC();
        APIManager.startRequest(mService.getLottoActivity(), new BaseRequestListener<CoinDaLeTou>(mRefreshLayout) {
            @Override
            public void onSuccess(CoinDaLeTou result) {
                super.onSuccess(result);
                mUseCoinNum = result.useCoinNum;
                mTvLotteryRule.setText(result.rule);
            }
        });
    }

    private void getEXC() {
        // Unlike the lottery request, this listener is built without the refresh layout.
        APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>() {
            @Override
            public void onSuccess(ProfitData profitData) {
                mCurrentEXC=profitData.profitSumCoin;

            }
        });
    }


}
