/*
 * A product comment: commenter nickName and headImage, content, commentDate, properties and a list
 * of image strings.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.List;

public class ProductComment {
    public String nickName;
    public String content;
    public String commentDate;
    public String properties;
    public String headImage;
    public List<String> images;
}
