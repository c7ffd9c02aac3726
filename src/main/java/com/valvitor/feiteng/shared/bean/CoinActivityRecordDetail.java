/*
 * Pairs a CoinActivityRecord with a CoinDuoBao held in periodsDetail.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinActivityRecordDetail {
    public CoinActivityRecord record;
    public CoinDuoBao periodsDetail;
}
