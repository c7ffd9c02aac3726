package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry here): the members the app calls.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
