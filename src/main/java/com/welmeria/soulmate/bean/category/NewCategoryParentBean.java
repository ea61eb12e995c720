/*
 * Groups a title with a list of TagConfigDao entries under it. The constructor and setter store
 * the list reference itself, so the caller and this bean share one list and edits by either are
 * seen by both.
 */
package com.welmeria.soulmate.bean.category;

import com.example.soul_base_library.db.TagConfigDao;

import java.util.List;

public class NewCategoryParentBean {
    private List<TagConfigDao> childData;
    private String title;

    public NewCategoryParentBean(List<TagConfigDao> childData, String title) {
        this.childData = childData;
        this.title = title;
    }

    public List<TagConfigDao> getChildData() {
        return childData;
    }

    public void setChildData(List<TagConfigDao> childData) {
        this.childData = childData;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
