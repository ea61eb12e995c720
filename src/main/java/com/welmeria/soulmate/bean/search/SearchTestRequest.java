/*
 * Wraps test search hits under data as a list of SearchTestItem, reached via
 * getData().getPsychtest_list_old(). Both data and the list are null until set.
 */
package com.welmeria.soulmate.bean.search;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 搜索测试
 */
public class SearchTestRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<SearchTestItem> psychtest_list_old;

        public List<SearchTestItem> getPsychtest_list_old() {
            return psychtest_list_old;
        }

        public void setPsychtest_list_old(List<SearchTestItem> psychtest_list_old) {
            this.psychtest_list_old = psychtest_list_old;
        }
    }
}
