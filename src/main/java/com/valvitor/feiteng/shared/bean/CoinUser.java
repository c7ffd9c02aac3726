/*
 * One member in a coin list, with their coin amounts, join date and luckStatus.
 */
package com.valvitor.feiteng.shared.bean;

import android.text.TextUtils;

public class CoinUser {
    public int sortIndex;
    public String nickName;
    public String phone;
    public String headImage;
    public String joinDate;
    public long memberGetCoin;
    public long availableCoin;
    public int luckStatus;

    public String getNickName() {
        return nickName;
    }

    /**
     * Falls back to phone when nickName is null or "", so a member with no nickname shows their
     * phone.
     */
    public String getSortNickName() {
        return TextUtils.isEmpty(nickName) ? phone : nickName;
    }
}
