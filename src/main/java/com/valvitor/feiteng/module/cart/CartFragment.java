/*
 * Cart screen used both as a MainActivity tab and inside CartActivity. When logged in it loads the
 * cart from ICartService; otherwise it shows an empty list. The checked flag on each CartItem is
 * the only selection state, and every change to it is followed by updateTotal, which recomputes
 * the total and the select-all button. The header toggles edit mode, which swaps the total and
 * checkout for delete. Checkout and delete send the checked rows' skuIds as comma-joined strings,
 * and login, logout and cart-amount events trigger a reload.
 */
package com.valvitor.feiteng.module.cart;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.auth.event.MsgStatus;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.CartItem;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.HeaderLayout;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.CartManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICartService;
import com.valvitor.feiteng.shared.util.FrescoUtil;
import com.valvitor.feiteng.shared.util.MoneyUtil;
import com.valvitor.feiteng.shared.util.SessionUtil;
import com.valvitor.feiteng.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车: the user's rows, each with a check; the total of the checked rows and 结算, or in edit mode
 * 删除.
 */
public class CartFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.headerLayout)
    HeaderLayout mHeaderLayout;
    @BindView(R.id.totalLayout)
    LinearLayout mTotalLayout;
    @BindView(R.id.totalTv)
    TextView mTotalTv;
    @BindView(R.id.nextBtn)
    TextView mNextBtn;
    @BindView(R.id.deleteBtn)
    TextView mDeleteBtn;
    @BindView(R.id.checkAll)
    TextView mCheckAllBtn;
    @BindView(R.id.layoutBottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.tvRatio)
    TextView mTvRatio;
    @BindView(R.id.barPading)
    View mBarPading;

    /**
     * Released in onDestroyView.
     */
    private Unbinder mUnbinder;
    /**
     * Only changes which bottom controls are visible; row checks are shared by both modes.
     */
    private boolean mEditMode;
    private final BaseQuickAdapter<CartItem, BaseViewHolder> mAdapter = new BaseQuickAdapter<CartItem, BaseViewHolder>(R.layout.item_goods) {
        @Override
        protected void convert(BaseViewHolder helper, CartItem item) {
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivThumb), item.thumb);
            helper.setText(R.id.tvName, item.name)
                    .setText(R.id.tvProperties, item.properties)
                    .setText(R.id.tvPrice, MoneyUtil.centToYuan¥StrNoZero(item.retailPrice))
                    .setText(R.id.tvQuantity, "×" + item.quantity)
                    .addOnClickListener(R.id.ivCheck);
            // Redraws the check from the model, so recycled rows don't keep another row's state.
            helper.getView(R.id.ivCheck).setSelected(item.checked);
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Registered for each view and unregistered in onDestroyView, so events arrive only while
        // the views exist.
        EventBus.getDefault().register(this);
        initView();
        getData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    private void initView() {
        mHeaderLayout.setTitle("购物车");
        // Only the standalone screen gets a back action; as a tab there is nothing to close.
        if (getActivity() instanceof CartActivity) {
            mHeaderLayout.setOnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getActivity().finish();
                }
            });
        }
        mHeaderLayout.setRightText("编辑");
        mHeaderLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the mode without touching checks or the total, so the rows
                // checked before are the ones the delete button removes.
                mEditMode = !mEditMode;
                mHeaderLayout.setRightText(mEditMode ? "完成" : "编辑");
                mTotalLayout.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
                mNextBtn.setVisibility(mEditMode ? View.GONE : View.VISIBLE);
                mDeleteBtn.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CartItem item = mAdapter.getItem(position);
                item.checked = !item.checked;
                // Redraws every row, then updateTotal refreshes the sum and the select-all state.
                mAdapter.notifyDataSetChanged();
                updateTotal();
            }
        });
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_no_data_cart, mRecyclerView, false);
        ((TextView) emptyView.findViewById(R.id.tvNoData)).setText("购物车还是空的");
        emptyView.findViewById(R.id.tvGoMain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity switches to Home on status 4; the standalone screen also closes
                // itself.
                EventBus.getDefault().post(new MsgStatus(4));
                if (getActivity() instanceof CartActivity) {
                    getActivity().finish();
                }
            }
        });
        mAdapter.setEmptyView(emptyView);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        // When logged out nothing is requested, so the spinner is stopped here and the empty view
        // and a zero total are shown.
        if (!SessionUtil.getInstance().isLogin()) {
            // null clears the rows, so the adapter's empty view appears.
            mAdapter.setNewData(null);
            mRefreshLayout.setRefreshing(false);
            updateTotal();
            return;
        }
        // Check state comes from the fresh items, not from the previous list.
        APIManager.startRequest(ServiceManager.getInstance().createService(ICartService.class).getCartList(), new BaseRequestListener<List<CartItem>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<CartItem> result) {
                mAdapter.setNewData(result);
                updateTotal();
            }
        });
    }

    private void updateTotal() {
        long total = 0;
        // Starts false for an empty cart, so select-all never shows as selected with no rows.
        boolean all = !mAdapter.getData().isEmpty();
        for (CartItem item : mAdapter.getData()) {
            // Example: A at 1500 × 2 checked and B at 800 × 1 unchecked give a total of 3000, and
            // all ends false.
            total += item.checked ? item.retailPrice * item.quantity : 0;
            all &= item.checked;
        }
        mTotalTv.setText("合计：" + MoneyUtil.centToYuan¥StrNoZero(total));
        mCheckAllBtn.setSelected(all);
    }

    private List<CartItem> checkedItems() {
        List<CartItem> items = new ArrayList<>();
        for (CartItem item : mAdapter.getData()) {
            if (item.checked) {
                items.add(item);
            }
        }
        return items;
    }

    @OnClick(R.id.checkAll)
    void onCheckAll(View v) {
        // The button's new state is copied to every row; on an empty cart, updateTotal turns it
        // back off.
        v.setSelected(!v.isSelected());
        for (CartItem item : mAdapter.getData()) {
            item.checked = v.isSelected();
        }
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    @OnClick(R.id.deleteBtn)
    void deleteSelectedItems() {
        // Collected in checkedItems order; an empty selection shows a message and sends nothing.
        final List<String> skuIds = new ArrayList<>();
        for (CartItem item : checkedItems()) {
            skuIds.add(item.skuId);
        }
        if (skuIds.isEmpty()) {
            ToastUtil.error("请选择要删除的商品");
            return;
        }
        final WJDialog dialog = new WJDialog(getContext());
        dialog.show();
        dialog.setContentText("确定删除选中的" + skuIds.size() + "件商品吗？");
        dialog.setCancelText("取消");
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sent as one string, such as "a,b,c". On success only CartManager.getAmount is
                // called here; the list itself reloads only when a cartAmountUpdate event arrives.
                APIManager.startRequest(ServiceManager.getInstance().createService(ICartService.class).deleteItems(TextUtils.join(",", skuIds)),
                        new BaseRequestListener<Object>(getActivity()) {
                            @Override
                            public void onSuccess(Object result) {
                                CartManager.getAmount();
                            }
                        });
            }
        });
    }

    @OnClick(R.id.nextBtn)
    void onNext() {
        // Two parallel lists: the i-th quantity belongs to the i-th skuId, and both are joined in
        // the same order, for example skuIds "a,b" with amounts "2,1".
        List<String> skuIds = new ArrayList<>();
        List<Integer> amounts = new ArrayList<>();
        for (CartItem item : checkedItems()) {
            skuIds.add(item.skuId);
            amounts.add(item.quantity);
        }
        if (skuIds.isEmpty()) {
            ToastUtil.error("请选择要结算的商品");
            return;
        }
        CartManager.createOrder(getActivity(), TextUtils.join(",", skuIds), TextUtils.join(",", amounts), true, null, null);
    }

    /**
     * Reloads when the user changes or the cart changes elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        switch (message.getEvent()) {
            case loginSuccess:
            case logout:
            case cartAmountUpdate:
                getData();
                break;
            default:
                break;
        }
    }
}
