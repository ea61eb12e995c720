/*
 * Carries one push message as plain fields. Being Serializable lets it travel as an Intent extra,
 * and that works only while every field type is serializable too, as int and String are. Adding a
 * field of a non-serializable type would break passing it this way.
 */
package com.welmeria.soulmate.bean;

import java.io.Serializable;

/**
 * 推送消息内容（随 Intent/Event 传递）
 */
public class PushReceiveBean implements Serializable {
    /**
     * An int reads 0 when never set, while the String fields stay null.
     */
    private int msg_id;
    private String msg_content;
    private String msg_url;
    private String type_id;
    private String url;

    public int getMsg_id() {
        return msg_id;
    }

    public void setMsg_id(int msg_id) {
        this.msg_id = msg_id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsg_url() {
        return msg_url;
    }

    public void setMsg_url(String msg_url) {
        this.msg_url = msg_url;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
