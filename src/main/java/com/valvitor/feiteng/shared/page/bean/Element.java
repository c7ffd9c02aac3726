package com.valvitor.feiteng.shared.page.bean;

import java.util.List;

/**
 * One element of a custom (store) page.
 */
public class Element {
    /**
     * banner (images), title (text) or product (skuIds).
     */
    public String type;
    public String text;
    public List<String> images;
    public List<String> skuIds;
}
