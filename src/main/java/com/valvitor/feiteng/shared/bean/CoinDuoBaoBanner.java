/*
 * A banner image string with its event and target strings.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinDuoBaoBanner {
    public String image;
    public String event;
    public String target;
}
