package com.valvitor.feiteng.module.groupBuy;

import com.valvitor.feiteng.shared.bean.Product;

import java.util.List;

/**
 * One group of a group buy. status: 0 拼团中, 1 拼团成功, 2 拼团失败; joined is 1 when the user is a
 * member.
 */
public class GroupBuyModel {
    public String skuId;
    public String productId;
    public String name;
    public long retailPrice;
    public long groupPrice;
    public int joinMemberNum;
    public int hasJoinMemberCount;
    public String endDate;
    public int status;
    public int joined;
    public String rule;
    public List<Product.AuthsEntity> auths;
    public List<JoinMemberEntity> members;

    public static class JoinMemberEntity {
        public String headImage;
        /**
         * 1 = 团长
         */
        public int role;
    }
}
