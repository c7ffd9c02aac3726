package com.valvitor.feiteng.shared.bean;

public class MeLink {
    public String title;
    public String icon;
    /**
     * The screen it opens: redPacket, qrcode, address or subscribe.
     */
    public String target;
}
