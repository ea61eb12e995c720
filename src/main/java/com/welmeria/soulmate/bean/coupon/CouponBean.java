/*
 * Holds one coupon's fields, all as Strings, with plain getters and setters and no parsing or
 * checks.
 */
package com.welmeria.soulmate.bean.coupon;

/**
 * Unlike the response classes beside it, this class does not extend `BaseEntity`; every field
 * starts as null.
 */
public class CouponBean {
    private String tk_id;

    private String tk_name;

    private String tk_starT;

    private String tk_endT;

    /**
     * The amount is a String, so adding or comparing amounts needs parsing by the caller.
     */
    private String tk_money;

    private String tk_enable;

    public String getTk_id() {
        return tk_id;
    }

    public void setTk_id(String tk_id) {
        this.tk_id = tk_id;
    }

    public String getTk_name() {
        return tk_name;
    }

    public void setTk_name(String tk_name) {
        this.tk_name = tk_name;
    }

    public String getTk_starT() {
        return tk_starT;
    }

    public void setTk_starT(String tk_starT) {
        this.tk_starT = tk_starT;
    }

    public String getTk_endT() {
        return tk_endT;
    }

    public void setTk_endT(String tk_endT) {
        this.tk_endT = tk_endT;
    }

    public String getTk_money() {
        return tk_money;
    }

    public void setTk_money(String tk_money) {
        this.tk_money = tk_money;
    }

    public String getTk_enable() {
        return tk_enable;
    }

    public void setTk_enable(String tk_enable) {
        this.tk_enable = tk_enable;
    }
}
