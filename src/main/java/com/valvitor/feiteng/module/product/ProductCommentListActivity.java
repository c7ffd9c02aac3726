/*
 * Lists a product's comments page by page through BaseListActivity. initView adds a header row,
 * built from the img and name extras, above the list. getData fetches comments for the id extra,
 * and showPage fills the adapter. Each row shows the commenter's avatar and name, the text, the
 * date with the chosen properties, and the pictures in a BGANinePhotoLayout.
 */
package com.valvitor.feiteng.module.product;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.basic.BaseListActivity;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.ProductComment;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.IProductService;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import java.util.ArrayList;

/**
 * 商品评价: all comments of the product (extras id, img, name), 20 a page.
 */
public class ProductCommentListActivity extends BaseListActivity {
    private static final int PAGE_SIZE = 20;
    private final BaseQuickAdapter<ProductComment, BaseViewHolder> mAdapter = new BaseQuickAdapter<ProductComment, BaseViewHolder>(R.layout.item_comment) {
        @Override
        protected void convert(BaseViewHolder helper, ProductComment item) {
            // Avatars are loaded with setImageSmall, unlike the header picture, which uses
            // setImage.
            FrescoUtil.setImageSmall((SimpleDraweeView) helper.getView(R.id.ivAvatar), item.headImage);
            helper.setText(R.id.tvName, item.nickName)
                    .setText(R.id.tvContent, item.content)
                    .setText(R.id.tvDate, item.commentDate + "  " + item.properties);
            ((BGANinePhotoLayout) helper.getView(R.id.layoutImages)).setData((ArrayList<String>) item.images);
        }
    };

    @Override
    public void initView() {
        // The base initView runs first. The header is inflated against mRecyclerView without being
        // attached, so it takes the list's layout parameters.
        super.initView();
        View header = LayoutInflater.from(this).inflate(R.layout.item_product, mRecyclerView, false);
        FrescoUtil.setImage((SimpleDraweeView) header.findViewById(R.id.ivThumb), getIntent().getStringExtra("img"));
        ((TextView) header.findViewById(R.id.tvName)).setText(getIntent().getStringExtra("name"));
        // The header is kept apart from the adapter's data, so getData().size() in getData counts
        // only comments.
        mAdapter.addHeaderView(header);
    }

    @Override
    public String getTitleStr() {
        return "商品评价";
    }

    /**
     * Taps on comments do nothing.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A refresh uses page 1; otherwise, e.g., 60 loaded comments give 60 / 20 + 1 = page 4.
        int page = isRefresh ? 1 : mAdapter.getData().size() / PAGE_SIZE + 1;
        APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class)
                        .getProductComment(getIntent().getStringExtra("id"), page, PAGE_SIZE),
                new BaseRequestListener<PaginationEntity<ProductComment, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<ProductComment, Object> result) {
                        showPage(mAdapter, result);
                    }
                });
    }
}
