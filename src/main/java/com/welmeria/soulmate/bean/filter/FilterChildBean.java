/*
 * One selectable filter choice, built through either constructor. The two-argument form leaves
 * index at the int default 0 unless setIndex is called later.
 */
package com.welmeria.soulmate.bean.filter;

/**
 * 筛选项：id 为提交的值，name 为显示的文字，index 为所属的筛选类别
 */
public class FilterChildBean {
    private String id;
    private String name;
    private int index;

    public FilterChildBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public FilterChildBean(String id, String name, int index) {
        // Chains to the two-argument constructor so that id and name are assigned in one place,
        // then adds index.
        this(id, name);
        this.index = index;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
