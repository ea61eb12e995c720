/*
 * LitePal record for one tag configuration entry holding text, two image fields, a reading count
 * and a status; status is the only field with a setter.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 标签配置（擅长领域、心事分类等），按 parent_id 分组；status 为 1 表示选中
 */
public class TagConfigDao extends DataSupport {
    private String config_id;
    private int parent_id;
    private String value;
    private String img;
    private String img_question;
    private String content;
    private int reading_number;
    private int status;

    public String getConfig_id() {
        return config_id;
    }

    public String getValue() {
        return value;
    }

    public String getImg() {
        return img;
    }

    public String getImg_question() {
        return img_question;
    }

    public String getContent() {
        return content;
    }

    public int getReading_number() {
        return reading_number;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changes only the in-memory value; the row changes only when a LitePal save or update call
     * follows.
     */
    public void setStatus(int status) {
        this.status = status;
    }
}
