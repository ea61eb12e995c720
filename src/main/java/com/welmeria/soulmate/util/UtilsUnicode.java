package com.welmeria.soulmate.util;

/**
 * Unicode 转义还原
 */
public class UtilsUnicode {

    /**
     * Turns "\\uXXXX" escapes (as in JSON replies) back into the characters they stand for.
     */
    public static String unicodeToUtf8(String text) {
        StringBuilder out = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            char c = text.charAt(i);
            if (c == '\\' && i + 5 < text.length() && text.charAt(i + 1) == 'u') {
                try {
                    out.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            out.append(c);
            i++;
        }
        return out.toString();
    }
}
