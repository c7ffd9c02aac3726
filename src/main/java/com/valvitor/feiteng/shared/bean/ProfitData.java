/*
 * Two coin totals, availableCoin and profitSumCoin, both longs.
 */
package com.valvitor.feiteng.shared.bean;

public class ProfitData {
    public long availableCoin;
    public long profitSumCoin;
}
