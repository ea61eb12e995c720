/*
 * Holds the reply for an order placed on a question. The outer object inherits from BaseEntity and
 * carries one DataBean, which pairs need_pay with a QuestionInfoBean that holds the question's own
 * fields. Nothing is computed anywhere in these classes. Every member is a plain field behind a
 * getter and setter, so a value comes back exactly as it was last set. Fields that were never set
 * keep Java defaults: 0, 0.0 or null.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

public class OrderQuestionRequest extends BaseEntity {

    /**
     * Stays null until setData is called, so code reading a freshly built instance must null-check
     * it before going deeper.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so changes made through the returned object
     * show up in later calls.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing OrderQuestionRequest
     * instance.
     */
    public static class DataBean {

        /**
         * Null until set, so reaching any question field needs two null checks: one on data and
         * one on question_info.
         */
        private QuestionInfoBean question_info;
        /**
         * Plain int with no range enforced here; it reads 0 if it is never set.
         */
        private int need_pay;

        public QuestionInfoBean getQuestion_info() {
            return question_info;
        }

        public void setQuestion_info(QuestionInfoBean question_info) {
            this.question_info = question_info;
        }

        public int getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(int need_pay) {
            this.need_pay = need_pay;
        }

        /**
         * Flat record of one question. No field is derived from another, so setting one never
         * updates the rest. Ids, counts and flags all default to 0.
         */
        public static class QuestionInfoBean {

            private int q_id;
            private int user_id;
            private String title;
            private String content;
            private int q_type;
            /**
             * reward_money and payment_fee are doubles, while total_fee and coupon_money are
             * Strings. Comparing or adding amounts across these fields needs a conversion first.
             */
            private double reward_money;
            private String total_fee;
            private int coupon_id;
            private String coupon_money;
            private int answer_count;
            private int is_public;
            private int is_talent;
            private int is_recommend;
            private int sort_num;
            /**
             * create_time, update_time and pay_time are plain ints; nothing here converts, orders
             * or checks them against each other.
             */
            private int create_time;
            private int update_time;
            /**
             * delete_time, note and yuyue_time are declared Object, so their getters return
             * whatever object was stored. Callers must check or cast the type before using it.
             */
            private Object delete_time;
            private int is_delete;
            private int q_status;
            private int best_answer_id;
            private int best_user_id;
            private int fac_count;
            private int answer_id;
            private int consult_type;
            private int call_status;
            private Object note;
            private Object yuyue_time;
            private int pid;
            private int is_answered;
            private int cat_id;
            private int hug_count;
            /**
             * out_trade_no, trade_no and payment_code are kept as Strings and are null until set.
             */
            private String out_trade_no;
            private String trade_no;
            private String payment_code;
            private int is_new;
            private int payment_status;
            private int pay_time;
            private int show_type;
            private String type_title;
            private double payment_fee;

            /**
             * These accessors copy values in and out with no validation and no side effects, so
             * negative ids, zero counts and null strings are all accepted as given.
             */
            public int getQ_id() {
                return q_id;
            }

            public void setQ_id(int q_id) {
                this.q_id = q_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getQ_type() {
                return q_type;
            }

            public void setQ_type(int q_type) {
                this.q_type = q_type;
            }

            /**
             * Returns the double exactly as stored; no rounding to currency precision happens
             * here.
             */
            public double getReward_money() {
                return reward_money;
            }

            public void setReward_money(double reward_money) {
                this.reward_money = reward_money;
            }

            /**
             * Returns the text unparsed; a null or non-numeric value is passed through unchanged.
             */
            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public int getAnswer_count() {
                return answer_count;
            }

            public void setAnswer_count(int answer_count) {
                this.answer_count = answer_count;
            }

            public int getIs_public() {
                return is_public;
            }

            public void setIs_public(int is_public) {
                this.is_public = is_public;
            }

            public int getIs_talent() {
                return is_talent;
            }

            public void setIs_talent(int is_talent) {
                this.is_talent = is_talent;
            }

            public int getIs_recommend() {
                return is_recommend;
            }

            public void setIs_recommend(int is_recommend) {
                this.is_recommend = is_recommend;
            }

            public int getSort_num() {
                return sort_num;
            }

            public void setSort_num(int sort_num) {
                this.sort_num = sort_num;
            }

            public int getCreate_time() {
                return create_time;
            }

            public void setCreate_time(int create_time) {
                this.create_time = create_time;
            }

            public int getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(int update_time) {
                this.update_time = update_time;
            }

            /**
             * Gives back the same object that was passed to setDelete_time, or null if the setter
             * was never called.
             */
            public Object getDelete_time() {
                return delete_time;
            }

            public void setDelete_time(Object delete_time) {
                this.delete_time = delete_time;
            }

            public int getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(int is_delete) {
                this.is_delete = is_delete;
            }

            public int getQ_status() {
                return q_status;
            }

            public void setQ_status(int q_status) {
                this.q_status = q_status;
            }

            public int getBest_answer_id() {
                return best_answer_id;
            }

            public void setBest_answer_id(int best_answer_id) {
                this.best_answer_id = best_answer_id;
            }

            public int getBest_user_id() {
                return best_user_id;
            }

            public void setBest_user_id(int best_user_id) {
                this.best_user_id = best_user_id;
            }

            public int getFac_count() {
                return fac_count;
            }

            public void setFac_count(int fac_count) {
                this.fac_count = fac_count;
            }

            public int getAnswer_id() {
                return answer_id;
            }

            public void setAnswer_id(int answer_id) {
                this.answer_id = answer_id;
            }

            public int getConsult_type() {
                return consult_type;
            }

            public void setConsult_type(int consult_type) {
                this.consult_type = consult_type;
            }

            public int getCall_status() {
                return call_status;
            }

            public void setCall_status(int call_status) {
                this.call_status = call_status;
            }

            /**
             * Untyped like delete_time, so the result may be any object or null.
             */
            public Object getNote() {
                return note;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            /**
             * Untyped as well, so callers decide how to read the stored object.
             */
            public Object getYuyue_time() {
                return yuyue_time;
            }

            public void setYuyue_time(Object yuyue_time) {
                this.yuyue_time = yuyue_time;
            }

            public int getPid() {
                return pid;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public int getIs_answered() {
                return is_answered;
            }

            public void setIs_answered(int is_answered) {
                this.is_answered = is_answered;
            }

            public int getCat_id() {
                return cat_id;
            }

            public void setCat_id(int cat_id) {
                this.cat_id = cat_id;
            }

            public int getHug_count() {
                return hug_count;
            }

            public void setHug_count(int hug_count) {
                this.hug_count = hug_count;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public String getTrade_no() {
                return trade_no;
            }

            public void setTrade_no(String trade_no) {
                this.trade_no = trade_no;
            }

            public String getPayment_code() {
                return payment_code;
            }

            public void setPayment_code(String payment_code) {
                this.payment_code = payment_code;
            }

            public int getIs_new() {
                return is_new;
            }

            public void setIs_new(int is_new) {
                this.is_new = is_new;
            }

            /**
             * payment_status is stored independently of pay_time and trade_no, and nothing here
             * keeps these three consistent with each other.
             */
            public int getPayment_status() {
                return payment_status;
            }

            public void setPayment_status(int payment_status) {
                this.payment_status = payment_status;
            }

            public int getPay_time() {
                return pay_time;
            }

            public void setPay_time(int pay_time) {
                this.pay_time = pay_time;
            }

            public int getShow_type() {
                return show_type;
            }

            public void setShow_type(int show_type) {
                this.show_type = show_type;
            }

            public String getType_title() {
                return type_title;
            }

            public void setType_title(String type_title) {
                this.type_title = type_title;
            }

            /**
             * A second double amount beside reward_money. The two fields are independent, and
             * neither is tied to the String total_fee.
             */
            public double getPayment_fee() {
                return payment_fee;
            }

            public void setPayment_fee(double payment_fee) {
                this.payment_fee = payment_fee;
            }
        }
    }
}
