/*
 * Read-only LitePal record for the discount configuration; type selects how type_value is read,
 * and because type_value is a double, percentages and fixed prices share one column.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 特惠活动配置：id 为 0 表示无活动；type 1 时 type_value 为折扣百分比，type 2 时为一口价
 */
public class SpecialConfigDao extends DataSupport {
    private int id;
    private String title;
    private int type;
    private double type_value;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public double getType_value() {
        return type_value;
    }
}
