/*
 * A store's id, name, logo and shipAddress strings.
 */
package com.valvitor.feiteng.shared.bean;

public class Store {
    public String storeId;
    public String storeName;
    public String logo;
    public String shipAddress;
}
