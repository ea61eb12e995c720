/*
 * Wraps a question total, question_count, under data. The count is a String, so Integer.parseInt
 * is needed before arithmetic, and that call throws NumberFormatException on null or non-numeric
 * text.
 */
package com.welmeria.soulmate.bean.question;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 问题总数
 */
public class QuestionNumRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String question_count;

        public String getQuestion_count() {
            return question_count;
        }

        public void setQuestion_count(String question_count) {
            this.question_count = question_count;
        }
    }
}
