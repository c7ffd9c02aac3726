package com.valvitor.feiteng.shared.bean;

public class User {
    public String id;
    public String phone;
    public String nickName;
    public String headImage;
    public String invitationCode;
    public String token;
    public int level;
    public String levelName;
    public long score;
    public long point;
    public long balance;
    /**
     * The orders at each user-center shortcut: unpaid, paid, dispatched, to comment, refunds under way.
     */
    public int[] orderCount;
}
