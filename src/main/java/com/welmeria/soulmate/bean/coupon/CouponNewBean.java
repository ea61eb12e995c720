/*
 * One user coupon kept as plain fields with getters and setters: the two ids, the spending
 * threshold, the fee, the expiry and a status code.
 */
package com.welmeria.soulmate.bean.coupon;

/**
 * 用户的优惠券
 */
public class CouponNewBean {
    private int id;
    private int ticket_id;
    /**
     * The threshold is a String, so it has to be parsed before it can be compared with an order
     * total.
     */
    private String ticket_code;//满多少元可用
    /**
     * ticket_fee is a double, so sums of fees can pick up binary rounding error and should be
     * formatted before display.
     */
    private double ticket_fee;
    /**
     * Because this is in seconds, compare it with System.currentTimeMillis() / 1000, not with the
     * millisecond value.
     */
    private long end_timestamp;//过期时间（秒）
    private int status;//1 未使用

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public double getTicket_fee() {
        return ticket_fee;
    }

    public void setTicket_fee(double ticket_fee) {
        this.ticket_fee = ticket_fee;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
