/*
 * Carries the count returned for a filter query at data.talent_count, held as a String.
 */
package com.welmeria.soulmate.bean.filter;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 符合筛选条件的疏解师人数
 */
public class FilterRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Needs Integer.parseInt before any comparison. "0" gives 0, and null throws
         * NumberFormatException.
         */
        private String talent_count;

        public String getTalent_count() {
            return talent_count;
        }

        public void setTalent_count(String talent_count) {
            this.talent_count = talent_count;
        }
    }
}
