/*
 * Lists the user's addresses from IAddressService in two modes, chosen by the "action" extra.
 * Without "select_address" it runs in manage mode: a header button and row actions add, edit,
 * delete or set the default, and each change reloads the whole list. With "select_address" the
 * manage controls are hidden. A row click then does something only when "isLottery" is also true:
 * it claims the prize of "logId" at that address, posts acceptPrizeSuccess and closes. The list is
 * loaded whole, never page by page.
 */
package com.valvitor.feiteng.module.address;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Address;
import com.valvitor.feiteng.shared.bean.event.EventMessage;
import com.valvitor.feiteng.shared.component.dialog.WJDialog;
import com.valvitor.feiteng.shared.constant.Event;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IAddressService;
import com.valvitor.feiteng.shared.service.contract.ICoinService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's addresses. Opened with "action" select_address and "isLottery", choosing one receives
 * the prize of "logId" there; opened without an action, they are added, edited, deleted and the
 * default chosen.
 */
public class AddressListActivity extends BaseListActivity {
    private IAddressService mService = ServiceManager.getInstance().createService(IAddressService.class);
    private BaseQuickAdapter<Address, BaseViewHolder> mAdapter = new BaseQuickAdapter<Address, BaseViewHolder>(R.layout.item_address) {
        @Override
        protected void convert(BaseViewHolder helper, Address item) {
            helper.setText(R.id.tvName, String.format("%s  %s", item.name, item.phone))
                    .setText(R.id.tvAddress, item.province + item.city + item.district + item.detail)
                    .setText(R.id.tvDefault, item.isDefault == 1 ? "默认地址" : "设为默认")
                    .addOnClickListener(R.id.tvDefault)
                    .addOnClickListener(R.id.tvDelete);
            // Reads mManage each time a row is bound.
            helper.getView(R.id.layoutManage).setVisibility(mManage ? View.VISIBLE : View.GONE);
        }
    };
    private static final int REQUEST_EDIT = 1;
    private boolean mManage;
    private boolean mSelectPrizeAddress;
    private String mLogId;

    @Override
    public void getIntentData() {
        // Any other action, or none at all, means manage mode.
        mManage = !"select_address".equals(getIntent().getStringExtra("action"));
        // Both conditions are needed; select mode without isLottery leaves the rows inert.
        mSelectPrizeAddress = "select_address".equals(getIntent().getStringExtra("action"))
                && getIntent().getBooleanExtra("isLottery", false);
        mLogId = getIntent().getStringExtra("logId");
    }

    @Override
    public void initView() {
        super.initView();
        if (mManage) {
            getHeaderLayout().setRightText("新增");
            getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code REQUEST_EDIT makes onActivityResult reload after a successful
                    // save.
                    startActivityForResult(new Intent(AddressListActivity.this, AddressEditActivity.class), REQUEST_EDIT);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved edit (RESULT_OK) triggers a reload; backing out of the editor does not.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            getData(true);
        }
    }

    /**
     * Dispatches on the clicked view id. tvDefault sets this address as the default at once,
     * tvDelete asks for confirmation first, and any other view opens the editor with the address.
     */
    private void manage(View view, final Address address) {
        // Shared by both server actions: on success the list is fetched again, so the default
        // label and the removed rows follow the server.
        final BaseRequestListener<Object> reload = new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                getData(true);
            }
        };
        if (view.getId() == R.id.tvDefault) {
            APIManager.startRequest(mService.setDefaultAddress(address.addressId), reload);
        } else if (view.getId() == R.id.tvDelete) {
            final WJDialog dialog = new WJDialog(this);
            dialog.setContentText("确定删除该地址吗？");
            dialog.setCancelText("取消");
            dialog.setConfirmText("删除");
            dialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissed before the request starts.
                    dialog.dismiss();
                    APIManager.startRequest(mService.deleteAddress(address.addressId), reload);
                }
            });
            dialog.show();
        } else {
            startActivityForResult(new Intent(this, AddressEditActivity.class).putExtra("address", address), REQUEST_EDIT);
        }
    }

    @Override
    public String getTitleStr() {
        return "收货地址";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In manage mode, clicks never reach the prize path.
        if (mManage) {
            manage(view, mAdapter.getItem(position));
            return;
        }
        if (!mSelectPrizeAddress) {
            return;
        }
        ICoinService coinService = ServiceManager.getInstance().createService(ICoinService.class);
        // The chosen row's addressId is sent with mLogId. The screen finishes only on success, so
        // a failed claim leaves the list open.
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
        // isRefresh is ignored: the full list replaces the adapter data, and loadMoreEnd marks
        // that there is nothing more to load.
        APIManager.startRequest(mService.getAddressList(), new BaseRequestListener<List<Address>>(mRefreshLayout) {
            @Override
            public void onSuccess(List<Address> result) {
                mAdapter.setNewData(result);
                mAdapter.loadMoreEnd();
            }
        });
    }
}
