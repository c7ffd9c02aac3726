/*
 * Holds useCoinNum and a rule string for CoinDaLeTou.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinDaLeTou {
    public int useCoinNum;
    public String rule;
}
