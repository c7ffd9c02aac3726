package com.valvitor.feiteng.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the record lists: a day's title (type 1) or a record (type 2).
 */
public class YearIncomeItem implements MultiItemEntity {
    public String title;
    public CoinActivityRecord mItem;

    public YearIncomeItem(String title) {
        this.title = title;
    }

    public YearIncomeItem(CoinActivityRecord item) {
        mItem = item;
    }

    @Override
    public int getItemType() {
        return mItem == null ? 1 : 2;
    }
}
