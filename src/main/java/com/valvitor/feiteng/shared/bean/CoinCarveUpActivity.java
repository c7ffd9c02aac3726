/*
 * An activityId with its coinNum and maxGetCoin amounts as longs.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinCarveUpActivity {
    public String activityId;
    public long coinNum;
    public long maxGetCoin;
}
