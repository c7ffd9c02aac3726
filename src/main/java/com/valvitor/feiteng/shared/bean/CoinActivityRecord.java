/*
 * One coin-activity record, with several int codes next to activityTypeStr, coin amounts as longs,
 * dates as Strings, and an address from province down to detail.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinActivityRecord {
    public String logId;
    public int status;
    public int activityType;
    public int productType;
    public int luckStatus;
    public int receiveStatus;
    public String activityTypeStr;
    public String title;
    public String joinDate;
    public long payCoin;
    public long memberGetCoin;
    public String luckDate;
    public String province;
    public String city;
    public String district;
    public String detail;
}
