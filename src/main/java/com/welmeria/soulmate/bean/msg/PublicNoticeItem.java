/*
 * Holds one platform notice as three Strings. It implements Serializable, and every field type
 * here is a String, which Java serialization also requires to be serializable.
 */
package com.welmeria.soulmate.bean.msg;

import java.io.Serializable;

/**
 * 平台公告
 */
public class PublicNoticeItem implements Serializable {
    private String title;
    private String content;
    /**
     * Seconds, but stored as a String, so parse it before any arithmetic; for example "60" becomes
     * 60, which is 60000 ms.
     */
    private String show_time;//秒

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShow_time() {
        return show_time;
    }

    public void setShow_time(String show_time) {
        this.show_time = show_time;
    }
}
