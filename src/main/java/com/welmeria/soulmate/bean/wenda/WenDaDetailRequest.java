/*
 * Models a question-and-answer detail response: one InfoBean describing the question, its pricing
 * and the viewer's buy, hug and praise flags, and a list of ListBean answers. Both nested beans
 * are plain mutable holders with one getter and setter per field. Most values, including ids,
 * amounts and flags, are held as Strings, so comparisons use string equality and numeric use needs
 * parsing. ListBean also has two fields absent from the sample payload, isPlaying and
 * progressDown, which keep their default of 0 until their setters run.
 */
package com.welmeria.soulmate.bean.wenda;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;

public class WenDaDetailRequest extends BaseEntity {

    /**
     * info : {"answerTag":"4","answerTotal":"1","answerMoney":1.24,"questionTimer":"2018-07-25 16:38:43","questionId":125,"questionCat":"12","questionTitle":"dfghjk","questionDes":"fghjk","questionHug":"1","questionBest":1,"total_fee":1.24,"coupon_id":1,"coupon_money":0,"questionNeedBuy":"1","questionHasBuy":"0","questionHasHug":"0"}
     * list : [{"questionTag":"5","answerDes":"4","answerInfoId":"1042","answerDuration":"0","answerTimer":"2018-07-25 16:40:04","audio":"","userTitle":"ifertrerwjlksfj","userId":"74","identity":"1","answerHasPraise":"0"}]
     */

    /**
     * answerTag : 4
     * answerTotal : 1
     * answerMoney : 1.24
     * questionTimer : 2018-07-25 16:38:43
     * questionId : 125
     * questionCat : 12
     * questionTitle : dfghjk
     * questionDes : fghjk
     * questionHug : 1
     * questionBest : 1
     * total_fee : 1.24
     * coupon_id : 1
     * coupon_money : 0
     * questionNeedBuy : 1
     * questionHasBuy : 0
     * questionHasHug : 0
     */

    private InfoBean info;
    /**
     * Either field stays null when the payload omits it, so check getInfo() and getList() before
     * use.
     */
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Question header data. Yes/no flags such as questionHug, questionNeedBuy, questionHasBuy and
     * questionHasHug appear in the sample as "1" or "0" and are stored as text, so test them with
     * equals("1") rather than a numeric comparison.
     */
    public static class InfoBean {
        private String answerTag;
        private String answerTotal;
        /**
         * The money values answerMoney, total_fee and coupon_money are Strings although the sample
         * gives numbers such as 1.24; parse them, for example with BigDecimal, before adding or
         * subtracting, and expect null when a value is absent.
         */
        private String answerMoney;
        private String questionTimer;
        /**
         * The sample gives questionId as the number 125, but it is held as a String, so match ids
         * with equals.
         */
        private String questionId;
        private String questionCat;
        private String questionTitle;
        private String questionDes;
        private String questionHug;
        /**
         * Unlike the other flags, questionBest is an int, so an absent value reads as 0 rather
         * than null.
         */
        private int questionBest;
        private String total_fee;
        private String coupon_id;
        private String coupon_money;
        private String questionNeedBuy;
        private String questionHasBuy;
        private String questionHasHug;
        /**
         * questionHasPraise, userLogo, userName, questionUserId and reading_number are not in the
         * sample info object; when the payload omits them they stay null or 0.
         */
        private String questionHasPraise;
        private String userLogo;
        private String userName;
        /**
         * questionUserId is an int while ListBean.userId is a String, so comparing a question's
         * author with an answer's author needs a conversion, e.g.
         * String.valueOf(questionUserId).equals(userId).
         */
        private int questionUserId;
        private int reading_number;

        /**
         * Each getter and setter below reads or replaces one field with no check or conversion, so
         * a null stored here comes back as null.
         */
        public String getQuestionHasPraise() {
            return questionHasPraise;
        }

        public void setQuestionHasPraise(String questionHasPraise) {
            this.questionHasPraise = questionHasPraise;
        }

        public int getReading_number() {
            return reading_number;
        }

        public void setReading_number(int reading_number) {
            this.reading_number = reading_number;
        }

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

        public void setAnswerMoney(String answerMoney) {
            this.answerMoney = answerMoney;
        }

        public String getQuestionTimer() {
            return questionTimer;
        }

        public void setQuestionTimer(String questionTimer) {
            this.questionTimer = questionTimer;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionCat() {
            return questionCat;
        }

        public void setQuestionCat(String questionCat) {
            this.questionCat = questionCat;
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

        public String getQuestionHug() {
            return questionHug;
        }

        public void setQuestionHug(String questionHug) {
            this.questionHug = questionHug;
        }

        public int getQuestionBest() {
            return questionBest;
        }

        public void setQuestionBest(int questionBest) {
            this.questionBest = questionBest;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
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

        public String getQuestionHasHug() {
            return questionHasHug;
        }

        public void setQuestionHasHug(String questionHasHug) {
            this.questionHasHug = questionHasHug;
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

        public int getQuestionUserId() {
            return questionUserId;
        }

        public void setQuestionUserId(int questionUserId) {
            this.questionUserId = questionUserId;
        }
    }

    /**
     * One answer row; each answer carries its own author display values, userName, userLogo,
     * userTitle and identity, separate from the author fields on InfoBean.
     */
    public static class ListBean {
        /**
         * questionTag : 5
         * answerDes : 4
         * answerInfoId : 1042
         * answerDuration : 0
         * answerTimer : 2018-07-25 16:40:04
         * audio :
         * userTitle : ifertrerwjlksfj
         * userId : 74
         * identity : 1
         * answerHasPraise : 0
         */

        private String answerTag;
        private String answerDes;
        /**
         * answerId, answerTimer, answerDuration and answer_time are all text; answerDuration is
         * "0" in the sample, so parse it before any numeric use.
         */
        private String answerId;
        private String answerTimer;
        /**
         * audio is an empty string in the sample, so check for both null and empty before treating
         * an audio answer as present.
         */
        private String audio;
        private String answerDuration;
        private String answer_time;
        private String userTitle;
        private String userId;
        private String identity;//0：普通用户 1：导师
        private String userLogo;
        private String userName;
        private String questionHasPraise;
        private String helpTotal;
        /**
         * reading_number exists on both InfoBean and ListBean, and each is filled separately from
         * its own object in the payload.
         */
        private int reading_number;

        /**
         * isPlaying is an int, not a boolean, and starts at 0; since it is absent from the sample
         * payload it stays 0 until setIsPlaying is called.
         */
        private int isPlaying;//是否查看了语音
        /**
         * progressDown starts at 0 and, like isPlaying, changes only through its setter in this
         * class.
         */
        private int progressDown = 0;
        public int getIsPlaying() {
            return isPlaying;
        }
        public void setIsPlaying(int isPlaying) {
            this.isPlaying = isPlaying;
        }

        public int getProgressDown() {
            return progressDown;
        }

        public void setProgressDown(int progressDown) {
            this.progressDown = progressDown;
        }
        /**
         * answerTag, helpTotal and the other String fields below have plain accessors that return
         * whatever was last stored, including null.
         */
        public String getAnswerTag() {
            return answerTag;
        }

        public void setAnswerTag(String answerTag) {
            this.answerTag = answerTag;
        }

        public String getHelpTotal() {
            return helpTotal;
        }

        public void setHelpTotal(String helpTotal) {
            this.helpTotal = helpTotal;
        }

        public String getAnswerId() {
            return answerId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public String getAnswerTimer() {
            return answerTimer;
        }

        public void setAnswerTimer(String answerTimer) {
            this.answerTimer = answerTimer;
        }

        public String getAnswerDes() {
            return answerDes;
        }

        public void setAnswerDes(String answerDes) {
            this.answerDes = answerDes;
        }

        public String getAudio() {
            return audio;
        }

        public void setAudio(String audio) {
            this.audio = audio;
        }

        public String getAnswerDuration() {
            return answerDuration;
        }

        public void setAnswerDuration(String answerDuration) {
            this.answerDuration = answerDuration;
        }

        public String getAnswer_time() {
            return answer_time;
        }

        public void setAnswer_time(String answer_time) {
            this.answer_time = answer_time;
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

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        /**
         * Held as text per answer, separate from the flag of the same name on InfoBean.
         */
        public String getQuestionHasPraise() {
            return questionHasPraise;
        }

        public void setQuestionHasPraise(String questionHasPraise) {
            this.questionHasPraise = questionHasPraise;
        }

        /**
         * Returns 0 when no reading count was stored.
         */
        public int getReading_number() {
            return reading_number;
        }

        public void setReading_number(int reading_number) {
            this.reading_number = reading_number;
        }
    }
}
