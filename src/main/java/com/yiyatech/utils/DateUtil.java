package com.yiyatech.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Today as yyyy-MM-dd. */
    public static String getYyyyMmDd() {
        return format(new Date());
    }

    /** Now as yyyy-MM-dd HH:mm:ss. */
    public static String getYyyyMmDdHmss() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** The day of date as yyyy-MM-dd. */
    public static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
