package com.welmeria.soulmate.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * 数值、时长的显示格式
 */
public class UtilsFormat {

    /**
     * A count as shown: under 10000 as it is, above in 万 with one decimal (e.g. "12345" → "1.2万").
     */
    public static String valueFormat(String value) {
        try {
            BigDecimal number = new BigDecimal(value);
            if (number.compareTo(BigDecimal.valueOf(10000)) < 0) {
                return value;
            }
            return number.divide(BigDecimal.valueOf(10000), 1, RoundingMode.HALF_UP).toPlainString() + "万";
        } catch (NumberFormatException | NullPointerException e) {
            return value;
        }
    }

    /**
     * An amount with two decimals, e.g. "12.5" → "12.50".
     */
    public static String valueFormatWithTwo(String value) {
        try {
            return new BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0.00";
        }
    }

    /**
     * Seconds as "mm:ss", e.g. 75 → "01:15".
     */
    public static String showTime(int second) {
        return String.format(Locale.CHINA, "%02d:%02d", second / 60, second % 60);
    }

    /**
     * Seconds as "HH:mm:ss", e.g. 75 → "00:01:15".
     */
    public static String showTimeHour(int second) {
        return String.format(Locale.CHINA, "%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }
}
