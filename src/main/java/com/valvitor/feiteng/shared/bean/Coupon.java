/*
 * A coupon that holds only its title.
 */
package com.valvitor.feiteng.shared.bean;

public class Coupon {
    public String title;
}
