package com.valvitor.feiteng.module.address;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Address;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IAddressService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's addresses. Opened with "action" select_address and "isLottery", choosing one receives
 * the prize of "logId" there.
 */
public class AddressListActivity extends BaseListActivity {
    private IAddressService mService = ServiceManager.getInstance().createService(IAddressService.class);
    private BaseQuickAdapter<Address, BaseViewHolder> mAdapter = new BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address) {
        @Override
        protected void convert(BaseViewHolder helper, Address item) {
            helper.setText(R.id.tvName, String.format("%s  %s", item.name, item.phone))
                    .setText(R.id.tvAddress, item.province + item.city + item.district + item.detail);
        }
    };
    private boolean mSelectPrizeAddress;
    private String mLogId;

    @Override
    public void getIntentData() {
        mSelectPrizeAddress = "select_address".equals(getIntent().getStringExtra("action"))
                && getIntent().getBooleanExtra("isLottery", false);
        mLogId = getIntent().getStringExtra("logId");
    }

    @Override
    public String getTitleStr() {
        return "收货地址";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!mSelectPrizeAddress) {
            return;
        }
        ICoinService coinService = ServiceManager.getInstance().createService(ICoinService.class);
        APIManager.startRequest(coinService.receive(mLogId, mAdapter.getItem(position).addressId), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                EventBus.getDefault().post(new EventMessage(Event.acceptPrizeSuccess));
                finish();
            }
        });
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        APIManager.startRequest(mService.getAddressList(), new BaseRequestListener<List<Address>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<Address> result) {
                mAdapter.setNewData(result);
                mAdapter.loadMoreEnd();
            }
        });
    }
}
