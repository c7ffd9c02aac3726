/*
 * Category tab. One request fetches the whole category tree. The top level is drawn as a
 * hand-built column of text views inside a scroll view on the left, and the selected top
 * category's children fill the RecyclerView on the right. Pulling to refresh or tapping the
 * no-data button fetches again and resets the selection to the first category. The no-data layout
 * shows for an empty result or an error. A child opens the product list with its id and name, and
 * the search bar opens search.
 */
package com.valvitor.feiteng.module.category;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.module.product.NewUpPriductListActivity;
import com.valvitor.feiteng.module.search.SearchActivity;
import com.valvitor.feiteng.shared.basic.BaseFragment;
import com.valvitor.feiteng.shared.basic.BaseRequestListener;
import com.valvitor.feiteng.shared.bean.Category;
import com.valvitor.feiteng.shared.manager.APIManager;
import com.valvitor.feiteng.shared.manager.ServiceManager;
import com.valvitor.feiteng.shared.service.contract.ICategoryService;
import com.valvitor.feiteng.shared.util.FrescoUtil;

import java.util.List;

/**
 * The category tab: top categories on the left, the chosen one's children on the right; a child
 * opens its products.
 */
public class CategoryFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.searchLayout)
    LinearLayout mSearchLayout;
    @BindView(R.id.ivNoData)
    ImageView mIvNoData;
    @BindView(R.id.tvNoData)
    TextView mTvNoData;
    @BindView(R.id.tvGoMain)
    TextView mTvNoDataBtn;
    @BindView(R.id.layoutNodata)
    LinearLayout mLayoutNodata;
    @BindView(R.id.leftContainer)
    FrameLayout mLeftContainer;
    @BindView(R.id.barPading)
    View mBarPading;

    /**
     * Built in code inside mLeftContainer; its child order matches the categories list.
     */
    private LinearLayout mLeftColumn;
    private BaseQuickAdapter<Category, BaseViewHolder> mAdapter = new BaseQuickAdapter<Category, BaseViewHolder>(R.layout.item_category) {
        @Override
        protected void convert(BaseViewHolder helper, Category item) {
            helper.setText(R.id.tvName, item.name);
            FrescoUtil.setImage((SimpleDraweeView) helper.getView(R.id.ivImage), item.image);
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        ButterKnife.bind(this, view);
        // Pads the top by the status bar height.
        mBarPading.getLayoutParams().height = QMUIStatusBarHelper.getStatusbarHeight(getContext());
        ScrollView scrollView = new ScrollView(getContext());
        mLeftColumn = new LinearLayout(getContext());
        mLeftColumn.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mLeftColumn);
        mLeftContainer.addView(scrollView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The child's categoryId and name become the list screen's "categoryId" and
                // "title" extras.
                Category category = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), NewUpPriductListActivity.class);
                intent.putExtra("categoryId", category.categoryId);
                intent.putExtra("title", category.name);
                startActivity(intent);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
        mTvNoDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        APIManager.startRequest(ServiceManager.getInstance().createService(ICategoryService.class).getCategoryList(),
                new BaseRequestListener<List<Category>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(List<Category> result) {
                        // Shown when the result is empty and hidden otherwise, so a successful
                        // retry removes it.
                        mLayoutNodata.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
                        showCategories(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The left column and the right list keep whatever they showed before.
                        mLayoutNodata.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void showCategories(List<Category> categories) {
        // Cleared first, so each reload replaces the column instead of adding to it.
        mLeftColumn.removeAllViews();
        for (final Category category : categories) {
            TextView item = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_category_left, mLeftColumn, false);
            item.setText(category.name);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(v, category);
                }
            });
            mLeftColumn.addView(item);
        }
        // Example: categories [A, B] add two views and select A, which shows A's children; an
        // empty list clears the right side.
        if (!categories.isEmpty()) {
            select(mLeftColumn.getChildAt(0), categories.get(0));
        } else {
            mAdapter.setNewData(null);
        }
    }

    /**
     * Highlights only the given view, unselecting the rest, and swaps in that category's children.
     */
    private void select(View item, Category category) {
        for (int i = 0; i < mLeftColumn.getChildCount(); i++) {
            mLeftColumn.getChildAt(i).setSelected(mLeftColumn.getChildAt(i) == item);
        }
        mAdapter.setNewData(category.children);
    }

    @OnClick(R.id.searchLayout)
    void goToSearch() {
        startActivity(new Intent(getActivity(), SearchActivity.class));
    }
}
