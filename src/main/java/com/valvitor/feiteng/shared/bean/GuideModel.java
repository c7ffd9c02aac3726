/*
 * Holds only a list of image strings.
 */
package com.valvitor.feiteng.shared.bean;

import java.util.List;

public class GuideModel {
    public List<String> images;
}
