/*
 * Holds one response of question-and-answer entries: `total` as a string and the raw `list` of
 * `CounselorWenDaBean` items, plus a list built on demand that wraps each item in a
 * `CounselorMixtureBean` tagged `CounselorMixtureBean.WENDA`. `setList` stores the raw list, and
 * `getData` copies it into `data` the first time it meets that list instance. `setData` replaces
 * `data` and forgets which list was wrapped, so the next `getData` wraps `list` again into the new
 * `data`. The fields `list`, `data` and `wrappedList` are the state these three calls share, so
 * their order decides what `getData` returns.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds its own fields to `BaseEntity`; only the fields declared below take part in `getData`.
 */
public class WenDaRequest extends BaseEntity {


    /**
     * Kept as a String, not a number, and never derived from the size of `list`, so a caller
     * comparing counts must parse it.
     */
    private String total;

    /**
     * Raw items as given to `setList`; `getData` reads this list but never changes it.
     */
    private List<CounselorWenDaBean> list;


    /**
     * Builds the wrapped view of list. A null list leaves data as it was, or as a new empty list
     * if data was null, as long as no list was wrapped since the last setData; otherwise it makes
     * the for-each throw a NullPointerException. An empty list leaves data as it was, or as
     * a new empty list if data was null. Items are appended to whatever data already holds,
     * including anything passed to setData, and the entries of a given list are appended only once.
     */
    public List<CounselorMixtureBean> getData() {
        // Created here rather than at declaration, so a null passed to `setData` is also replaced
        // by an empty list on the next call.
        if (data == null) {
            data = new ArrayList<>();
        }

        // Compares by identity, not `equals`. Items added to the same list instance after it was
        // wrapped are not copied, while a different instance with equal contents is copied again.
        // Example: list `a` with 2 items gives a `data` size of 2, a second call still gives 2,
        // and after `setList(b)` with 3 items the size becomes 5.
        if (list != wrappedList) {
            for (CounselorWenDaBean bean : list) {
                data.add(new CounselorMixtureBean(CounselorMixtureBean.WENDA, bean));
            }
            // Recorded only after the loop ends, so a throw inside the loop leaves `wrappedList`
            // naming the earlier list.
            wrappedList = list;
        }

        // Returns the live list, not a copy, so changes the caller makes to it show in later
        // calls.
        return data;
    }


    /**
     * Replaces `data` outright and keeps none of the earlier wrapped entries. Clearing
     * `wrappedList` makes the next `getData` append the wrappers for the current `list` to the
     * list given here. Example: `setData(x)` with 1 entry, with `list` holding 2 items, makes
     * `getData` return 3 entries.
     */
    public void setData(List<CounselorMixtureBean> data) {
        this.data = data;
        this.wrappedList = null;
    }

    /**
     * Wrapped items returned by `getData`; null until the first `getData` or `setData` call.
     */
    private List<CounselorMixtureBean> data;

    /**
     * The list instance last copied into `data`, which lets `getData` avoid copying it twice. It
     * is transient, so any serialization that honours that modifier leaves it out.
     */
    private transient List<CounselorWenDaBean> wrappedList;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<CounselorWenDaBean> getList() {
        return list;
    }

    public void setList(List<CounselorWenDaBean> list) {
        this.list = list;
    }

    /**
     * Plain holder for one question-and-answer entry, with getters and setters only. Fields mix
     * camelCase and underscore names, and each accessor follows its field's name as written.
     */
    public static class CounselorWenDaBean {
        private String answerTag;



        public String getAnswerTag() {
            return answerTag;
        }

        public void setAnswerTag(String answerTag) {
            this.answerTag = answerTag;
        }

        /**
         * An int, so it reads 0 when never set, unlike the String fields, which read null.
         */
        private int answerTotal;

        public int getAnswerTotal() {
            return answerTotal;
        }

        public void setAnswerTotal(int answerTotal) {
            this.answerTotal = answerTotal;
        }

        /**
         * Money, duration, time and purchase values are all held as Strings; no parsing or
         * checking happens here.
         */
        private String answerMoney;
        private String answerId;
        private String answerDuration;
        private String questionTimer;
        private String reply_time;
        private String questionNeedBuy;
        private String questionHasBuy;
        private String questionId;

        public String getQuestionTimer() {
            return questionTimer;
        }

        public void setQuestionTimer(String questionTimer) {
            this.questionTimer = questionTimer;
        }
        public String getReply_time() {
            return reply_time;
        }

        public void setReply_time(String reply_time) {
            this.reply_time = reply_time;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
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

        public String getAnswerMoney() {
            return answerMoney;
        }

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



        public String getCat_id() {
            return cat_id;
        }

        public void setCat_id(String cat_id) {
            this.cat_id = cat_id;
        }

        private String questionTitle;
        private String questionDes;
        /**
         * An int like `answerTotal`, so it reads 0 when unset.
         */
        private int is_recommend;
        /**
         * Fee and coupon amounts are Strings too, so any arithmetic needs parsing by the caller.
         */
        private String total_fee;

        public int getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        private String coupon_id;
        private String userId;
        private String userLogo;
        private String userName;
        private String userTitle;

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

        private String coupon_money;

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

        private String answerHasPraise;

        private String reading_number;

        public String getReading_number() {
            return reading_number;
        }

        public void setReading_number(String reading_number) {
            this.reading_number = reading_number;
        }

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


        private String tag_id;
        private String questionCat;
        /**
         * Its accessors sit earlier in the class; field placement has no effect in Java.
         */
        private String cat_id;

        /**
         * An int, so an unset value reads 0 rather than null.
         */
        private int questionType;

        public int getQuestionType() {
            return questionType;
        }

        public void setQuestionType(int questionType) {
            this.questionType = questionType;
        }
    }
}
