/*
 * Read-only LitePal record with two int fields, both 0 until LitePal fills them from a stored row.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 配置接口下发的通话方式，只存一条：first 为通话类型，second 为次选类型
 */
public class CallTypeDao extends DataSupport {
    private int first;
    private int second;

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
