/*
 * LitePal record of one search-history entry; name can be set before saving, while id is only read
 * back after LitePal assigns it.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 搜索历史：id 为 LitePal 的自增 id，保存后才有值
 */
public class SearchItemDao extends DataSupport {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
