/*
 * Builds a list fragment. onCreateView inflates getContentLayoutRes, lets ButterKnife fill
 * mRecyclerView and mRefreshLayout, then runs initView and initData before returning the view.
 * initView sets a vertical LinearLayoutManager and attaches getAdapter's adapter. It wires the
 * swipe to getData(true), load-more to getData(false) when isLoadMore allows it, an optional empty
 * view, and row and child-view clicks to onListItemClick. Subclasses change the layout, the
 * load-more and the empty view by overriding those hooks.
 */
package com.valvitor.feiteng.shared.basic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * A pull-to-refresh list: getData(true) on refresh and at start, getData(false) to load more.
 */
public abstract class BaseListFragment extends BaseFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView; whatever layout getContentLayoutRes returns must
     * contain both ids, or binding fails.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    protected SwipeRefreshLayout mRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutRes(), container, false);
        // Must come before initView, which uses both bound views.
        ButterKnife.bind(this, view);
        initView();
        // Runs after initView, so the adapter and refresh listener already exist when the first
        // getData(true) goes out.
        initData();
        return view;
    }

    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final BaseQuickAdapter adapter = getAdapter();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        // With isLoadMore false no load-more listener is set, so getData(false) is never called
        // from this class.
        if (isLoadMore()) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getData(false);
                }
            }, mRecyclerView);
        }
        View emptyView = getEmptyView();
        // The default getEmptyView returns null, which leaves the adapter's empty view unset.
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
    }

    public void initData() {
        getData(true);
    }

    /**
     * Override to return false for a list that loads only once.
     */
    public boolean isLoadMore() {
        return true;
    }

    public View getEmptyView() {
        return null;
    }

    public int getContentLayoutRes() {
        return R.layout.fragment_base_list;
    }

    /**
     * Called with true from initData and the swipe, and with false on load-more.
     */
    public abstract void getData(boolean isRefresh);

    public abstract BaseQuickAdapter getAdapter();

    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);
}
