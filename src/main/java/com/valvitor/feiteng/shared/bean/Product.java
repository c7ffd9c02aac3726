/*
 * A product and its nested parts, all Serializable, so a Product can go into an Intent whole.
 * groupExt holds activityInfoList and per-sku groupPrice entries, which getGroupEntity searches by
 * skuId. extType tells sale kinds apart, and isInstant tests it.
 */
package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;
import java.util.List;

public class Product implements Serializable {
    public String productId;
    public String thumb;
    public String name;
    public int extType;
    public GroupExtEntity groupExt;
    public List<AuthsEntity> auths;
    public int saleCount;
    public List<String> tags;
    public StoreEntity store;
    public String content;
    public CountryEntity country;
    public String sellBegin;
    public String sellEnd;
    public String mediaUrl;
    public List<String> images;

    /**
     * The group entry of the sku, or the first entry when none matches.
     */
    public GroupExtEntity.SkuListEntity getGroupEntity(String skuId) {
        // Linear scan that calls equals on each entry's skuId, so those must not be null, while a
        // null argument simply matches nothing. groupExt and skuList must be set, and an empty
        // skuList makes get(0) throw IndexOutOfBoundsException. For example, skuList [A, B] with
        // skuId "C" returns A.
        for (GroupExtEntity.SkuListEntity entity : groupExt.skuList) {
            if (entity.skuId.equals(skuId)) {
                return entity;
            }
        }
        return groupExt.skuList.get(0);
    }

    /**
     * 限时抢购
     */
    public boolean isInstant() {
        // Every other extType, including the default 0, gives false.
        return extType == 1;
    }

    /**
     * Both lists stay null until set; getGroupEntity reads only skuList.
     */
    public static class GroupExtEntity implements Serializable {
        public List<ActivityInfoListEntity> activityInfoList;
        public List<SkuListEntity> skuList;

        /**
         * An open group: its leader, the members needed and joined, the end.
         */
        public static class ActivityInfoListEntity implements Serializable {
            public String groupCode;
            public String nickName;
            public String headImage;
            public int joinMemberNum;
            public int hasJoinMemberCount;
            public String endDate;
        }

        public static class SkuListEntity implements Serializable {
            public String skuId;
            public long groupPrice;
        }
    }

    /**
     * The selling store's id, name, expressName and shipAddress.
     */
    public static class StoreEntity implements Serializable {
        public String storeId;
        public String storeName;
        public String expressName;
        public String shipAddress;
    }

    /**
     * Holds a flag string and a countryName.
     */
    public static class CountryEntity implements Serializable {
        public String flag;
        public String countryName;
    }

    /**
     * An auths entry holding only a title.
     */
    public static class AuthsEntity implements Serializable {
        public String title;
    }
}
