/*
 * Cuts a timestamp written as yyyy-MM-dd HH:mm:ss down to one part of it: both public methods hand
 * the text to format, which parses it with PATTERN and prints it again in the pattern they pass.
 */
package com.norbeto.yungou.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换，输入格式为 yyyy-MM-dd HH:mm:ss
 */
public class TimeUtil {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 年，例如 2024
     */
    public static String getYear(String time) {
        return format(time, "yyyy");
    }

    /**
     * 月-日，例如 05-17
     */
    public static String getDay(String time) {
        return format(time, "MM-dd");
    }

    /**
     * Null gives an empty string, and text that does not parse comes back unchanged; "2024-05-17
     * 08:30:00" with "MM-dd" gives "05-17".
     */
    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            // Each call builds its own formatters, so callers share no formatter state.
            Date date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
            return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }
}
