/*
 * A community post: author nickName and headImage, content, createDate and a list of image
 * strings.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.List;

public class CommunityPost {
    public String postId;
    public String nickName;
    public String headImage;
    public String content;
    public String createDate;
    public List<String> images;
}
