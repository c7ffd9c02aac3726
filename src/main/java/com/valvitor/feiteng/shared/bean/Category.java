/*
 * A node of a category tree; children holds nested Category objects and stays null unless set.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.List;

public class Category {
    public String categoryId;
    public String name;
    public String image;
    public List<Category> children;
}
