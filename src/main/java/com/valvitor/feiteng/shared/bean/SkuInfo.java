/*
 * A sku with its store, prices, coin, stock, sales and quantity, images, activity tags and
 * presents. It is Serializable, so it can be passed whole. images starts empty, while activityTag
 * and presents stay null unless set.
 */
package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuInfo implements Serializable {
    public String productId;
    public String storeId;
    public String storeName;
    public String skuId;
    public String name;
    public String desc;
    public String properties;
    public String thumb;
    public long retailPrice;
    public long marketPrice;
    public long coin;
    public int extType;
    public int isFav;
    public int status;
    public int stock;
    public int sales;
    public int quantity;
    public List<String> images = new ArrayList<>();
    public List<ActivityTagEntity> activityTag;
    public List<Presents> presents;

    /**
     * The price for a member price type; the sku carries only its retail price.
     */
    public long getTypePrice(int type) {
        // type is never read, so every type gets the same value.
        return retailPrice;
    }

    public boolean isShowVipView() {
        return false;
    }

    /**
     * An activity tag's iconUrl and title; ProductActivityModel rows of type 1 carry one.
     */
    public static class ActivityTagEntity implements Serializable {
        public String iconUrl;
        public String title;
    }
}
