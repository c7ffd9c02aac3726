/*
 * Pairs the current duoBaoActivity with lastActivity; both are CoinDuoBao.
 */
package com.valvitor.feiteng.shared.bean;

public class DuoBaoPeriodsDetail {
    public CoinDuoBao duoBaoActivity;
    public CoinDuoBao lastActivity;
}
