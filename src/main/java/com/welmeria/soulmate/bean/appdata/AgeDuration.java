/*
 * Pairs an age-range label with an int index and stores both as given; nothing checks that indexes
 * are unique or in order.
 */
package com.welmeria.soulmate.bean.appdata;

/**
 * 年龄段：显示文字与序号
 */
public class AgeDuration {
    private String duration;
    private int index;

    public AgeDuration(String duration, int index) {
        this.duration = duration;
        this.index = index;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
