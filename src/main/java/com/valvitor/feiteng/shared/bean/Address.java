/*
 * Address fields as Strings; Serializable, so it can go into an Intent. isDefault is an int, not a
 * boolean.
 */
package com.valvitor.feiteng.shared.bean;

import java.io.Serializable;

public class Address implements Serializable {
    public String addressId;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String detail;
    public int isDefault;
}
