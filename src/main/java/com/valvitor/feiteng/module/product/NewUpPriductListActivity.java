/*
 * Lists SKUs page by page through BaseListActivity. getIntentData keeps the storeId and categoryId
 * extras, and getData asks the product service for a page with both, using null for any missing
 * extra. showPage puts the result into a SkuListAdapter. Tapping a row opens the product detail
 * for that row's skuId.
 */
package com.valvitor.feiteng.module.product;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.module.product.adapter.SkuListAdapter;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.SkuInfo;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.EventUtil;

/**
 * The products of a store (extra storeId) or of a category (extra categoryId), 20 a page, under
 * the extra title; a row opens its product.
 */
public class NewUpPriductListActivity extends BaseListActivity {
    private static final int PAGE_SIZE = 20;
    private final SkuListAdapter mAdapter = new SkuListAdapter();
    private String mStoreId;
    private String mCategoryId;

    /**
     * Both extras are read once into fields, and every page request in getData uses them.
     */
    @Override
    public void getIntentData() {
        mStoreId = getIntent().getStringExtra("storeId");
        mCategoryId = getIntent().getStringExtra("categoryId");
    }

    @Override
    public String getTitleStr() {
        return getIntent().getStringExtra("title");
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        EventUtil.viewProductDetail(this, mAdapter.getItem(position).skuId, false);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A refresh restarts at page 1; otherwise, e.g., 20 loaded rows give 20 / 20 + 1 = page 2.
        int page = isRefresh ? 1 : mAdapter.getData().size() / PAGE_SIZE + 1;
        // The third filter argument is always null here.
        APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class).getSkuList(mStoreId, mCategoryId, null, page, PAGE_SIZE),
                new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<SkuInfo, Object> result) {
                        showPage(mAdapter, result);
                    }
                });
    }
}
