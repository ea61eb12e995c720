/*
 * Carries one day of a weekly time schedule: its date, weekday code, hour entries and a count,
 * plus a readable weekday name built from the code each time it is asked for.
 */
package com.welmeria.soulmate.bean.time;

import java.util.List;

public class TimeWeekManageBean {
    private int can_num;//每天已设置时间的小时数
    private String date;
    private String week;
    private String weekShow;
    private List<TimeHourManagerBean> hour_list;


    public int getCan_num() {
        return can_num;
    }

    public void setCan_num(int can_num) {
        this.can_num = can_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeek() {
        return week;
    }

    public String getWeekShow() {
        // The week code must be set first, because a switch on a null String throws
        // NullPointerException; codes "1" to "7" map to Monday through Sunday, so "3" gives 星期三.
        switch (week) {
            case "1":
                weekShow = "星期一";
                break;
            case "2":
                weekShow = "星期二";
                break;
            case "3":
                weekShow = "星期三";
                break;
            case "4":
                weekShow = "星期四";
                break;
            case "5":
                weekShow = "星期五";
                break;
            case "6":
                weekShow = "星期六";
                break;
            case "7":
                weekShow = "星期日";
                break;
        }
        // Any code outside "1" to "7" leaves weekShow untouched, so this returns whatever
        // setWeekShow or an earlier call last stored, or null.
        return weekShow;
    }

    public void setWeekShow(String weekShow) {
        this.weekShow = weekShow;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public List<TimeHourManagerBean> getHour_list() {
        return hour_list;
    }

    public void setHour_list(List<TimeHourManagerBean> hour_list) {
        this.hour_list = hour_list;
    }
}
