/*
 * Pairs a group name with its list of option strings. The constructor stores the caller's list
 * itself rather than a copy, so later changes to that list show through here.
 */
package com.welmeria.soulmate.bean.counselor;

import java.util.List;

/**
 * 分组名与其下的选项
 */
public class PositionFilterBean {
    private String name;
    private List<String> dataList;

    public PositionFilterBean(String name, List<String> dataList) {
        this.name = name;
        this.dataList = dataList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getDataList() {
        return dataList;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
}
