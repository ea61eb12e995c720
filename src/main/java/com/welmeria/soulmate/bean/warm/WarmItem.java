/*
 * Holds per-item display state: an integer status starting at 0 and a sun flag starting false.
 */
package com.welmeria.soulmate.bean.warm;

public class WarmItem {
    private int statue = 0;
    private boolean sunShow = false;

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public boolean isSunShow() {
        return sunShow;
    }

    public void setSunShow(boolean sunShow) {
        this.sunShow = sunShow;
    }
}
