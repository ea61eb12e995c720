/*
 * Does decimal arithmetic through BigDecimal, on doubles or on numeric strings, and returns
 * doubles or plain decimal strings. The double overloads first pass each value through big; the
 * string overloads parse the text directly and throw NumberFormatException on text that is not a
 * number.
 */
package com.welmeria.soulmate.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算（BigDecimal，避免浮点误差）。The *Point methods round to two decimals.
 */
public class UtilsMath {

    /**
     * Goes through Double.toString so 0.1 becomes exactly 0.1, not the long binary expansion that
     * new BigDecimal(0.1) would hold.
     */
    private static BigDecimal big(double v) {
        return new BigDecimal(Double.toString(v));
    }

    public static double mul(double v1, double v2) {
        return big(v1).multiply(big(v2)).doubleValue();
    }

    /**
     * e.g. ("50", "4") → "200"
     */
    public static String mul(String v1, String v2) {
        // The result keeps the summed scales of the inputs, e.g. ("1.5", "2.25") gives "3.375".
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).toString();
    }

    public static double mulDouble(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * e.g. ("600", "0.85") → "510.00"
     */
    public static String mulPoint(String v1, String v2) {
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).setScale(2, RoundingMode.HALF_UP).toString();
    }

    /**
     * v1 / v2 rounded half-up to scale decimals, e.g. (60, 1.25, 2) → 48.0
     */
    public static double div(double v1, double v2, int scale) {
        // A zero divisor throws ArithmeticException.
        return big(v1).divide(big(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static String sum(String v1, String v2) {
        // The result keeps the larger scale, e.g. ("1.50", "2") gives "3.50".
        return new BigDecimal(v1).add(new BigDecimal(v2)).toString();
    }

    public static double sub(double v1, double v2) {
        return big(v1).subtract(big(v2)).doubleValue();
    }

    public static String sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2)).toString();
    }

    public static double subPoint(double v1, double v2) {
        // e.g. (10.005, 0.002) gives 10.003, which rounds to 10.00.
        return big(v1).subtract(big(v2)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
