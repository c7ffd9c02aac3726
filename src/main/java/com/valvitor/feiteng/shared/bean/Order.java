package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An order. status: 0 待付款, 1 待发货, 2 待收货, 3 已完成, 4 已取消, 5 已退款; seller is 1 when the
 * user is the order's store. Money in cents.
 */
public class Order implements Serializable {
    public String orderCode;
    public int status;
    public String storeName;
    public String contacts;
    public String phone;
    public String address;
    public List<ItemEntity> items;
    public String buyerRemark;
    public String sellerRemark;
    public String createDate;
    public String payWay;
    public long productTotal;
    public long freight;
    public long coupon;
    public long payMoney;
    public long coin;
    public String expressName;
    public String expressCode;
    public String groupCode;
    public int groupStatus;
    public int seller;
    public Refund refund;

    public static class ItemEntity implements Serializable {
        public String skuId;
        public String name;
        public String thumb;
        public String properties;
        public long price;
        public int quantity;
    }
}
