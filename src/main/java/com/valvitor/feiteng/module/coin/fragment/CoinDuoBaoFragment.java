/*
 * Lists coin "duobao" activities in a recycler, with a banner header and a footer that links to
 * history. getData sends the banner request and the activity-list request side by side, while
 * initData, which runs again on every resume, loads the rule config that the header's rule button
 * opens. To join from a list item, the user must pass a login check and the item must have status
 * 0. The fragment then fetches the balance and compares it with the item's coinNum, and shows
 * either an insufficient-coin dialog or a confirm dialog. Confirming sends the join request and
 * reloads everything. EventBus is registered in onCreateView and unregistered in onDestroyView,
 * and login or logout events trigger a reload.
 */
package com.valvitor.feiteng.module.coin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.blankj.utilcode.utils.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.module.coin.activity.CoinDuoBaoActivityHistoryActivity;
import com.valvitor.feiteng.module.coin.activity.CoinDuoBaoDetailActivity;
import com.valvitor.feiteng.module.coin.adapter.CoinDuoBaoAdapter;
import com.valvitor.feiteng.module.page.WebDataActivity;
import com.valvitor.feiteng.shared.basic.BaseListFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CoinDuoBao;
import com.valvitor.feiteng.shared.bean.CoinDuoBaoBanner;
import com.valvitor.feiteng.shared.bean.CoinRule;
import com.valvitor.feiteng.shared.bean.ProfitData;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IBalanceService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;
import com.valvitor.feiteng.shared.util.CarouselUtil;
import com.valvitor.feiteng.shared.util.ConvertUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;
import com.valvitor.feiteng.shared.util.UiUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CoinDuoBaoFragment extends BaseListFragment {

    private CoinDuoBaoAdapter mAdapter = new CoinDuoBaoAdapter();
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    private IBalanceService mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);
    /**
     * Assigned only in createHeaderView. The banner request's success callback uses it directly.
     */
    private ConvenientBanner convenientBanner;
    private TextView mTvHistory;
    /**
     * Stays null until the config request succeeds, and rule clicks are ignored until then.
     */
    private CoinRule mCoinRule;


    public CoinDuoBaoFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView. Login and logout events reload the list while
        // its view is alive.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // createHeaderView assigns convenientBanner, which the banner request writes to. The header
        // must exist before getData runs.
        mAdapter.setHeaderView(createHeaderView());
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background));
    }

    @Override
    public void initData() {
        super.initData();
        // The "duobao" key selects which activity's config is loaded. Because onResume calls
        // initData, the rule is fetched again each time the fragment resumes.
        APIManager.startRequest(mService.getCoinActivityConfig("duobao"), new BaseRequestListener<CoinRule>(mRefreshLayout) {
            @Override
            public void onSuccess(CoinRule result) {
                super.onSuccess(result);
                mCoinRule = result;
            }
        });
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        CoinDuoBao item = mAdapter.getItem(position);
        // The null check skips positions that have no data item.
        if (item != null) {
            // Only the join button goes to the join flow. A click on any other view of the row
            // opens the detail screen with both the activity id and the period id.
            switch (view.getId()) {
                case R.id.tvJoin:
                    joinDuoBaoPeriods(item);
                    break;
                default:
                    Intent intent = new Intent(getActivity(), CoinDuoBaoDetailActivity.class);
                    intent.putExtra("activityId", item.activityId);
                    intent.putExtra("periodsId",item.periodsId);
                    startActivity(intent);
                    break;
            }

        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is ignored: both requests always fetch the full set, which matches isLoadMore
        // returning false.
        reloadCoinDuoBaoBannerList();
        reLoadData();
    }

    private void reLoadData() {
        APIManager.startRequest(mService.getCoinDuoBaoActivity(), new BaseRequestListener<List<CoinDuoBao>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<CoinDuoBao> result) {
                super.onSuccess(result);
                ToastUtil.hideLoading();
                // The old footer is removed before a new one may be added, so repeated reloads
                // don't stack footers. For example, an empty result leaves no history link at all.
                mAdapter.removeAllFooterView();
                mAdapter.setNewData(result);
                if (result.size() > 0)
                    mAdapter.addFooterView(createFooterView());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }

    private void reloadCoinDuoBaoBannerList() {
        APIManager.startRequest(mService.getCoinDuoBaoBannerList(), new BaseRequestListener<List<CoinDuoBaoBanner>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<CoinDuoBaoBanner> result) {
                super.onSuccess(result);
                ToastUtil.hideLoading();
                // An empty banner list hides the banner, and one or more entries shows it before
                // the carousel is filled.
                convenientBanner.setVisibility(result.size() > 0 ? View.VISIBLE : View.GONE);
                CarouselUtil.initCarousel(convenientBanner, result, R.drawable.icon_page_indicator_focused_white);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }

    private View createHeaderView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_fragment_coin_doubao, null, false);
        convenientBanner = view.findViewById(R.id.imagesLayout);
        // The cast assumes the banner's parent in the header layout is a RelativeLayout; any other
        // parent would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) convenientBanner.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth();
        // The width is the full screen width, and the height comes from ConvertUtil given the 750
        // by 340 design size.
        layoutParams.height = ConvertUtil.convertHeight(getContext(), 750, 340);
        convenientBanner.setLayoutParams(layoutParams);
        view.findViewById(R.id.tvRule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // rules not loaded yet
                if (mCoinRule == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), WebDataActivity.class);
                intent.putExtra("data", mCoinRule.rule);
                intent.putExtra("title", "活动规则");
                startActivity(intent);

            }
        });
        return view;
    }

    private View createFooterView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_foot_fragment_coin_doubao, null, false);
        // Reassigned every time a footer is created, so it always refers to the footer most
        // recently added.
        mTvHistory = view.findViewById(R.id.tvHistory);
        mTvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CoinDuoBaoActivityHistoryActivity.class);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public boolean isLoadMore() {
        // Paging is turned off, so the whole list arrives from a single request.
        return false;
    }


    private void joinDuoBaoPeriods(CoinDuoBao duoBao) {
        // Only items with status 0 go on to the balance check. Any other status makes the join
        // click do nothing here.
        if (UiUtils.checkUserLogin(getActivity()) && duoBao.status == 0) {
            reloadBalance(duoBao);
        }
    }

    private void reloadBalance(CoinDuoBao duoBao) {
        APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>(mRefreshLayout) {
            @Override
            public void onSuccess(ProfitData profitData) {
                // The comparison uses availableCoin, not the total balance. For example, 5
                // available against a cost of 10 shows the insufficient dialog, while exactly 10
                // passes.
                if (profitData.availableCoin < duoBao.coinNum) {
                    showCoinNumDialog();
                } else {
                    boolean joined = duoBao.status == 1;
                    showJoinDialog(joined ? "请确认是否继续参与" : "请确认是否参与",
                            joined ? "您已参与本期活动，是否再次参与" : "请你确认是否使用FEXC参与", duoBao);

                }
            }
        });
    }

    private void showJoinDialog(String title, String content, CoinDuoBao duoBao) {
        final WJDialog dialog = new WJDialog(getActivity());
        dialog.show();
        dialog.setTitle(title);
        dialog.setContentText(content);
        dialog.setConfirmText("参与");
        dialog.setCancelText("取消");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first, then the join request starts with a loading
                // indicator.
                join(duoBao);
            }
        });
    }

    private void join(CoinDuoBao duoBao) {
        ToastUtil.showLoading(getContext());
        // This listener has no refresh layout. On success it calls getData(true), whose banner and
        // list callbacks hide the loading shown above.
        APIManager.startRequest(mService.joinDuoBaoPeriods(duoBao.activityId, duoBao.periodsId), new BaseRequestListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                getData(true);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure no reload follows, so the loading indicator must be hidden here.
                ToastUtil.hideLoading();
            }
        });
    }

    private void showCoinNumDialog() {
        final WJDialog dialog = new WJDialog(getActivity());
        dialog.show();
        dialog.setContentText("您的FEXC不足，暂无法参与该活动");
        dialog.setConfirmText("确定");
        // The dialog can't be cancelled, so it closes only through the confirm button.
        dialog.setCancelable(false);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so each recreated view
        // registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(EventMessage message) {
        // Only the login and logout events reload the list; every other event is ignored.
        switch (message.getEvent()) {
            case loginSuccess:
            case logout:
                getData(true);
                break;
        }

    }

    @Override
    public View getEmptyView() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_no_data_cart, null, false);
        ((TextView) view.findViewById(R.id.tvNoData)).setText("暂时还没有活动，去别的地方逛逛吧");
        view.findViewById(R.id.tvGoMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The message is handled by other subscribers; this fragment does not subscribe to
                // MsgStatus.
                EventBus.getDefault().post(new MsgStatus(4));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the rule config after returning from the detail, history or rule screens.
        initData();
    }
}
