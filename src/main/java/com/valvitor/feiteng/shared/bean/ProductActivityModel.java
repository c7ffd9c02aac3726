package com.valvitor.feiteng.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the product's activities: type 1 a tag with its icon, type 2 the presents.
 */
public class ProductActivityModel implements MultiItemEntity {
    public int type;
    public SkuInfo.ActivityTagEntity activityTag;
    public List<Presents> presents;

    public ProductActivityModel(int type, SkuInfo.ActivityTagEntity activityTag) {
        this.type = type;
        this.activityTag = activityTag;
    }

    public ProductActivityModel(int type, List<Presents> presents) {
        this.type = type;
        this.presents = presents;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
