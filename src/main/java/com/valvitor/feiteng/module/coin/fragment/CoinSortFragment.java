/*
 * Shows a paged coin leaderboard for a selectable period. The top three entries fill a header
 * view, the rest fill a list, and the logged-in user's own rank appears in a panel inside that
 * header. getData(true) refetches the period config and reloads page 1, while later pages are
 * appended; getSortConfig decides which period buttons are live and sets the rank cap. selectType
 * copies one config entry's type and cap before reloading, and EventBus login and logout events
 * refresh or hide the user's panel.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.module.coin.adapter.CoinSortAdapter;
import com.valvitor.feiteng.shared.basic.BaseListFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinUser;
import com.valvitor.feiteng.shared.bean.SortConfig;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜
 */
public class CoinSortFragment extends BaseListFragment {

    @BindView(R.id.rbDay)
    RadioButton mRbDay;
    @BindView(R.id.rbWeek)
    RadioButton mRbWeek;
    @BindView(R.id.rbMonth)
    RadioButton mRbMonth;
    @BindView(R.id.rbTotal)
    RadioButton mRbTotal;
    @BindView(R.id.rgDate)
    RadioGroup mRgDate;
    /**
     * Placeholders that stand in for the week, month and total buttons when the config disables
     * that period; they have no click binding.
     */
    @BindView(R.id.rbNullWeek)
    RadioButton mRbNullWeek;
    @BindView(R.id.rbNullMonth)
    RadioButton mRbNullMonth;
    @BindView(R.id.rbNullTotal)
    RadioButton mRbNullTotal;
    private CoinSortAdapter mAdapter = new CoinSortAdapter();

    private SimpleDraweeView mAvatarIvTwo;
    private SimpleDraweeView mAvatarIvOne;
    private SimpleDraweeView mAvatarIvThree;

    private TextView mTvNameTwo, mTvPhoneTwo, mTvNameOne, mTvPhoneOne, mTvNameThree, mTvPhoneThree, mTvMineNumber, mTvNickName;
    private FrameLayout mFlMineSort;
    private TextView mTvMineCoin;
    private SimpleDraweeView mAvatarIv;
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * Page last requested; getData sets it to 1 on a reload, increments it for load-more, and
     * undoes the increment if that request fails.
     */
    private int mPage;
    /**
     * Period sent with the list request; it starts as "day" so the first load works before any
     * config arrives, and selectType later replaces it with a config entry's type.
     */
    private String mType = "day";
    /**
     * Config entries by fixed position: indices 0 to 3 back the day, week, month and total
     * buttons. Stays null until a response with more than three entries arrives.
     */
    private List<SortConfig> sortConfigList;
    /**
     * Rank cap; -1 means no cap is known yet, and setHeaderData then prints the raw rank.
     */
    private long mSortMaxNum = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Registered here and unregistered in onDestroyView, so each view creation registers once;
        // registering again without the matching unregister makes EventBus throw.
        EventBus.getDefault().register(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void getSortConfig() {
        APIManager.startRequest(mService.getSortConfig(), new BaseRequestListener<List<SortConfig>>() {

            @Override
            public void onSuccess(List<SortConfig> result) {
                super.onSuccess(result);
                // The cap is seeded from entry 0 only while it is still -1, so the refetch
                // triggered by selectType does not overwrite the cap that selection just set.
                if (mSortMaxNum == -1 && result != null && !result.isEmpty()) {
                    // 初始化排名上限
                    mSortMaxNum = result.get(0).maxNum;
                }

                // Needs at least four entries because indices 1 to 3 are read below; with three or
                // fewer, the buttons keep their current state and sortConfigList is left
                // unchanged.
                if (result == null || result.size() <= 3) return;
                sortConfigList = result;

                // Week, month and total each show their real button when status is 1 and their
                // placeholder otherwise, so exactly one of each pair is visible.
                mRbWeek.setVisibility(result.get(1).status == 1 ? View.VISIBLE : View.GONE);
                mRbMonth.setVisibility(result.get(2).status == 1 ? View.VISIBLE : View.GONE);
                mRbTotal.setVisibility(result.get(3).status == 1 ? View.VISIBLE : View.GONE);

                mRbNullWeek.setVisibility(result.get(1).status == 1 ? View.GONE : View.VISIBLE);
                mRbNullMonth.setVisibility(result.get(2).status == 1 ? View.GONE : View.VISIBLE);
                mRbNullTotal.setVisibility(result.get(3).status == 1 ? View.GONE : View.VISIBLE);

            }
        });

    }

    @Override
    public void initView() {
        super.initView();

        // Each view replaces the header. setHeaderData later writes into the views captured by
        // createHeaderView.
        mAdapter.setHeaderView(createHeaderView());
    }

    @OnClick({R.id.rbDay, R.id.rbWeek, R.id.rbMonth, R.id.rbTotal})
    protected void selectType(View view) {
        // config not loaded yet
        if (sortConfigList == null) {
            return;
        }
        // The button id picks a config index (day 0, week 1, month 2, total 3). Type and cap come
        // from the same entry, so the cap always matches the period shown.
        switch (view.getId()) {
            case R.id.rbTotal:
                mType = sortConfigList.get(3).type;
                mSortMaxNum = sortConfigList.get(3).maxNum;

                break;
            case R.id.rbMonth:
                mType = sortConfigList.get(2).type;
                mSortMaxNum = sortConfigList.get(2).maxNum;

                break;
            case R.id.rbWeek:
                mType = sortConfigList.get(1).type;
                mSortMaxNum = sortConfigList.get(1).maxNum;

                break;
            case R.id.rbDay:
                mType = sortConfigList.get(0).type;
                mSortMaxNum = sortConfigList.get(0).maxNum;

                break;
            default:
                mType = sortConfigList.get(0).type;
                mSortMaxNum = sortConfigList.get(0).maxNum;

                break;

        }

        // Reloads from page 1 with the new type; getData(true) also refetches the config, which
        // keeps this cap because it is no longer -1.
        getData(true);

    }

    /**
     * Inflates the header and keeps its podium and own-rank views in fields, so setHeaderData can
     * fill them after each first-page load.
     */
    private View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_fragment_coin, null, false);
        mAvatarIvTwo = view.findViewById(R.id.avatarIvTwo);
        mAvatarIvOne = view.findViewById(R.id.avatarIvOne);
        mAvatarIvThree = view.findViewById(R.id.avatarIvThree);

        mTvNameTwo = view.findViewById(R.id.tvNameTwo);
        mTvPhoneTwo = view.findViewById(R.id.tvPhoneTwo);

        mTvNameOne = view.findViewById(R.id.tvNameOne);
        mTvPhoneOne = view.findViewById(R.id.tvPhoneOne);

        mTvNameThree = view.findViewById(R.id.tvNameThree);
        mTvPhoneThree = view.findViewById(R.id.tvPhoneThree);

        mFlMineSort = view.findViewById(R.id.flMineSort);
        mTvMineNumber = view.findViewById(R.id.tvMineNumber);
        mTvNickName = view.findViewById(R.id.tvNickName);
        mTvMineCoin = view.findViewById(R.id.tvMineCoin);

        mAvatarIv = view.findViewById(R.id.avatarIv);

        return view;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean init) {
        // A reload resets to page 1 and refetches the config. The config and list requests run
        // concurrently, so the list may render before the cap is known.
        if (init) {
            getSortConfig();
            mPage = 1;
        } else {
            mPage++;
        }
        APIManager.startRequest(mService.getSortList(mPage, 20, mType), new BaseRequestListener<PaginationEntity<CoinUser, CoinUser>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CoinUser, CoinUser> result) {
                super.onSuccess(result);
                if (mPage == 1) {
                    setHeaderData(result);
                    List<CoinUser> datas = new ArrayList<>();
                    // Entries 0 to 2 go to the header, so only index 3 onward enters the list: a
                    // 20-entry first page gives 17 list rows, and three or fewer entries give an
                    // empty list.
                    if (result.list.size() > 2) {

                        for (int i = 3; i < result.list.size(); i++) {
                            datas.add(result.list.get(i));
                        }
                    }

                    mAdapter.setNewData(datas);
                    // Scrolls back to the top so that a period switch starts at the header.
                    mRecyclerView.scrollToPosition(0);
                } else {
                    // Later pages are appended whole, since only the first page feeds the header.
                    mAdapter.addData(result.list);
                }
                // Stops load-more once the returned page reaches totalPage; otherwise it re-arms
                // load-more for the next scroll.
                if (result.page >= result.totalPage) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                //排行榜的数据 ex是当前登录用户的信息   list是排行榜数据列表
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back a load-more's increment so the next attempt asks for the same page
                // again; a reload keeps mPage at 1.
                if (!init) mPage--;
            }
        });

    }

    private void setHeaderData(PaginationEntity<CoinUser, CoinUser> result) {
        // With fewer than three entries the header is left untouched, including the previous
        // own-rank panel.
        if (result.list.size() >= 3) {
            // The own-rank panel is shown only to a logged-in user, and its data comes from
            // result.ex.
            mFlMineSort.setVisibility(SessionUtil.getInstance().isLogin() ? View.VISIBLE : View.GONE);

            FrescoUtil.setImage(mAvatarIvOne, result.list.get(0).headImage);
            FrescoUtil.setImage(mAvatarIvTwo, result.list.get(1).headImage);
            FrescoUtil.setImage(mAvatarIvThree, result.list.get(2).headImage);
            FrescoUtil.setImage(mAvatarIv, result.ex.headImage);


            mTvNameOne.setText(result.list.get(0).nickName);
            mTvNameTwo.setText(result.list.get(1).nickName);
            mTvNameThree.setText(result.list.get(2).nickName);


            mTvNickName.setText(result.ex.getSortNickName());

            mTvPhoneOne.setText(result.list.get(0).phone);
            mTvPhoneTwo.setText(result.list.get(1).phone);
            mTvPhoneThree.setText(result.list.get(2).phone);

            mTvMineCoin.setText(MoneyUtil.peachToStrNoZero(result.ex.availableCoin));
            // Ranks beyond the cap are shown as "cap+": with mSortMaxNum 100 and sortIndex 150 the
            // text is "100+", while sortIndex 42 shows "42". Until the config sets
            // the cap, ranks show uncapped.
            mTvMineNumber.setText(mSortMaxNum != -1 && result.ex.sortIndex > mSortMaxNum ? String.format("%s+", mSortMaxNum) : String.valueOf(result.ex.sortIndex));
        }

    }

    @Override

    public int getContentLayoutRes() {
        return R.layout.fragment_number;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(EventMessage event) {
        switch (event.getEvent()) {
            case logout:
                // Logout only hides the own-rank panel; the list stays as loaded.
                mFlMineSort.setVisibility(View.GONE);
                break;
            case loginSuccess:
                // Login reloads from page 1 so the panel shows the new user's rank.
                getData(true);
                break;

        }
    }

    @Override
    public View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_cart, null, false);

        TextView tvNoData = view.findViewById(R.id.tvNoData);
        tvNoData.setText("暂时还没有活动，去别的地方逛逛吧");

        View tvGoMain = view.findViewById(R.id.tvGoMain);
        tvGoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Posts a MsgStatus event with code 4 for other subscribers to act on; this
                // fragment does nothing else on the tap.
                EventBus.getDefault().post(new MsgStatus(4));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
