package com.valvitor.feiteng.shared.bean;

/**
 * A cart row; checked is the screen's own selection.
 */
public class CartItem {
    public String skuId;
    public String name;
    public String thumb;
    public String properties;
    public long retailPrice;
    public int quantity;
    public transient boolean checked;
}
