/*
 * A point amount with its createDate, the date kept as a String.
 */
package com.valvitor.feiteng.shared.bean;

public class Achievement {
    public String createDate;
    public long point;
}
