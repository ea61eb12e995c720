package com.welmeria.soulmate.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化。The *Php methods take the server's Unix time in seconds.
 */
public class UtilsDate {

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * e.g. 1700000000 → "2023.11.15"
     */
    public static String getDatePhp(long seconds) {
        return format(seconds * 1000, "yyyy.MM.dd");
    }

    public static String getDatePhp(long seconds, String pattern) {
        return format(seconds * 1000, pattern);
    }

    /**
     * e.g. 1700000000 → "2023-11-15 06:13"
     */
    public static String getDateMinutePhp(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd HH:mm");
    }

    /**
     * e.g. 1700000000 → "2023-11-15 06:13:20"
     */
    public static String getDateSecondPhp(long seconds) {
        return format(seconds * 1000, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * An order's server time (seconds) as "yyyy-MM-dd HH:mm".
     */
    public static String getDateMinute(long seconds) {
        return getDateMinutePhp(seconds);
    }

    /**
     * Now, as "yyyy-MM-dd HH:mm".
     */
    public static String getDateMinute() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Today as "yyyyMMdd" (the day part of the daily request keys).
     */
    public static String getCurrentDate() {
        return format(System.currentTimeMillis(), "yyyyMMdd");
    }

    public static String stampToDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * The time date (in pattern) as milliseconds, in text.
     */
    public static String dateToStamp(String date, String pattern) throws ParseException {
        return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime());
    }

    /**
     * Whether date ("yyyy-MM-dd HH:mm:ss") is later than now; false if it does not parse.
     */
    public static boolean isDateBiggerThanNow(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime() > System.currentTimeMillis();
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * This week, Monday to Sunday, e.g. "2023-11-13～2023-11-19".
     */
    public static String weekDuration() {
        Calendar calendar = Calendar.getInstance();
        // Days since Monday: Monday 0 … Sunday 6.
        calendar.add(Calendar.DAY_OF_MONTH, -((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        String monday = format(calendar.getTimeInMillis(), "yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        return monday + "～" + format(calendar.getTimeInMillis(), "yyyy-MM-dd");
    }
}
