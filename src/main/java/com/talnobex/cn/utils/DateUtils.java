package com.talnobex.cn.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the back end's times (unix seconds) and picked dates as text.
 */
public class DateUtils {

    /** Unix seconds as "yyyy-MM-dd". */
    public static String getDateToString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** Unix seconds as "yyyy-MM-dd HH:mm". */
    public static String getMinuteString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }

    /** A date as "yyyy-MM-dd", the form the back end takes for a birthday. */
    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
