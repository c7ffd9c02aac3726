package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by a registry here).
 */
public interface MultiItemEntity {
    int getItemType();
}
