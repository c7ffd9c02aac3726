/*
 * A typeStr label with sumMoney and upMoney amounts; UpgradeProgress keeps a list of these.
 */
package com.valvitor.feiteng.shared.bean;

public class UpProgress {
    public String typeStr;
    public long sumMoney;
    public long upMoney;
}
