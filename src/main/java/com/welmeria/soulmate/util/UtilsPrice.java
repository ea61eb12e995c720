package com.welmeria.soulmate.util;

import com.welmeria.soulmate.Global;

/**
 * 首单特惠价格 (sale type 3)
 */
public class UtilsPrice {

    /**
     * The first-order price of a 15-minute fee: type_value percent of it, at two decimals, from
     * the sale config the server sent (e.g. 50 at 80 → 40.0).
     */
    public static double getSaleFirstPrice(double fee) {
        return UtilsMath.div(UtilsMath.mul(fee, Global.getSpecialConfigDao().getType_value()), 100.0, 2);
    }

    public static double getSaleFirstPriceStr(String fee) {
        return getSaleFirstPrice(Double.valueOf(fee));
    }
}
