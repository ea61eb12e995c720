/*
 * Wraps one DataBean that pairs an answer count with a list of WendaTypeBean entries.
 */
package com.welmeria.soulmate.bean.wenda;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 疏解师回答的问答数及分类
 */
public class WendaTypeRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Primitive int, so a missing count reads as 0. It is stored on its own and is not derived
         * from the list's size.
         */
        private int answer_num;
        private List<WendaTypeBean> list;

        public int getAnswer_num() {
            return answer_num;
        }

        public void setAnswer_num(int answer_num) {
            this.answer_num = answer_num;
        }

        public List<WendaTypeBean> getList() {
            return list;
        }

        public void setList(List<WendaTypeBean> list) {
            this.list = list;
        }
    }
}
