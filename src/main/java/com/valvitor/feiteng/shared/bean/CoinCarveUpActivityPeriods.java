/*
 * One period of a CoinCarveUp activity: ids, member counts, the luckMember and joinList. joinList
 * starts empty rather than null.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.ArrayList;
import java.util.List;

public class CoinCarveUpActivityPeriods {
    public String activityId;
    public String periodsId;
    public String periodsNo;
    public int joinMemberNum;
    public int hasJoinMemberCount;
    public int status;
    public CoinUser luckMember;
    public List<CoinUser> joinList = new ArrayList<>();
    public long coinNum;
}
