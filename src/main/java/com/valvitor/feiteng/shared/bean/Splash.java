/*
 * A backUrl string with its event and target strings.
 */
package com.valvitor.feiteng.shared.bean;

public class Splash {
    public String backUrl;
    public String event;
    public String target;
}
