/*
 * Represents one hour slot with an id, an hour and a status code. All three are set by the only
 * constructor and can later be changed through the setters or toggle().
 */
package com.welmeria.soulmate.bean.time;

/**
 * 一个小时的时段
 */
public class TimeHourManagerBean {
    private int id;
    private int hour;
    private int status;//0 已设置 1 空闲 2 占用

    public TimeHourManagerBean(int id, int hour, int status) {
        this.id = id;
        this.hour = hour;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 已设置(0)切换为未选择(100)，其余切换为已设置(0)
     */
    public void toggle() {
        // Only 0 maps to 100, and every other value, whether 1, 2 or 100, becomes 0. So calling it
        // twice starting from 1 goes 1 → 0 → 100 and never returns to 1.
        status = status == 0 ? 100 : 0;
    }
}
