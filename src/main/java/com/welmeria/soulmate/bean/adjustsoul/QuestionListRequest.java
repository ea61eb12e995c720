/*
 * Holds a page-style result: a total count and a list of QuestionBean entries. Each QuestionBean
 * is a plain holder of question, answer and asker values, with a getter and a setter for each
 * field. The outer class extends BaseEntity and stores both values exactly as given. getList
 * returns the same list reference that setList received, or null until one is set. QuestionBean is
 * a non-static inner class, so every instance is tied to an enclosing QuestionListRequest.
 */
package com.welmeria.soulmate.bean.adjustsoul;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;

public class QuestionListRequest extends BaseEntity{

    /**
     * The count is kept as a String, not a number, so callers must parse it before doing
     * arithmetic or comparing it with the list size.
     */
    private String total;

    private List<QuestionBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<QuestionBean> getList() {
        return list;
    }

    public void setList(List<QuestionBean> list) {
        this.list = list;
    }

    /**
     * Because the class is non-static, creating one needs an outer instance, as in request.new
     * QuestionBean(). Its fields are package-private, so code in this package can read or write
     * them without the accessors.
     */
    public class QuestionBean {
        /**
         * Nearly every value here is a String, including counts, money, durations and flags.
         * Parsing is left to the caller and can fail on null or non-numeric text.
         */
        String questionId;
        String questionHasBuy;
        String questionNeedBuy;
        String answerTotal;
        String questionTitle;
        String questionType;
        /**
         * questionTimer and answerDuration both hold durations as text, and no unit or format is
         * enforced in this class.
         */
        String questionTimer;//问题已被倾听的时长

        String answerId;    //回答Id
        String answerMoney;   //回答金额
        String answerDuration; //回答中语音时长

        String questionCat;
        String questionDes;
        String userId;
        String userLogo;
        String userName;
        String userTitle;
        String answerHasPraise;//是否已点赞
        String tag_id;
        String cat_id;

        /**
         * The answerTag field these accessors use is declared further down. In Java, field
         * declaration order does not affect access.
         */
        public String getAnswerTag() {
            return answerTag;
        }

        public void setAnswerTag(String answerTag) {
            this.answerTag = answerTag;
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
        String answerTag;   //主动询问标识

        public void setAnswerMoney(String answerMoney) {
            this.answerMoney = answerMoney;
        }
        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }
        public String getAnswerDuration() {
            return answerDuration;
        }

        public void setAnswerDuration(String answerDuration) {
            this.answerDuration = answerDuration;
        }
        public String getQuestionTimer() {
            return questionTimer;
        }

        public void setQuestionTimer(String questionTimer) {
            this.questionTimer = questionTimer;
        }

        public String getQuestionNeedBuy() {
            return questionNeedBuy;
        }

        public void setQuestionNeedBuy(String questionNeedBuy) {
            this.questionNeedBuy = questionNeedBuy;
        }

        public String getQuestionHasBuy() {
            return questionHasBuy;
        }

        public void setQuestionHasBuy(String questionHasBuy) {
            this.questionHasBuy = questionHasBuy;
        }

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public String getAnswerHasPraise() {
            return answerHasPraise;
        }

        public void setAnswerHasPraise(String answerHasPraise) {
            this.answerHasPraise = answerHasPraise;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        /**
         * The accessor names keep the underscore field names, such as tag_id, cat_id, reply_time,
         * reading_number and is_recommend, instead of camel case.
         */
        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getQuestionCat() {
            return questionCat;
        }

        public void setQuestionCat(String questionCat) {
            this.questionCat = questionCat;
        }
        String reply_time;

        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        /**
         * Unlike most fields this one is an int, so it reads 0 rather than null when it was never
         * set.
         */
        int reading_number;

        public int getReading_number() {
            return reading_number;
        }

        public void setReading_number(int reading_number) {
            this.reading_number = reading_number;
        }
        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        /**
         * This flag defaults to 0, so a bean whose flag was never set reads as not recommended.
         */
        private int is_recommend; // 0为未推荐
    }
}
