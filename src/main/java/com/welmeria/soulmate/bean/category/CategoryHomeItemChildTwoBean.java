/*
 * Holds two TagConfigDao references side by side. The constructor fills both slots and each setter
 * replaces one of them with no null check, so either slot may be empty.
 */
package com.welmeria.soulmate.bean.category;

import com.example.soul_base_library.db.TagConfigDao;

public class CategoryHomeItemChildTwoBean {
    private TagConfigDao childBean0;
    private TagConfigDao childBean1;

    /**
     * Stores the given references as they are, so later changes made through them are visible
     * here.
     */
    public CategoryHomeItemChildTwoBean(TagConfigDao childBean0, TagConfigDao childBean1) {
        this.childBean0 = childBean0;
        this.childBean1 = childBean1;
    }

    public TagConfigDao getChildBean0() {
        return childBean0;
    }

    public void setChildBean0(TagConfigDao childBean0) {
        this.childBean0 = childBean0;
    }

    public TagConfigDao getChildBean1() {
        return childBean1;
    }

    public void setChildBean1(TagConfigDao childBean1) {
        this.childBean1 = childBean1;
    }
}
