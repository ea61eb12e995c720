/*
 * Wraps Q&A search results under data by reusing the CounselorWenDaBean type nested in
 * WenDaRequest instead of declaring its own item class. Any change to that nested type therefore
 * also changes the items held here. The list is null until set.
 */
package com.welmeria.soulmate.bean.search;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;
import java.util.List;

/**
 * 搜索问答
 */
public class SearchWendaRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<WenDaRequest.CounselorWenDaBean> question_list_old;

        public List<WenDaRequest.CounselorWenDaBean> getQuestion_list_old() {
            return question_list_old;
        }

        public void setQuestion_list_old(List<WenDaRequest.CounselorWenDaBean> question_list_old) {
            this.question_list_old = question_list_old;
        }
    }
}
