package com.valvitor.feiteng.shared.bean;

public class Address {
    public String addressId;
    public String name;
    public String phone;
    public String province;
    public String city;
    public String district;
    public String detail;
}
