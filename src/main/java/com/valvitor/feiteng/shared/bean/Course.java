/*
 * A course with title, thumb and content strings.
 */
package com.valvitor.feiteng.shared.bean;

public class Course {
    public String title;
    public String thumb;
    public String content;
}
