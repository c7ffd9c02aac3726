package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x (not served by a registry here): the members the app calls.
 */
public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);
}
