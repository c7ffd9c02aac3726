package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A refund application. type: 1 仅退款, 2 退货退款; status: 0 待商家处理, 1 待买家退货, 2 待商家收货,
 * 3 退款成功, 4 已撤销. Money in cents.
 */
public class Refund implements Serializable {
    public String refundCode;
    public String orderCode;
    public int type;
    public int status;
    public String reason;
    public String remark;
    public long applyMoney;
    public long money;
    public List<String> images;
    public String expressName;
    public String expressCode;
    public String storeName;
    public String storePhone;
    public String storeAddress;
    public String createDate;
    public List<Order.ItemEntity> items;
}
