package com.welmeria.soulmate.util;

/**
 * 链接参数
 */
public class UtilsUrl {

    /**
     * The value of the query parameter key in url, or "" when it has none.
     */
    public static String getParams(String key, String url) {
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        for (String pair : url.substring(start + 1).split("[&#]")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return pair.substring(eq + 1);
            }
        }
        return "";
    }
}
