/*
 * Holds the replies to one question in data.question_user_list, with a separate total count. The
 * total is an int set on its own, so it need not equal the list size; a total of 20 can come with
 * 10 loaded items.
 */
package com.welmeria.soulmate.bean.mind;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 问答的网友回复列表
 */
public class FriendReplyRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * An int, so a missing value reads 0 even if the list holds entries.
         */
        private int question_user_total;
        private List<QuestionUserAnswerBean> question_user_list;

        public int getQuestion_user_total() {
            return question_user_total;
        }

        public void setQuestion_user_total(int question_user_total) {
            this.question_user_total = question_user_total;
        }

        public List<QuestionUserAnswerBean> getQuestion_user_list() {
            return question_user_list;
        }

        public void setQuestion_user_list(List<QuestionUserAnswerBean> question_user_list) {
            this.question_user_list = question_user_list;
        }
    }
}
