/*
 * Carries one day's chosen hours for submission. The constructor takes the week value and the hour
 * list together, and the setters can replace either later.
 */
package com.welmeria.soulmate.bean.time;

import java.util.List;

/**
 * 提交的一天的时段设置
 */
public class TimeSetBean {
    private String week;
    private List<String> hour_list;//已设置的小时

    /**
     * Stores the given list itself rather than a copy, so later changes by the caller show up
     * here.
     */
    public TimeSetBean(String week, List<String> hour_list) {
        this.week = week;
        this.hour_list = hour_list;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<String> getHour_list() {
        return hour_list;
    }

    public void setHour_list(List<String> hour_list) {
        this.hour_list = hour_list;
    }
}
