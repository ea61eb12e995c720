package com.welmeria.soulmate.util.qumiutils;

import java.util.Locale;

/**
 * 时长格式化
 */
public class UtilsTime {

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour on (e.g. 75000 → "01:15").
     */
    public static String formatDuration(int millis) {
        return formatDurationPhp(millis / 1000);
    }

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from an hour on (e.g. 3725 → "1:02:05").
     */
    public static String formatDurationPhp(int seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
