/*
 * A skuName with its quantity; SkuInfo and Refund-free sku data list these.
 */
package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;

public class Presents implements Serializable {
    public String skuName;
    public int quantity;
}
