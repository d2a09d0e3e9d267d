/*
 * Formats and parses times with SimpleDateFormat in the default locale and time zone, making a new
 * formatter on each call, so calls from any thread never share one.
 */
package com.cyreto.compass.znzlibray.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String millis2String(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * -1 when the text does not match the pattern.
     */
    public static long string2Millis(String time, String pattern) {
        try {
            // parse reads from the start and may stop early, so trailing text is ignored; only
            // text that fails to match from the start gives -1.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static String getNowTimeString() {
        return getNowTimeString(DEFAULT_PATTERN);
    }

    public static String getNowTimeString(String pattern) {
        return millis2String(System.currentTimeMillis(), pattern);
    }
}
