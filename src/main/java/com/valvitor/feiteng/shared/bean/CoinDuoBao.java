/*
 * One CoinDuoBao period: ids, status and member counts, coin and market amounts, title and images,
 * and the luckMember's name, image and date.
 */
package com.valvitor.feiteng.shared.bean;

public class CoinDuoBao {
    public String activityId;
    public String periodsId;
    public String periodsNo;
    public int status;
    public int joinMemberNum;
    public int hasJoinMemberCount;
    public long coinNum;
    public long marketPrice;
    public String title;
    public String thumbUrl;
    public String bannerImage;
    public String luckMemberNickName;
    public String luckMemberHeadImage;
    public String luckDate;
    public String rSkuId;

    /**
     * Returns luckMemberNickName under the same getter name CoinUser offers.
     */
    public String getNickName() {
        return luckMemberNickName;
    }
}
