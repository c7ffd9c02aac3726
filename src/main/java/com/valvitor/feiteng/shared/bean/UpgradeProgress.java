package com.valvitor.feiteng.shared.bean;

import java.util.List;

/**
 * The member's level, sales and the three levels' sales thresholds (cents).
 */
public class UpgradeProgress {
    public String levelName;
    public long myRetail;
    public long teamRetail;
    public long totalRetail;
    public List<Level> levels;
    public List<UpProgress> progressList;

    public static class Level {
        public String name;
        public long money;
    }
}
