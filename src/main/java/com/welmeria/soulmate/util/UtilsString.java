package com.welmeria.soulmate.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class UtilsString {

    /**
     * first unless it is empty, else second (e.g. a real name, else the user name).
     */
    public static String showChoice(String first, String second) {
        return TextUtils.isEmpty(first) ? second : first;
    }

    /**
     * The label of an order type button, e.g. "立即疏解\n¥50/15分钟".
     */
    public static String orderType(String money, String name, String minutes) {
        return name + "\n¥" + money + "/" + minutes + "分钟";
    }

    /**
     * Full-width characters to half-width (全角转半角), so a TextView breaks lines evenly.
     */
    public static String ToDBC(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] > '\uFF00' && chars[i] < '\uFF5F') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }
}
