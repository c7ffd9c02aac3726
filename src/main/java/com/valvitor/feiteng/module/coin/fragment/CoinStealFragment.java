/*
 * Shows a coin "carve-up" activity: a list of activities, the selected activity's current period,
 * recent winners and a paid join flow. initData fetches the activity list and the rule config.
 * When the list arrives it selects the first activity and calls reloadData, which fetches a period
 * and, for a logged-in user, the winners, then passes them to setData and setCarveUp. The selected
 * activity, the shown period and the rule are held in fields that the click handlers read later.
 * Joining runs through a login check, a balance check, a confirm dialog, the join request and a
 * reload of the same period.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.module.coin.activity.CoinActivityRecordActivity;
import com.valvitor.feiteng.module.coin.adapter.CoinCarveUpActivityAdapter;
import com.valvitor.feiteng.module.coin.adapter.CoinStalJoinAdapter;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivity;
import com.valvitor.feiteng.shared.bean.CoinCarveUpActivityPeriods;
import com.valvitor.feiteng.shared.bean.CoinRule;
import com.valvitor.feiteng.shared.bean.CoinUser;
import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.dialog.ShareDialog;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ShareUtils;
import com.valvitor.feiteng.shared.util.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 神偷
 *
 */

public class CoinStealFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Service proxy for the activity list, period, join, winners and rule-config requests.
     */
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.avatarIv)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.tvJoinUserNum)
    TextView mTvJoinUserNum;
    @BindView(R.id.tvNO1)
    TextView mTvNO1;
    @BindView(R.id.tvGetCoin)
    TextView mTvGetCoin;
    @BindView(R.id.tvNeedUserNum)
    TextView mTvNeedUserNum;
    @BindView(R.id.tvLastOne)
    TextView mTvLastOne;
    @BindView(R.id.tvLastTwo)
    TextView mTvLastTwo;
    @BindView(R.id.tvLastThree)
    TextView mTvLastThree;
    @BindView(R.id.tvJoinCoinNum)
    TextView mTvJoinCoinNum;
    @BindView(R.id.tvMostCoin)
    TextView mTvMostCoin;
    @BindView(R.id.tvActivtyCoinNum)
    TextView mTvActivtyCoinNum;
    @BindView(R.id.tvPeriodsId)
    TextView mTvPeriodsId;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tvJoin)
    TextView mTvJoin;
    @BindView(R.id.recyclerViewActivity)
    RecyclerView mRecyclerViewActivity;
    @BindView(R.id.recyclerViewActivityMargin)
    View mRecyclerViewActivityMargin;
    @BindView(R.id.tvNoData)
    TextView mTvNoData;
    @BindView(R.id.layoutNodata)
    LinearLayout mLayoutNodata;
    @BindView(R.id.llStealContent)
    LinearLayout mLlStealContent;
    @BindView(R.id.llNewLuck)
    LinearLayout mLlNewLuck;
    @BindView(R.id.llInvitation)
    LinearLayout mLlInvitation;
    @BindView(R.id.tvRefresh)
    ImageView mTvRefresh;
    @BindView(R.id.llLastHis)
    LinearLayout mLlLastHis;

    @BindView(R.id.tvInvitation)
    TextView mTvInvitation;
    @BindView(R.id.tvShare)
    TextView mTvShare;
    @BindView(R.id.tvAllHis)
    TextView mTvAllHis;
    @BindView(R.id.ivNoData)
    ImageView mIvNoData;
    @BindView(R.id.tvGoMain)
    TextView mTvGoMain;
    @BindView(R.id.tvRule)
    TextView mTvRule;


    /**
     * Backs the horizontal activity strip; its stored position marks which activity is selected.
     */
    private CoinCarveUpActivityAdapter mCoinCarveUpActivityAdapter = new CoinCarveUpActivityAdapter();

    /**
     * The selected activity, set from the list or a strip click and null when the list is empty.
     * reloadData checks it for null, while setData, share and join read its fields directly.
     */
    private CoinCarveUpActivity mCoinCarveUpActivity;
    /**
     * The period last passed to setData and null before that. The join, invite, refresh and share
     * handlers and reloadBalance read it without a null check, so they assume a period has already
     * been rendered.
     */
    private CoinCarveUpActivityPeriods mCoinCarveUpActivityPeriods;

    @BindView(R.id.rvJoinUsers)
    RecyclerView mRvJoinUsers;

    @BindView(R.id.tvJoinTitle)
    TextView mTvJoinTitle;
    @BindView(R.id.llJoinList)
    LinearLayout mLlJoinList;


    /**
     * Receives both the period status (setStats) and the member list in setData.
     */
    private CoinStalJoinAdapter mCoinStalJoinAdapter = new CoinStalJoinAdapter();
    /**
     * Null until the config request succeeds; rule() does nothing while it is null.
     */
    private CoinRule mCoinRule;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView and initData because both touch bound views at once.
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_coin_steal, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView. onResume also calls initData, so the loads
        // run again each time the fragment resumes.
        EventBus.getDefault().register(this);
        initView();
        initData();
        return rootView;
    }

    /**
     * Used only by reloadBalance to read the user's available coins.
     */
    private IBalanceService mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);

    /**
     * 加载页面
     */
    private void initData() {
        APIManager.startRequest(mService.getCoinCarveUpActivity(), new BaseRequestListener<List<CoinCarveUpActivity>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<CoinCarveUpActivity> result) {
                super.onSuccess(result);
                // The new data is set before setPosition(0), so the position refers to the fresh
                // list rather than the old one.
                mCoinCarveUpActivityAdapter.setNewData(result);
                if (result.size() > 0) {
                    mCoinCarveUpActivity = result.get(0);
                    mCoinCarveUpActivityAdapter.setPosition(0);
                    mRecyclerViewActivity.scrollToPosition(0);
                } else {
                    mCoinCarveUpActivity = null;
                    showNoData();
                }
                // The strip and its margin appear only when there is a choice to make. For
                // example, a single activity hides them, while two or more show them.
                mRecyclerViewActivity.setVisibility(result.size() > 1 ? View.VISIBLE : View.GONE);
                mRecyclerViewActivityMargin.setVisibility(result.size() > 1 ? View.VISIBLE : View.GONE);
                // Passing null asks for the newest period of the selected activity. This runs even
                // when the list is empty, and reloadData then shows the empty state.
                reloadData(null);
            }
        });
        // Runs in parallel with the list request with no ordering between them, so the rule button
        // may be tapped before mCoinRule is set.
        APIManager.startRequest(mService.getCoinActivityConfig("carveUp"), new BaseRequestListener<CoinRule>(mRefreshLayout) {
            @Override
            public void onSuccess(CoinRule result) {
                super.onSuccess(result);
                mCoinRule = result;
            }
        });
    }

    /**
     * 初始化
     */
    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        // The activity strip scrolls sideways; the member list below uses the default vertical
        // layout.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewActivity.setLayoutManager(linearLayoutManager);
        mRecyclerViewActivity.setAdapter(mCoinCarveUpActivityAdapter);
        mRecyclerViewActivity.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the already selected activity is ignored, so no redundant reload is
                // sent.
                if (position != mCoinCarveUpActivityAdapter.getPosition()) {
                    mCoinCarveUpActivityAdapter.setPosition(position);
                    mCoinCarveUpActivity = mCoinCarveUpActivityAdapter.getItem(position);
                    // Passing null loads the newest period of the newly chosen activity, not the
                    // period id of the previous one.
                    reloadData(null);
                }
            }
        });
        mRvJoinUsers.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvJoinUsers.setAdapter(mCoinStalJoinAdapter);
    }


    @Override
    public void onRefresh() {
        //刷新当前一期，尚无数据时加载最新一期
        reloadData(mCoinCarveUpActivityPeriods == null ? null : mCoinCarveUpActivityPeriods.periodsId);
    }

    /**
     * Renders one period. It requires mCoinCarveUpActivity to be non-null, because the price and
     * maximum payout come from the activity while counts and status come from the period.
     */
    @SuppressLint("DefaultLocale")
    private void setData(CoinCarveUpActivityPeriods coinCarveUpActivityPeriods) {
        mLayoutNodata.setVisibility(View.GONE);
        mLlStealContent.setVisibility(View.VISIBLE);
        // Stored before any rendering so that later clicks act on the period now on screen.
        mCoinCarveUpActivityPeriods = coinCarveUpActivityPeriods;
        mTvActivtyCoinNum.setText(String.format("%sFEXC", MoneyUtil.peachToStrNoZero(mCoinCarveUpActivity.coinNum)));
        mTvPeriodsId.setText(String.format("第%s期", coinCarveUpActivityPeriods.periodsNo));
        // The bar's maximum is the required member count and its progress is the joined count. For
        // example, 3 of 10 joined fills 30% of the bar.
        mSeekBar.setMax(coinCarveUpActivityPeriods.joinMemberNum);
        mSeekBar.setProgress(coinCarveUpActivityPeriods.hasJoinMemberCount);

        mTvJoinCoinNum.setText(String.format("%sFEXC参加", MoneyUtil.peachToStrNoZero(mCoinCarveUpActivity.coinNum)));
        // Formats as joined/required, e.g. 3 and 10 give "3/10人".
        mTvJoinUserNum.setText(String.format("%d/%d人", coinCarveUpActivityPeriods.hasJoinMemberCount, coinCarveUpActivityPeriods.joinMemberNum));
        String content = String.format("最高可分 %s FEXC", MoneyUtil.peachToStrNoZero(mCoinCarveUpActivity.maxGetCoin));


//        最高可分
        SpannableString spannableString = new SpannableString(content);
        // The span offsets count characters of the literal format text, so rewording the string
        // shifts what gets coloured and resized. Start 4 is just past the four-character prefix,
        // and the end stops before the 5-character " FEXC" unit.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.title_black)), 4, content.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The single-argument AbsoluteSizeSpan size is in pixels, so it does not scale with screen
        // density.
        spannableString.setSpan(new AbsoluteSizeSpan(60), 4, content.length() - 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvMostCoin.setText(spannableString);

        // The lucky-member row is hidden when there is no lucky member, when the nickname is null,
        // or when status is 2 or above.
        mLlNewLuck.setVisibility((coinCarveUpActivityPeriods.luckMember == null || coinCarveUpActivityPeriods.luckMember.getNickName() == null ||
                coinCarveUpActivityPeriods.status >= 2) ? View.GONE : View.VISIBLE);
        // The avatar and texts are filled whenever a lucky member exists, even when the row above
        // was hidden.
        if (coinCarveUpActivityPeriods.luckMember != null) {
            FrescoUtil.setImage(mAvatarIv, coinCarveUpActivityPeriods.luckMember.headImage);

//         手气NO.1: 昵称
            content = String.format("手气NO.1: %s", coinCarveUpActivityPeriods.luckMember.getNickName());
            SpannableString nickNameString = new SpannableString(content);
            // Offset 7 is the length of the "手气NO.1:" prefix, so the enlarged span covers the
            // space and the nickname.
            nickNameString.setSpan(new AbsoluteSizeSpan(45), 7, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvNO1.setText(nickNameString);

            content = String.format("获得FEXC: %sFEXC", MoneyUtil.peachToStrNoZero(coinCarveUpActivityPeriods.luckMember.memberGetCoin));
            SpannableString getCoinString = new SpannableString(content);
            // Offset 6 falls on the colon of the seven-character "获得FEXC:" prefix. From there to
            // the end, the colon, space, amount and unit are coloured and enlarged.
            getCoinString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 6, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            getCoinString.setSpan(new AbsoluteSizeSpan(45), 6, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvGetCoin.setText(getCoinString);
        }
        // Shows the missing member count. For example, 10 required minus 3 joined gives 7.
        mTvNeedUserNum.setText(String.format("还差%s人,就等你来分FEXC了~", coinCarveUpActivityPeriods.joinMemberNum - coinCarveUpActivityPeriods.hasJoinMemberCount));

        // joinList must be non-null here, since its size is read without a check.
        mLlJoinList.setVisibility(coinCarveUpActivityPeriods.joinList.size() > 0 ? View.VISIBLE : View.GONE);
        mCoinStalJoinAdapter.setStats(coinCarveUpActivityPeriods.status);
        mCoinStalJoinAdapter.setNewData(coinCarveUpActivityPeriods.joinList);
        mTvJoinTitle.setText(coinCarveUpActivityPeriods.status < 2 ? "看看本期还有哪些小伙伴参加" : "人品大揭晓");
        // The invite row appears only while status is below 2 and at least one member has joined.
        mLlInvitation.setVisibility(coinCarveUpActivityPeriods.status < 2 && coinCarveUpActivityPeriods.joinList.size() > 0 ? View.VISIBLE : View.GONE);
        //如果未开奖则显示刷新按钮
        mTvRefresh.setVisibility(coinCarveUpActivityPeriods.status < 2 ? View.VISIBLE : View.GONE);
        // The full-history link is shown only to a logged-in user.
        mTvAllHis.setVisibility(SessionUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);

        // Status 0 labels the button as a join; any other status labels it as an invite, which
        // matches the split in invitation().
        mTvInvitation.setText(coinCarveUpActivityPeriods.status == 0 ? "马上参加" : "马上邀请");
        // Status values outside 0–4 leave the join button as the previous render set it.
        switch (coinCarveUpActivityPeriods.status) {
            case 0:
                mTvJoin.setText(String.format("%sFEXC参与", MoneyUtil.peachToStrNoZero(mCoinCarveUpActivity.coinNum)));
                mTvJoin.setBackground(getResources().getDrawable(R.drawable.btn_red_radius_selector));
                break;
            case 1:
                mTvJoin.setText("等待开奖");
                mTvJoin.setBackground(getResources().getDrawable(R.drawable.btn_gray_radius));
                break;
            case 2:
            case 3:
            case 4:
                mTvJoin.setText("参加最新一期");
                mTvJoin.setBackground(getResources().getDrawable(R.drawable.btn_red_radius_selector));
                //显示去参加最新一期
                mTvMostCoin.setText("本期已结束，您可以去参加最新一期");
                break;
            default:
                break;
        }
    }

    /**
     * At most the first three winners are shown, with unused slots hidden. An empty list hides
     * the section.
     */
    public void setCarveUp(List<CoinUser> carveUp) {
        // The first winner's text is always set when the list is non-empty, but mTvLastOne's
        // visibility is never changed here and stays as the layout defines it.
        if (carveUp.size() != 0) {
            mLlLastHis.setVisibility(View.VISIBLE);
            if (carveUp.size() == 1) {
                // With exactly one entry, both conditions evaluate to GONE, which hides the second
                // and third slots.
                mTvLastTwo.setVisibility(carveUp.size() > 1 ? View.VISIBLE : View.GONE);
                mTvLastThree.setVisibility(carveUp.size() > 2 ? View.VISIBLE : View.GONE);
                mTvLastOne.setText(MoneyUtil.peachToStrNoZero(carveUp.get(0).memberGetCoin));
            } else if (carveUp.size() == 2) {
                mTvLastTwo.setVisibility(carveUp.size() > 1 ? View.VISIBLE : View.GONE);
                mTvLastThree.setVisibility(carveUp.size() > 2 ? View.VISIBLE : View.GONE);
                mTvLastOne.setText(MoneyUtil.peachToStrNoZero(carveUp.get(0).memberGetCoin));
                mTvLastTwo.setText(MoneyUtil.peachToStrNoZero(carveUp.get(1).memberGetCoin));
            } else {
                // Any list longer than three shows only its first three entries.
                mTvLastTwo.setVisibility(View.VISIBLE);
                mTvLastThree.setVisibility(View.VISIBLE);
                mTvLastOne.setText(MoneyUtil.peachToStrNoZero(carveUp.get(0).memberGetCoin));
                mTvLastTwo.setText(MoneyUtil.peachToStrNoZero(carveUp.get(1).memberGetCoin));
                mTvLastThree.setText(MoneyUtil.peachToStrNoZero(carveUp.get(2).memberGetCoin));
            }

        } else {
            mLlLastHis.setVisibility(View.GONE);
        }
    }

    /**
     * 点击参与
     */
    @OnClick(R.id.tvJoin)
    protected void joinCoinCarveUpActivity() {
        // Only status 0 starts the paid join, and only after the login check passes. Any other
        // status, including 1, reloads the newest period by passing null.
        if (mCoinCarveUpActivityPeriods.status == 0) {
            if (UiUtils.checkUserLogin(getActivity())) {
                reloadBalance();
            }
        } else {
            reloadData(null);
        }

    }

    @OnClick(R.id.tvInvitation)
    protected void invitation() {
        // At status 0 the invite button acts exactly like the join button; otherwise it opens
        // sharing.
        if (mCoinCarveUpActivityPeriods.status == 0) {
            joinCoinCarveUpActivity();
        } else {
            share();
        }
    }

    /**
     * 分享
     */
    @OnClick(R.id.tvShare)
    protected void share() {
        // Sharing requires login because the link is built from the period's activity id, the
        // period id and the user's invitation code. The text quotes the selected activity's
        // maximum payout.
        if (UiUtils.checkUserLogin(getActivity())) {
            User loginUser = SessionUtil.getInstance().getLoginUser();
            ShareUtils.showShareDialog(getActivity(), "FEXC神偷", String.format("人品如何一试便知，最高可得%sFEXC，快来沸腾生态拼人品吧！", MoneyUtil.peachToStrNoZero(mCoinCarveUpActivity.maxGetCoin)),
                    null, "https://m.shop.example/pt/" + mCoinCarveUpActivityPeriods.activityId + "/" + mCoinCarveUpActivityPeriods.periodsId + "/" + loginUser.invitationCode, ShareDialog.SHARE_COIN);
        }
    }


    /**
     * 是否参与信息框
     */
    private void showJoinDialog() {
        final WJDialog dialog = new WJDialog(getActivity());
        // The dialog is shown before its texts are set. Confirm dismisses it first and then sends
        // the join request.
        dialog.show();
        dialog.setTitle("请确认是否参与");
        dialog.setContentText("请你确认是否使用FEXC参与");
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


    /**
     * 不满足条件信息框
     */
    private void showCoinNumDialog() {
        final WJDialog dialog = new WJDialog(getActivity());
        dialog.show();
        dialog.setContentText("您的FEXC不足，暂无法参与该活动");
        dialog.setConfirmText("确定");
        // Not cancellable, so only the confirm button closes it.
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 参与活动参与
     */
    private void join() {
        // This uses the selected activity's id together with the shown period's id. On success,
        // refresh reloads that same period so the new joined count appears.
        APIManager.startRequest(mService.joinCoinCarveUpActivity(mCoinCarveUpActivity.activityId, mCoinCarveUpActivityPeriods.periodsId), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    @OnClick(R.id.tvRefresh)
    protected void refresh() {
        // This reloads the period already on screen rather than the newest one, so its progress
        // and status update in place.
        reloadData(mCoinCarveUpActivityPeriods.periodsId);
    }

    /**
     * 所有神偷历史
     */
    @OnClick(R.id.tvAllHis)
    protected void allHistory() {
        Intent intent = new Intent(getActivity(), CoinActivityRecordActivity.class);
        // The history screen receives a type extra of 1.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 活动规则
     */
    @OnClick(R.id.tvRule)
    protected void rule() {
        if (mCoinRule == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), WebDataActivity.class);
        // The rule content goes to the web page under the "data" key, with a fixed title.
        intent.putExtra("data", mCoinRule.rule);
        intent.putExtra("title", "活动规则");
        startActivity(intent);
    }

    @OnClick(R.id.tvGoMain)
    protected void goMain() {
        // Posts a MsgStatus with code 4 on the default bus; this fragment has no handler for that
        // event itself.
        EventBus.getDefault().post(new MsgStatus(4));
    }

    /**
     * 刷新页面
     */
    private void reloadData(String periodsId) {
        // With no selected activity, the empty state is shown and no request is sent.
        if (mCoinCarveUpActivity == null) {
            showNoData();
        } else {
            APIManager.startRequest(mService.getCoinCarveUpActivityPeriods(mCoinCarveUpActivity.activityId, periodsId), new BaseRequestListener<CoinCarveUpActivityPeriods>(mRefreshLayout) {
                @Override
                public void onSuccess(CoinCarveUpActivityPeriods result) {
                    super.onSuccess(result);
                    // A reply that lacks either the activity id or the period id counts as no data
                    // rather than being rendered.
                    if (!TextUtils.isEmpty(result.activityId) && !TextUtils.isEmpty(result.periodsId)) {
                        setData(result);
                    } else {
                        showNoData();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A failed request also switches to the empty state, hiding any period shown
                    // before.
                    showNoData();
                }
            });
            // The winners request is independent of the period request, and either may finish
            // first.
            if (!SessionUtil.getInstance().isLogin()) {
                //未登录时隐藏中奖记录
                mLlLastHis.setVisibility(View.GONE);
            } else {
                //获取中奖记录
                APIManager.startRequest(mService.getCarveUpSuccessList(mCoinCarveUpActivity.activityId), new BaseRequestListener<List<CoinUser>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(List<CoinUser> result) {
                        super.onSuccess(result);
                        setCarveUp(result);
                    }
                });
            }
        }

    }

    private void showNoData() {
        // This is the inverse of the first two visibility changes in setData, which swap the
        // content back in.
        mLlStealContent.setVisibility(View.GONE);
        mLayoutNodata.setVisibility(View.VISIBLE);
    }

    /**
     * 刷新余额
     */
    private void reloadBalance() {
        // Compares the available coins with the period's entry price. For example, 50 available
        // against a price of 100 opens the insufficient-coins dialog, while an equal amount opens
        // the confirm dialog.
        APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>(mRefreshLayout) {
            @Override
            public void onSuccess(ProfitData profitData) {
                if (profitData.availableCoin < mCoinCarveUpActivityPeriods.coinNum) {
                    showCoinNumDialog();
                } else {
                    showJoinDialog();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters in the view teardown to match the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(EventMessage message) {
        // Login and logout both trigger a full reload, because the winners list, the history link
        // and the join checks depend on login state.
        switch (message.getEvent()) {
            case loginSuccess:
            case logout:
                initData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the activity list and config, which resets the selection to the
        // first activity.
        initData();
    }
}
