/*
 * Builds a list screen on one shared layout. onCreate inflates activity_base_list, finds its
 * RecyclerView and SwipeRefreshLayout, then calls getIntentData, initView and getData(true) in
 * that order. initView wires the swipe to getData(true), the adapter's load-more to
 * getData(false), and both row and child-view clicks to onListItemClick. A subclass's getData
 * fetches a page and can hand it to showPage, which fills the adapter and tells it whether more
 * pages remain.
 */
package com.valvitor.feiteng.shared.basic;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvitor.feiteng.R;
import com.valvitor.feiteng.shared.bean.api.PaginationEntity;

/**
 * A titled pull-to-refresh list screen: getData(true) on refresh and at start, getData(false) to
 * load more.
 */
public abstract class BaseListActivity extends BaseActivity {
    /**
     * Both are found in onCreate before initView runs and stay null until then.
     */
    protected RecyclerView mRecyclerView;
    protected SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_list);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        // Runs before initView, so getTitleStr and getAdapter can already use values read from the
        // Intent.
        getIntentData();
        initView();
        getData(true);
    }

    public void getIntentData() {
    }

    public void initView() {
        setTitle(getTitleStr());
        setLeftBlack();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getAdapter is called once here and every listener below is attached to this instance, so
        // the subclass must fill this same adapter for its rows to show.
        BaseQuickAdapter adapter = getAdapter();
        mRecyclerView.setAdapter(adapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(true);
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(false);
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
        // Child-view clicks reach the same onListItemClick as row clicks; the view argument tells
        // the two apart.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onListItemClick(adapter, view, position);
            }
        });
    }

    /**
     * Shows one page of the list: page 1 replaces the rows, later pages add to them.
     */
    public static <T> void showPage(BaseQuickAdapter<T, ?> adapter, PaginationEntity<T, ?> result) {
        // Page 1, or any page of 0 or below, replaces the rows, so a refresh drops old ones; page
        // 2 appends to them. showPage never stops mRefreshLayout's spinner, so that is left to the
        // caller.
        if (result.page <= 1) {
            adapter.setNewData(result.list);
        } else {
            adapter.addData(result.list);
        }
        // Page 3 of 3 ends load-more, and page 2 of 3 lets it fire again. An empty result with
        // totalPage 0 also ends it, since 1 >= 0.
        if (result.page >= result.totalPage) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * initView passes this to setTitle.
     */
    public abstract String getTitleStr();

    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract BaseQuickAdapter getAdapter();

    /**
     * Called with true from onCreate and from a swipe, and with false when the adapter asks for
     * more.
     */
    public abstract void getData(boolean isRefresh);
}
