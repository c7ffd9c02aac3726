package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for blankj utilcode 1.x (not served by a registry here): the members the app calls.
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Null when the text is not a date of the default pattern.
     */
    public static Date string2Date(String time) {
        if (time == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
    }
}
