/*
 * LitePal record for one radio audio item, read only through getters; extending DataSupport maps
 * its private fields to table columns, and Serializable lets the whole object travel inside a
 * Bundle.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * 电台音频条目：服务端列表项，播放列表也存到本地表；Serializable 以便随 Bundle 传给播放页
 */
public class AudioItemDao extends DataSupport implements Serializable {
    private String art_id;
    private String title;
    private String img_file;
    /**
     * 音频地址，为空时 android 认为无此数据
     */
    private String ios_media_url;
    private String browse_num;

    public String getArt_id() {
        return art_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg_file() {
        return img_file;
    }

    public String getIos_media_url() {
        return ios_media_url;
    }

    public String getBrowse_num() {
        return browse_num;
    }
}
