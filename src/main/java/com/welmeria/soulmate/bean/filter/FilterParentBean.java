/*
 * A filter category holding its title, its list of FilterChildBean choices, a category id and a
 * selected position. The constructor takes all four values, and nothing checks that the position
 * lies inside the list.
 */
package com.welmeria.soulmate.bean.filter;

import java.util.List;

/**
 * 筛选类别及其选项
 */
public class FilterParentBean {
    private String title;
    private List<FilterChildBean> data;
    private int categoryId;
    /**
     * A position into data, so valid values run from 0 to data.size()-1. With three choices, 2
     * picks the last one, and 3 would make data.get(index) throw IndexOutOfBoundsException.
     */
    private int index;//选中的位置

    public FilterParentBean(String title, List<FilterChildBean> data, int categoryId, int index) {
        this.title = title;
        // The list is stored by reference, so later changes the caller makes to it show up here.
        this.data = data;
        this.categoryId = categoryId;
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<FilterChildBean> getData() {
        return data;
    }

    public void setData(List<FilterChildBean> data) {
        this.data = data;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
