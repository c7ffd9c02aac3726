/*
 * Lets the user pick which goods of an order to return. It loads the order detail for the
 * orderCode argument, fills an OrderItemAdapter with the order's items and shows the empty view
 * when there are none. The adapter holds the checked SKU ids in mCheckedSkuIds. The apply button
 * needs at least one checked id; it then starts RefundGoodsActivity with the orderCode and those
 * ids and finishes the host activity.
 */
package com.valvitor.feiteng.module.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Order;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IOrderService;
import com.valvitor.feiteng.shared.util.ToastUtil;

import java.util.ArrayList;

/**
 * 选择退货商品: the goods of the order (argument orderCode) to check; 申请退货 goes on to the form.
 */
public class SelectRefundsGoodsFragment extends BaseFragment {
    @BindView(R.id.rvList)
    RecyclerView mRvList;
    @BindView(R.id.itemApplyRefundGoodsBtn)
    TextView mItemApplyRefundGoodsBtn;
    @BindView(R.id.layoutNodata)
    LinearLayout mLayoutNodata;

    /**
     * true is passed to OrderItemAdapter's constructor; the button handler reads the checked ids
     * from its mCheckedSkuIds.
     */
    private final OrderItemAdapter mAdapter = new OrderItemAdapter(true);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_refunds_goods, container, false);
        ButterKnife.bind(this, view);
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.setAdapter(mAdapter);
        // The orderCode comes from getArguments(), which the hosting activity fills from its
        // intent extras.
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).getOrderDetail(getArguments().getString("orderCode")),
                new BaseRequestListener<Order>(getActivity()) {
                    @Override
                    public void onSuccess(Order order) {
                        mAdapter.setNewData(order.items);
                        // The empty view is shown only when the order has no items; order.items
                        // must not be null.
                        mLayoutNodata.setVisibility(order.items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
        return view;
    }

    @OnClick(R.id.itemApplyRefundGoodsBtn)
    void onViewClicked() {
        if (mAdapter.mCheckedSkuIds.isEmpty()) {
            ToastUtil.error("请选择要退货的商品");
            return;
        }
        // The checked ids are copied into a new ArrayList, which travels in the intent as a
        // serializable list.
        startActivity(new Intent(getContext(), RefundGoodsActivity.class).putExtra("orderCode", getArguments().getString("orderCode"))
                .putExtra("skuIds", new ArrayList<>(mAdapter.mCheckedSkuIds)));
        // Closes the selection screen, so going back from the refund form does not return here.
        getActivity().finish();
    }
}
