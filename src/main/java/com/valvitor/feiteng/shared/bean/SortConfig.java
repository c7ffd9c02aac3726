/*
 * Holds maxNum and status ints plus a type string.
 */
package com.valvitor.feiteng.shared.bean;

public class SortConfig {
    public int maxNum;
    public int status;
    public String type;
}
