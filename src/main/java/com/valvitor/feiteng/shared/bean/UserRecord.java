/*
 * A titled amount with its createDate string.
 */
package com.valvitor.feiteng.shared.bean;

public class UserRecord {
    public String title;
    public long amount;
    public String createDate;
}
