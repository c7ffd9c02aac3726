/*
 * Shows one prize record identified by the logId extra: it loads the record's detail from
 * ICoinService and writes it into views bound through ButterKnife. The loaded detail is kept in
 * mCoinActivityRecordDetail so the receive button can forward its logId to address selection. The
 * activity registers with EventBus at the end of onCreate and unregisters in onDestroy. While
 * registered, an acceptPrizeSuccess event on the main thread reruns the same load, which refreshes
 * the status and address shown.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.address.AddressListActivity;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinActivityRecordDetail;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeActivity extends BaseActivity {
    @BindView(R.id.ivBanner)
    SimpleDraweeView mIvBanner;
    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvActivityTypeStr)
    TextView mTvActivityTypeStr;
    @BindView(R.id.tvLuckDate)
    TextView mTvLuckDate;
    @BindView(R.id.tvReceiveStatus)
    TextView mTvReceiveStatus;
    @BindView(R.id.tvAddress)
    TextView mTvAddress;
    @BindView(R.id.tvReceive)
    TextView mTvReceive;

    /**
     * Read once in initIntent; every detail request uses it.
     */
    private String mLogId;

    /**
     * Null until the first successful load, and replaced on each reload.
     */
    private CoinActivityRecordDetail mCoinActivityRecordDetail;

    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        // Binding must happen before initView and setData, because both write to the bound fields.
        ButterKnife.bind(this);
        initIntent();
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initIntent() {
        mLogId = getIntent().getStringExtra("logId");
    }

    private void initData() {
        APIManager.startRequest(
                mService.getCoinActivityRecordDetail(mLogId),
                new BaseRequestListener<CoinActivityRecordDetail>() {
                    @Override
                    public void onSuccess(CoinActivityRecordDetail result) {
                        super.onSuccess(result);
                        mCoinActivityRecordDetail = result;
                        setData(result);
                    }
                });
    }

    private void initView() {
        setTitle("奖品详情");
        setLeftBlack();
    }

    public void setData(CoinActivityRecordDetail data) {
        // The current display width is passed to FrescoUtil.setImage together with 750.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        int windowWidth = wm.getDefaultDisplay().getWidth();
        FrescoUtil.setImage(mIvBanner, data.periodsDetail.bannerImage, windowWidth, 750);
        mTvActivityTypeStr.setText(String.format("参与活动:  %s", data.record.activityTypeStr));
        mTvLuckDate.setText(String.format("获奖时间:  %s", data.record.luckDate));
        // A receiveStatus of 0 is treated as unclaimed: the label reads 待领取, the address reads
        // none and the receive button is visible. Any other value shows 已领取, the joined province,
        // city, district and detail, and hides the button.
        mTvReceiveStatus.setText(String.format("奖品状态:  %s", data.record.receiveStatus == 0 ? "待领取" : "已领取"));
        mTvAddress.setText(
                data.record.receiveStatus == 0 ?
                        "收货地址:  无" :
                        String.format("收货地址:  %s%s%s%s",
                                data.record.province,
                                data.record.city,
                                data.record.district,
                                data.record.detail));
        mTvReceive.setVisibility(data.record.receiveStatus == 0 ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tvReceive)
    protected void receive() {
        // Opens the address list in selection mode for a lottery prize, passing the record's logId
        // and using request code 1.
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("action", "select_address");
        intent.putExtra("isLottery", true);
        intent.putExtra("logId", mCoinActivityRecordDetail.record.logId);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every EventMessage posted on the default bus while registered. Only
     * acceptPrizeSuccess triggers a reload; other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(EventMessage msg) {
        if (msg.getEvent() == Event.acceptPrizeSuccess) {
            initData();
        }
    }
}
