/*
 * Wraps a single rule string.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinRule {
    public String rule;
}
