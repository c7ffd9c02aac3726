/*
 * Holds a tab's pageId and title strings.
 */
package com.valvitor.feiteng.shared.bean;

public class HomeTab {
    public String pageId;
    public String title;
}
