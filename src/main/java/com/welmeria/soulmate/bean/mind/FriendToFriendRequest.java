/*
 * Returns a flat list of QuestionUserAnswerBean under data.question_user_answer_list. This uses
 * the same name and element type that each QuestionUserAnswerBean uses for its own nested replies,
 * so the list can go straight into that field.
 */
package com.welmeria.soulmate.bean.mind;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 一条回复下的回复列表
 */
public class FriendToFriendRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Unlike FriendReplyRequest, no total sits beside this list, so any count comes from
         * size() after a null check.
         */
        private List<QuestionUserAnswerBean> question_user_answer_list;

        public List<QuestionUserAnswerBean> getQuestion_user_answer_list() {
            return question_user_answer_list;
        }

        public void setQuestion_user_answer_list(List<QuestionUserAnswerBean> question_user_answer_list) {
            this.question_user_answer_list = question_user_answer_list;
        }
    }
}
