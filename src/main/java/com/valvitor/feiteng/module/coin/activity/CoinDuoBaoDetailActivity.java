/*
 * Loads one period of a coin draw and lets the user join it with FEXC coins. initData() requests
 * the detail for mActivityId and mPeriodsId, caches it in mDuoBaoPeriodsDetail, and passes it to
 * setData(), which redraws every view from it. On a finished period the join button reloads with a
 * cleared period id. Otherwise it runs a login check, a status check, a balance check and a
 * confirmation dialog before sending the join request, which pins mPeriodsId and reloads.
 */
package com.valvitor.feiteng.module.coin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.DuoBaoPeriodsDetail;
import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.component.dialog.ShareDialog;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.EventUtil;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ShareUtils;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

/**
 * FEXC 夺宝 详情
 */

public class CoinDuoBaoDetailActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvPeriodsNo)
    TextView mTvPeriodsNo;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tvJoinCoinNum)
    TextView mTvJoinCoinNum;
    @BindView(R.id.tvJoinUserNum)
    TextView mTvJoinUserNum;
    @BindView(R.id.tvJoin)
    TextView mTvJoin;
    @BindView(R.id.tvRefresh)
    ImageView mTvRefresh;
    @BindView(R.id.avatarIv)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.tvNO1)
    TextView mTvNO1;
    @BindView(R.id.tvDate)
    TextView mTvDate;
    @BindView(R.id.llNewLuck)
    LinearLayout mLlNewLuck;
    @BindView(R.id.ivBanner)
    SimpleDraweeView mIvBanner;
    @BindView(R.id.tvMarketPrice)
    TextView mTvMarketPrice;
    @BindView(R.id.tvSkuDetail)
    TextView mTvSkuDetail;
    @BindView(R.id.tvEnd)
    TextView mTvEnd;
    @BindView(R.id.llSb)
    LinearLayout mLlSb;
    @BindView(R.id.tvLuckTitle)
    TextView mTvLuckTitle;
    private ICoinService mService;
    private IBalanceService mBalanceService;
    private String mActivityId;
    /**
     * Starts from the intent extra but is rewritten later. It is cleared when a finished period's
     * button is tapped, and set to the joined period after a successful join, so each later
     * initData() call loads that period.
     */
    private String mPeriodsId;
    /**
     * Null until the first detail request succeeds. It is replaced on every successful reload and
     * read by isOver() and the click handlers.
     */
    private DuoBaoPeriodsDetail mDuoBaoPeriodsDetail;

    /**
     * The services are created here, before onCreate, so they are ready when initData() sends the
     * first request.
     */
    public CoinDuoBaoDetailActivity() {
        mService = ServiceManager.getInstance().createService(ICoinService.class);
        mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_duobao_detail);
        ButterKnife.bind(this);
        // Must come before initData(), because the detail request is built from mActivityId and
        // mPeriodsId. Either may be null if the extra was not passed.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        mActivityId = getIntent().getStringExtra("activityId");
        mPeriodsId = getIntent().getStringExtra("periodsId");
    }


    private void initView() {

    }

    /**
     * Called at start, by refresh(), by the finished-period button and after a join. On error only
     * the indicator is hidden, so any previously loaded data stays on screen.
     */
    private void initData() {
        ToastUtil.showLoading(this);
        APIManager.startRequest(mService.getDuoBaoPeriodsDetail(mActivityId, mPeriodsId), new BaseRequestListener<DuoBaoPeriodsDetail>() {
            @Override
            public void onSuccess(DuoBaoPeriodsDetail result) {
                super.onSuccess(result);
                ToastUtil.hideLoading();
                mDuoBaoPeriodsDetail = result;
                // Cached before setData() because setData() calls isOver(), which reads this
                // field.
                setData(result);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }

        });
    }


    private void setData(DuoBaoPeriodsDetail duoBaoPeriodsDetail) {
        FrescoUtil.setImage(mIvBanner, duoBaoPeriodsDetail.duoBaoActivity.bannerImage);
        mTvTitle.setText(duoBaoPeriodsDetail.duoBaoActivity.title);
        String marketPrice = String.format("参考价： %s", MoneyUtil.centToYuan¥StrNoZero(duoBaoPeriodsDetail.duoBaoActivity.marketPrice));
        SpannableString ss = new SpannableString(marketPrice);
        // Index 5 skips the five-character prefix "参考价： " (three characters, a full-width colon
        // and a space). The red colour and the 45-pixel size therefore cover only the formatted
        // price.
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, marketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(45), 5, marketPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMarketPrice.setText(ss);
        // TextUtils.isEmpty is true for null too, so the product link is hidden whenever the
        // period has no rSkuId. product() opens that same id.
        mTvSkuDetail.setVisibility(TextUtils.isEmpty(duoBaoPeriodsDetail.duoBaoActivity.rSkuId) ? View.GONE : View.VISIBLE);
        mTvPeriodsNo.setText(String.format("第%s期", duoBaoPeriodsDetail.duoBaoActivity.periodsNo));
        // Max is the required participant count and progress is the joined count. For example, 30
        // joined of 100 draws a bar 30% full, and the label below reads "30/100".
        mSeekBar.setMax(duoBaoPeriodsDetail.duoBaoActivity.joinMemberNum);
        mSeekBar.setProgress(duoBaoPeriodsDetail.duoBaoActivity.hasJoinMemberCount);
        mTvJoinCoinNum.setText(String.format("%sFEXC参加", MoneyUtil.peachToStrNoZero(duoBaoPeriodsDetail.duoBaoActivity.coinNum)));
        mTvJoinUserNum.setText(String.format("%s/%s", duoBaoPeriodsDetail.duoBaoActivity.hasJoinMemberCount, duoBaoPeriodsDetail.duoBaoActivity.joinMemberNum));
        // When the period is finished, the end label replaces the progress row and the refresh
        // icon is hidden; otherwise the reverse applies.
        mTvEnd.setVisibility(isOver()?View.VISIBLE:View.GONE);
        mLlSb.setVisibility(isOver()?View.GONE:View.VISIBLE);
        mTvRefresh.setVisibility(isOver()?View.GONE:View.VISIBLE);
        // This default also stays for any status outside 0–2.
        String text="参加最新一期";
        // status: 0 open for joining, 1 waiting for the draw, 2 finished
        switch (duoBaoPeriodsDetail.duoBaoActivity.status){
            case 0:
                text=String.format("%sFEXC参与", MoneyUtil.peachToStrNoZero(duoBaoPeriodsDetail.duoBaoActivity.coinNum));
                break;
            case 1:
                text="等待开奖";
                break;
            case 2:
                text="参加最新一期";
                break;
        }
        mTvJoin.setText(text);
        // Only status 1 gets the gray background.
        mTvJoin.setBackground(getResources().getDrawable(duoBaoPeriodsDetail.duoBaoActivity.status==1?R.drawable.btn_gray_radius:R.drawable.btn_red_radius_selector));
        // When finished, the winner block shows this period's winner; otherwise it shows
        // lastActivity's winner, matching the title.
        mTvLuckTitle.setText(duoBaoPeriodsDetail.duoBaoActivity.status == 2 ? "本期人品大揭晓" : "上期人品大揭晓");
        FrescoUtil.setImage(mAvatarIv, isOver() ? duoBaoPeriodsDetail.duoBaoActivity.luckMemberHeadImage : duoBaoPeriodsDetail.lastActivity.luckMemberHeadImage);
        mTvNO1.setText(String.format("手气NO.1:  %s", isOver() ? duoBaoPeriodsDetail.duoBaoActivity.getNickName() : duoBaoPeriodsDetail.lastActivity.getNickName()));
        mTvDate.setText(String.format("获奖时间:   %s", isOver() ? duoBaoPeriodsDetail.duoBaoActivity.luckDate : duoBaoPeriodsDetail.lastActivity.luckDate));
        // && binds tighter than ||. The block shows when lastActivity has a date, a head image and
        // a nickname, or when this period is finished.
        mLlNewLuck.setVisibility(duoBaoPeriodsDetail.lastActivity.luckDate != null && duoBaoPeriodsDetail.lastActivity.luckMemberHeadImage != null
                && duoBaoPeriodsDetail.lastActivity.getNickName() != null
                || duoBaoPeriodsDetail.duoBaoActivity.status == 2
                ? View.VISIBLE : View.GONE);
    }

    /**
     * Requires a loaded detail. The click handlers that read mDuoBaoPeriodsDetail do nothing
     * until initData() has succeeded once.
     */
    private boolean isOver() {
        return mDuoBaoPeriodsDetail.duoBaoActivity.status == 2;
    }

    /**
     * Only the activity id is passed, not the period.
     */
    @OnClick(R.id.tvHistory)
    protected void checkHistory() {
        Intent intent = new Intent(this, CoinDuoBaoHistoryActivity.class);
        intent.putExtra("activityId", mActivityId);
        startActivity(intent);
    }

    @OnClick(R.id.tvRefresh)
    protected void refresh() {
        initData();
    }

    @OnClick(R.id.tvSkuDetail)
    protected void product() {
        // Ignored until the first detail load has succeeded.
        if (mDuoBaoPeriodsDetail == null)
            return;
        EventUtil.viewProductDetail(this, mDuoBaoPeriodsDetail.duoBaoActivity.rSkuId, false);
    }

    @OnClick(R.id.tvJoin)
    protected void joinActivity() {
        if (mDuoBaoPeriodsDetail == null)
            return;
        if (mDuoBaoPeriodsDetail.duoBaoActivity.status == 2) {
            // With a null period id, initData() requests the activity without a period, which is
            // what the "参加最新一期" label offers.
            mPeriodsId = null;
            initData();
        } else {
            // Login is checked before status, so a logged-out user is stopped here even while the
            // period waits for its draw. After login, only status 0 goes on.
            if (!UiUtils.checkUserLogin(this))
                return;
            if (mDuoBaoPeriodsDetail.duoBaoActivity.status != 0)
                return;

            // The balance is fetched on every tap. For example, availableCoin 50 against a coinNum
            // of 100 opens the insufficient-coin dialog, while 100 or more opens the confirmation.
            APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>() {
                @Override
                public void onSuccess(ProfitData profitData) {
                    if (profitData.availableCoin < mDuoBaoPeriodsDetail.duoBaoActivity.coinNum) {
                        showCoinNumDialog();
                    } else {
                        boolean isJoin=mDuoBaoPeriodsDetail.duoBaoActivity.status==1;
                        showJoinDialog(isJoin?"请确认是否继续参与":"请确认是否参与", isJoin?"您已参与本期活动，是否再次参与":"请你确认是否使用FEXC参与");
                    }
                }
            });
        }
    }


    /**
     * Only the confirm button gets a listener. It closes the dialog and then sends the join
     * request.
     */
    private void showJoinDialog(String title,String content) {
        final WJDialog dialog = new WJDialog(this);
        dialog.show();
        dialog.setTitle(title);
        dialog.setContentText(content);
        dialog.setConfirmText("参与");
        dialog.setCancelText("取消");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                join();
            }
        });
    }

    private void join() {
        ToastUtil.showLoading(this);
        // Uses the ids inside the loaded detail rather than the fields, so it joins the period on
        // screen even when mPeriodsId is null.
        APIManager.startRequest(mService.joinDuoBaoPeriods(mDuoBaoPeriodsDetail.duoBaoActivity.activityId, mDuoBaoPeriodsDetail.duoBaoActivity.periodsId), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Pinning the period id makes the reload show the period just joined. initData()
                // then hides the loading indicator this method showed.
                mPeriodsId = mDuoBaoPeriodsDetail.duoBaoActivity.periodsId;
                initData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }


    private void showCoinNumDialog() {
        final WJDialog dialog = new WJDialog(this);
        dialog.show();
        dialog.setContentText("您的FEXC不足，暂无法参与该活动");
        dialog.setConfirmText("确定");
        // Not cancelable, so back presses and outside taps leave it open; only the confirm button
        // closes it.
        dialog.setCancelable(false);

        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @OnClick(R.id.ivBack)
    protected void back() {
        finish();
    }

    /**
     * Set when sharing starts. onResume() reads it to hide the loading indicator once the activity
     * is back in front.
     */
    private boolean mIsShare;

    @OnClick(R.id.shareBtn)
    protected void share() {
        // Needs a loaded detail and a logged-in user. The share link combines the activity id, the
        // period id and the user's invitation code.
        if (mDuoBaoPeriodsDetail != null && UiUtils.checkUserLogin(this)) {
            mIsShare = true;
            User loginUser = SessionUtil.getInstance().getLoginUser();

            ShareUtils.showShareDialog(this,
                    "FEXC夺宝",
                    "人品如何一试便知，惊喜大奖没准就是你的，快来沸腾生态一起参加吧！",
                    mDuoBaoPeriodsDetail.duoBaoActivity.bannerImage,
                    "https://m.shop.example/duobao/"+mDuoBaoPeriodsDetail.duoBaoActivity.activityId +"/"+ mDuoBaoPeriodsDetail.duoBaoActivity.periodsId + "/" + loginUser.invitationCode,ShareDialog.SHARE_COIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag makes this one-shot, so later resumes leave the indicator alone.
        if (mIsShare) {
            mIsShare = false;
            ToastUtil.hideLoading();
        }
    }
}
