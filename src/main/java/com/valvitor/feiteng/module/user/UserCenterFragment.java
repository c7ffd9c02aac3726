/*
 * Builds the "me" tab from the session user and three requests: the link grid, the fresh user info
 * and the coin balance. loadData is the one refresh path. It runs on resume while the tab is
 * visible, when the tab is shown again, on pull-to-refresh and on login or logout events. It first
 * draws the session user, or an empty User when logged out, so old figures are cleared before any
 * reply arrives. Taps go through open, which starts a screen only after the login check; orders
 * and records are told apart by a "status" or "type" extra.
 */
package com.valvitor.feiteng.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.address.AddressListActivity;
import com.valvitor.feiteng.module.order.OrderListActivity;
import com.valvitor.feiteng.module.order.RefundListActivity;
import com.valvitor.feiteng.module.redPacket.RedPacketListActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.MeLink;
import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.bean.User;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.ItemWithIcon;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;
import com.valvitor.feiteng.shared.service.contract.IUserService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

/**
 * The "me" tab: the user with level and figures, order shortcuts, sign-in and the links grid.
 * Every tap asks for a login first.
 */
public class UserCenterFragment extends BaseFragment {
    /**
     * Parallel to LINK_SCREENS: a link whose target sits at index i opens the screen at the same
     * index, so both arrays must keep the same order and length.
     */
    private static final String[] LINK_TARGETS = {"redPacket", "qrcode", "address", "subscribe"};
    private static final Class<?>[] LINK_SCREENS = {RedPacketListActivity.class, QRCodeActivity.class,
            AddressListActivity.class, SubscribeUsActivity.class};

    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.avatarIv)
    SimpleDraweeView mAvatarIv;
    @BindView(R.id.nicknameTv)
    TextView mNicknameTv;
    @BindView(R.id.pointTv)
    TextView mPointTv;
    @BindView(R.id.balanceTv)
    TextView mBalanceTv;
    @BindView(R.id.orderUnpayCmp)
    ItemWithIcon mOrderUnpayCmp;
    @BindView(R.id.orderPaidCmp)
    ItemWithIcon mOrderPaidCmp;
    @BindView(R.id.orderDispatchedCmp)
    ItemWithIcon mOrderDispatchedCmp;
    @BindView(R.id.orderCommentCmp)
    ItemWithIcon mOrderCommentCmp;
    @BindView(R.id.orderServiceCmp)
    ItemWithIcon mOrderServiceCmp;
    @BindView(R.id.ivSign)
    ImageView mIvSign;
    @BindView(R.id.layoutMoney)
    LinearLayout mLayoutMoney;
    @BindView(R.id.pointLayout)
    LinearLayout mPointLayout;
    @BindView(R.id.balanceLayout)
    LinearLayout mBalanceLayout;
    @BindView(R.id.viewMoreOrderLayout)
    LinearLayout mViewMoreOrderLayout;
    @BindView(R.id.tvScore)
    TextView mTvScore;
    @BindView(R.id.layoutScore)
    LinearLayout mLayoutScore;
    @BindView(R.id.layoutPeach)
    LinearLayout mLayoutPeach;
    @BindView(R.id.tvPeach)
    TextView mTvPeach;
    @BindView(R.id.barPading)
    View mBarPading;
    @BindView(R.id.tvMember)
    TextView mTvMember;
    @BindView(R.id.ivMember)
    ImageView mIvMember;
    @BindView(R.id.rvMeLinks)
    RecyclerView mRvMeLinks;

    /**
     * Rows come from the getMeLinks reply and are drawn as a title and a remote icon.
     */
    private final BaseQuickAdapter<MeLink, BaseViewHolder> mLinkAdapter = new BaseQuickAdapter<MeLink, BaseViewHolder>(R.layout.item_me_link) {
        @Override
        protected void convert(BaseViewHolder helper, MeLink item) {
            helper.setText(R.id.tvTitle, item.title);
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivIcon), item.icon);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        ButterKnife.bind(this, view);
        // The padding view is given the status bar's height.
        mBarPading.getLayoutParams().height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        // Registered here and unregistered in onDestroyView, so each created view is paired with
        // one registration.
        EventBus.getDefault().register(this);
        // Four links per row.
        mRvMeLinks.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRvMeLinks.setAdapter(mLinkAdapter);
        mLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // A target not in LINK_TARGETS gives -1, and the tap does nothing.
                int index = Arrays.asList(LINK_TARGETS).indexOf(mLinkAdapter.getItem(position).target);
                if (index >= 0) {
                    open(LINK_SCREENS[index]);
                }
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        return view;
    }

    /** Reloads each time the screen comes back while this tab shows, so changes made on other screens show. */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            loadData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // A tab switched by hide and show gets no onResume, so showing it again reloads here.
        if (!hidden) {
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering with the view stops events reaching a fragment whose views are no longer
        // bound.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(EventMessage event) {
        switch (event.getEvent()) {
            // Both events change who is in the session, so the whole tab is redrawn; other events
            // are ignored.
            case loginSuccess:
            case logout:
                loadData();
                break;
        }
    }

    private void loadData() {
        IUserService service = AccountHelper.service();
        // Links load whether or not anyone is logged in.
        APIManager.startRequest(service.getMeLinks(), new BaseRequestListener<List<MeLink>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<MeLink> result) {
                mLinkAdapter.setNewData(result);
            }
        });
        User user = SessionUtil.getInstance().getLoginUser();
        // Drawing an empty User when logged out resets every field to its default instead of
        // keeping the last account's figures.
        showUser(user == null ? new User() : user);
        // The coin figure is reset before its request and stays "0" when logged out or when the
        // request fails.
        mTvPeach.setText("0");
        if (user == null) {
            // Replaces the empty nickname with the login prompt and skips the two requests that
            // need an account.
            mNicknameTv.setText("登录/注册");
            return;
        }
        APIManager.startRequest(service.getUserInfo(), new BaseRequestListener<User>(mRefreshLayout) {
            @Override
            public void onSuccess(User result) {
                // Replaces the session-based figures with the server's; the session copy itself is
                // not changed.
                showUser(result);
            }
        });
        APIManager.startRequest(ServiceManager.getInstance().createService(IBalanceService.class).get(),
                new BaseRequestListener<ProfitData>(mRefreshLayout) {
                    @Override
                    public void onSuccess(ProfitData result) {
                        // availableCoin from the balance service, formatted the same way as peach
                        // records.
                        mTvPeach.setText(MoneyUtil.peachToStrNoZero(result.availableCoin));
                    }
                });
    }

    private void showUser(User user) {
        FrescoUtil.setImageSmall(mAvatarIv, user.headImage);
        mNicknameTv.setText(user.nickName);
        UiUtils.setUserLevel(user.level, mIvMember);
        mTvMember.setText(user.levelName);
        mTvScore.setText(String.valueOf(user.score));
        mPointTv.setText(String.valueOf(user.point));
        mBalanceTv.setText(MoneyUtil.centToYuanStrNoZero(user.balance));
        // orderCount is read by position against this order, so it must hold at least five
        // entries; a null array shows 0 on all five items.
        ItemWithIcon[] items = {mOrderUnpayCmp, mOrderPaidCmp, mOrderDispatchedCmp, mOrderCommentCmp, mOrderServiceCmp};
        for (int i = 0; i < items.length; i++) {
            items[i].setCount(user.orderCount == null ? 0 : user.orderCount[i]);
        }
    }

    private void open(Intent intent) {
        // checkUserLogin decides; when it returns false, nothing is started.
        if (UiUtils.checkUserLogin(getActivity())) {
            startActivity(intent);
        }
    }

    private void open(Class<?> screen) {
        open(new Intent(getActivity(), screen));
    }

    private void viewOrders(int status) {
        // The status value goes unchanged in the "status" extra: 0 to 3 from the four order items
        // and -1 from the more row.
        open(new Intent(getActivity(), OrderListActivity.class).putExtra("status", status));
    }

    private void viewRecords(String type) {
        // The type string is the one RecordListActivity uses to choose its title, request and
        // formatting.
        open(new Intent(getActivity(), RecordListActivity.class).putExtra("type", type));
    }

    @OnClick({R.id.avatarIv, R.id.layoutInfo, R.id.ivSetting})
    void viewProfile() {
        open(ProfileActivity.class);
    }

    @OnClick(R.id.orderUnpayCmp)
    void viewOrderUnpayList() {
        viewOrders(0);
    }

    @OnClick(R.id.orderPaidCmp)
    void viewOrderPaidList() {
        viewOrders(1);
    }

    @OnClick(R.id.orderDispatchedCmp)
    void viewOrderDispatchedList() {
        viewOrders(2);
    }

    @OnClick(R.id.orderCommentCmp)
    void viewOrderWaitCommentList() {
        viewOrders(3);
    }

    @OnClick(R.id.viewMoreOrderLayout)
    void viewOrderAllList() {
        viewOrders(-1);
    }

    @OnClick(R.id.orderServiceCmp)
    void viewOrderServiceList() {
        // Refunds open their own list rather than an order status.
        open(RefundListActivity.class);
    }

    @OnClick(R.id.ivSign)
    void onViewClicked() {
        // Checks login itself because it sends a request instead of opening a screen.
        if (!UiUtils.checkUserLogin(getActivity())) {
            return;
        }
        APIManager.startRequest(AccountHelper.service().sign(), new BaseRequestListener<User>(getActivity()) {
            @Override
            public void onSuccess(User result) {
                ToastUtil.error("签到成功");
                // Only the score field is updated from the reply; the other figures wait for the
                // next reload.
                mTvScore.setText(String.valueOf(result.score));
            }
        });
    }

    @OnClick({R.id.pointLayout, R.id.layoutPeach})
    void viewProfit(View view) {
        // Point and peach share one handler and are told apart by the id of the tapped view.
        viewRecords(view.getId() == R.id.pointLayout ? "point" : "peach");
    }

    @OnClick(R.id.balanceLayout)
    void viewBalance() {
        viewRecords("balance");
    }

    @OnClick(R.id.layoutScore)
    void viewPointList() {
        viewRecords("score");
    }

    @OnClick(R.id.ivMember)
    void blackCardBelong() {
        open(BlackCardBelongActivity.class);
    }
}
