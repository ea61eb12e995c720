/*
 * Models a list of questions along with their answer figures. As with the wallet records, the list
 * sits directly on the response object. Each ListBean holds one question's title, description,
 * time, answer count, money value, coupon amount, and a user's id and logo.
 */
package com.welmeria.soulmate.bean.wenda;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 疏解师的问答列表
 */
public class WenDaRequest extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Keys here are camelCase, except coupon_money, which keeps snake_case.
         */
        private String questionId;
        private String questionTitle;
        private String questionDes;
        /**
         * Every value is a string, including the time, counts and money. Callers must parse
         * answerTotal or answerMoney before comparing or adding them; for example, "3" must first
         * become 3.
         */
        private String questionTimer;
        private String answerTotal;
        private String answerMoney;
        /**
         * This is separate from answerMoney; nothing here subtracts one from the other.
         */
        private String coupon_money;
        private String userId;
        private String userLogo;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionDes() {
            return questionDes;
        }

        public void setQuestionDes(String questionDes) {
            this.questionDes = questionDes;
        }

        public String getQuestionTimer() {
            return questionTimer;
        }

        public void setQuestionTimer(String questionTimer) {
            this.questionTimer = questionTimer;
        }

        public String getAnswerTotal() {
            return answerTotal;
        }

        public void setAnswerTotal(String answerTotal) {
            this.answerTotal = answerTotal;
        }

        public String getAnswerMoney() {
            return answerMoney;
        }

        public void setAnswerMoney(String answerMoney) {
            this.answerMoney = answerMoney;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserLogo() {
            return userLogo;
        }

        public void setUserLogo(String userLogo) {
            this.userLogo = userLogo;
        }
    }
}
