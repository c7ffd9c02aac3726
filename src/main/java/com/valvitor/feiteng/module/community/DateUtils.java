/*
 * Reformats the server's date strings into a calendar date or a clock time, returning an empty
 * string instead of formatting when parsing yields no date.
 */
package com.valvitor.feiteng.module.community;

import com.blankj.utilcode.utils.TimeUtils;

import java.util.Date;

/**
 * Parts of the server's "yyyy-MM-dd HH:mm:ss" dates; an unreadable date gives "".
 */
public class DateUtils {

    public static String getYearMonthDayFromDateString(String dateString) {
        return format(dateString, "yyyy-MM-dd");
    }

    public static String getFromDateString(String dateString) {
        return format(dateString, "HH:mm");
    }

    private static String format(String dateString, String pattern) {
        Date date = TimeUtils.string2Date(dateString);
        // Only a null Date from the parser gives ""; any parsed moment is printed with the pattern
        // passed in.
        return date == null ? "" : TimeUtils.date2String(date, pattern);
    }
}
