/*
 * Holds a single imgUrl string.
 */
package com.valvitor.feiteng.shared.bean;

public class InvitationCode {
    public String imgUrl;
}
