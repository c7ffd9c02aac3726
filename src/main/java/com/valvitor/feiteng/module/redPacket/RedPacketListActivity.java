/*
 * Lists the user's red packets in pages of 20 on top of the shared list screen. That screen
 * supplies mRefreshLayout and calls getData with true on refresh and false to load more. Each
 * reply goes to showPage to fill mAdapter.
 */
package com.valvitor.feiteng.module.redPacket;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.module.redPacket.adapter.RedPacketAdapter;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.RedPacketModel;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IRedPacketService;

import java.util.ArrayList;

/**
 * The user's red packets: usable, received and expired.
 */
public class RedPacketListActivity extends BaseListActivity {
    /**
     * Starts empty; the number of rows it holds is what getData uses to work out the next page.
     */
    private RedPacketAdapter mAdapter = new RedPacketAdapter(new ArrayList<RedPacketModel>());
    private IRedPacketService mService = ServiceManager.getInstance().createService(IRedPacketService.class);

    @Override
    public String getTitleStr() {
        return "我的红包";
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Refresh always asks for page 1. Loading more derives the page from the rows held: with
        // 40 rows it asks for 40 / 20 + 1 = page 3, which counts on each earlier page having come
        // back with 20 rows.
        APIManager.startRequest(mService.getRedPacketList(isRefresh ? 1 : mAdapter.getData().size() / 20 + 1, 20),
                new BaseRequestListener<PaginationEntity<RedPacketModel, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<RedPacketModel, Object> result) {
                        // The same static showPage is used by the search screen for its own
                        // adapter.
                        showPage(mAdapter, result);
                    }
                });
    }
}
