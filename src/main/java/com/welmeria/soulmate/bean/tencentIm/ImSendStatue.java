/*
 * Pairs an int roomId with the String statue, both read and written through plain accessors with
 * no checks.
 */
package com.welmeria.soulmate.bean.tencentIm;

public class ImSendStatue {

    private  int roomId;
    private   String statue;


    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getStatue() {
        return statue;
    }

    public void setStatue(String statue) {
        this.statue = statue;
    }

}
