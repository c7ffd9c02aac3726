/*
 * One page of T rows plus extra data of type E. list starts empty, and page and totalPage drive
 * BaseListActivity.showPage.
 */
package com.valvitor.feiteng.shared.bean.api;

import java.util.ArrayList;
import java.util.List;

public class PaginationEntity<T, E> {
    public List<T> list = new ArrayList<>();
    public E ex;
    public int page;
    public int totalPage;
    public int total;
}
