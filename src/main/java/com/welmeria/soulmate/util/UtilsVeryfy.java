/*
 * Checks mobile numbers and email addresses against fixed patterns after trimming surrounding
 * whitespace; null is never valid.
 */
package com.welmeria.soulmate.util;

import java.util.regex.Pattern;

/**
 * 输入校验
 */
public class UtilsVeryfy {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }
}
