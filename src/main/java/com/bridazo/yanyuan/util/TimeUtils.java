/*
 * Formats epoch-millisecond timestamps as date strings, turns them into relative Chinese phrases
 * such as minutes ago or days later, and parses date strings back to milliseconds. Formatting and
 * the two-argument parse share the single static SDF and set its pattern on each call, so the
 * pattern left on it is whatever the last call applied. intervalTime measures elapsed seconds
 * against the current clock and passes future times to intervalAfterTime only when asked. Both
 * fall back to a full FORMAT_TIME_EN date for long spans. Parse failures return -1 instead of
 * throwing.
 */
package com.bridazo.yanyuan.util;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    private static final String TAG = "TimeUtil";

    static public final String FORMAT_DATE_CN = "yyyy年MM月dd日";
    static public final String FORMAT_DATE_EN = "yyyy-MM-dd";
    static public final String FORMAT_DAY_CN = "HH时mm分ss秒";
    static public final String FORMAT_DAY_EN = "HH:mm:ss";
    static public final String FORMAT_DAY_EN_2 = "HH:mm";
    static public final String FORMAT_DAY_EN_3 = "mm:ss";
    static public final String FORMAT_DAY_CN_2 = "HH时mm分";
    static public final String FORMAT_TIME_CN = "yyyy年MM月dd " + FORMAT_DAY_CN;
    static public final String FORMAT_TIME_CN_2 = "yyyy年MM月dd " + FORMAT_DAY_CN_2;
    static public final String FORMAT_TIME_EN = FORMAT_DATE_EN + " " + FORMAT_DAY_EN;
    static public final String FORMAT_TIME_EN_2 = FORMAT_DATE_EN + " " + FORMAT_DAY_EN_2;

    private static final long minute = 60 * 1000;// 1分钟
    private static final long hour = 60 * minute;// 1小时
    private static final long day = 24 * hour;// 1天
    private static final long month = 31 * day;// 月
    private static final long year = 12 * month;// 年

    /**
     * Each use applies a pattern first, so the pattern given here only matters until the first
     * call.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat(FORMAT_TIME_EN, Locale.CHINA);
    /**
     * Kept apart from SDF so the one-argument covertToLong always parses FORMAT_TIME_EN, whatever
     * pattern other calls left on SDF.
     */
    private static final SimpleDateFormat SDF2 = new SimpleDateFormat(FORMAT_TIME_EN);

    /**
     * A malformed pattern makes applyPattern throw IllegalArgumentException, which is logged and
     * turned into an empty string.
     */
    static String convertTime(String format, long l) {
        String temp = "";
        try {
            Date d = new Date();
            d.setTime(l);
            temp = format(format, d);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, e.getMessage());
        }
        return temp;
    }

    private static String format(String pattern, Date date) {
        // The zone is reset to the device default on every call, so output follows the current
        // zone even if it changed after class load.
        SDF.setTimeZone(TimeZone.getDefault());
        SDF.applyPattern(pattern);
        return SDF.format(date);
    }


    /**
     * 将时间转换为时间间隔
     */
    public static String intervalTime(long time) {
        return intervalTime(time, false);
    }

    /**
     * 将时间转换为时间间隔
     */
    public static String intervalTime(long time, boolean isAfter) {
        Log.i("===time", System.currentTimeMillis()+"");
        long intervalTime = (System.currentTimeMillis() - time) / 1000;
        // Without isAfter, a future time gives a negative interval, which passes the first check
        // below and yields 刚刚.
        if (isAfter && intervalTime < 0) {
            return intervalAfterTime(time);
        } else {
            if (intervalTime <= 60) {
                return "刚刚";
            } else if (intervalTime < 60 * 60) {
                // Example: 90 s gives 90 / 60 = 1, so 1分钟前.
                return ((intervalTime / 60) == 0 ? 1 : (intervalTime / 60)) + "分钟前";
            } else if (intervalTime < 60 * 60 * 24) {
                // Example: 7,200 s gives 7200 / 3600 = 2, so 2小时前.
                return (((intervalTime / 60) * 60) == 0 ? 1 : (intervalTime / 60 / 60)) + "小时前";
            } else if (intervalTime < 60 * 60 * 24 * 30) {
                long day = intervalTime / 24 * 60 * 60;
                // Example: 200,000 s gives 200000 / 86400 = 2 whole days, so 2天前.
                return day == 0 ? "昨天" : intervalTime / 60 / 60 / 24 + "天前";
            } else {//intervalTime>=60*60*24*30
                // From 30 days (2,592,000 s) on, the absolute date-time is shown instead.
                Date d = new Date();
                d.setTime(time);
                return format(FORMAT_TIME_EN, d);
            }
        }
    }

    /**
     * 将时间转换为时间间隔
     */
    public static String intervalAfterTime(long time) {
        Log.i("===time", System.currentTimeMillis()+"");
        long intervalTime = (time - System.currentTimeMillis()) / 1000;
        if (intervalTime <= 60) {
            return "刚刚";
        } else {
            if (intervalTime < 60 * 60) {
                return ((intervalTime / 60) == 0 ? 1 : (intervalTime / 60)) + "分钟后";
            } else {
                if (intervalTime < 60 * 60 * 24) {
                    return ((intervalTime / 60) * 60 == 0 ? 1 : (intervalTime / 3600)) + "小时后";
                } else {
                    if (intervalTime < 60 * 60 * 24 * 30) {
                        return ((intervalTime / 24) * 60 * 60 == 0 ? 1 : (intervalTime / 86400)) + "天后";
                    } else {
                        if (intervalTime < 60 * 60 * 24 * 30 * 12) {
                            // Months count as 30 days: 5,184,000 s ahead gives 2月后. Spans of 360
                            // days or more go on to the formatted date below.
                            return ((intervalTime / 30) * 24 * 60 * 60 == 0 ? 1 : (intervalTime / (86400 * 30))) + "月后";
                        } else {
                            if (intervalTime < 60 * 60 * 24 * 30 * 12) {
                                return ((intervalTime / 12) * 30 * 24 * 60 * 60 == 0 ? 1 : (intervalTime / (86400 * 30 * 12))) + "年后";
                            } else {
                                Date d = new Date();
                                d.setTime(time);
                                return format(FORMAT_TIME_EN, d);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 将时间字符串转换为毫秒时间戳，解析失败返回-1
     */
    public static long covertToLong(String format, String time) {
        long ret = -1;
        try {
            // This changes the shared SDF for later calls as well. The time zone is whatever
            // format last set.
            SDF.applyPattern(format);
            // Text that does not fit the pattern throws ParseException and leaves ret at -1.
            ret = SDF.parse(time).getTime();
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return ret;
    }

    /**
     * 将时间字符串转换为毫秒时间戳，解析失败返回-1
     */
    public static long covertToLong(String time) {
        long ret = -1;
        try {
            ret = SDF2.parse(time).getTime();
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
        }
        return ret;
    }
}
