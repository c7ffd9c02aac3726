/*
 * Wraps a list of SkuInfo entries in datas.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.List;

public class ViewHistory {
    public List<SkuInfo> datas;
}
