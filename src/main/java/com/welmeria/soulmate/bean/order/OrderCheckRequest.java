/*
 * Holds an order record in two independent shapes: a detailed OrderInfoBeanX in order_info and a
 * shorter OrderInfoBean in orderInfo, both plain mutable holders with no logic of their own.
 * Neither nested object is created here, so both getters return null until the matching setter
 * runs, and setting one never touches the other. Amounts, times and most states are kept as
 * Strings exactly as given, so a caller doing arithmetic or ordering must parse them first; only
 * status and the three can-flags are int. No setter checks its argument, so null and empty values
 * are stored as they come.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

public class OrderCheckRequest extends BaseEntity {


    /**
     * Short form of the order; it is separate from order_info even where both carry same-named
     * values such as talent_id or out_trade_no, so a change to one is not mirrored in the other.
     */
    private OrderInfoBean orderInfo;

    /**
     * Detailed form of the order; getOrder_info hands back the same instance that was set, so
     * edits made through the returned object change what this request holds.
     */
    private OrderInfoBeanX order_info;

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public OrderInfoBeanX getOrder_info() {
        return order_info;
    }

    public void setOrder_info(OrderInfoBeanX order_info) {
        this.order_info = order_info;
    }

    /**
     * Detailed order record with identifiers, user and talent details, fees, payment state,
     * confirmation and feedback states and display text. Each field has exactly one plain getter
     * and setter, and no field is derived from another.
     */
    public static class OrderInfoBeanX {
        private String cancel_msg;
        /**
         * Only numeric order state besides the can-flags; it is 0 when never set, and nothing here
         * keeps it in step with status_title or status_msg.
         */
        private int status;
        private String delete_flag;
        private String payment_status;
        private String pay_time;
        private String type;
        private String device;
        private String modify_time;
        private String order_from;
        /**
         * payment_fee, total_fee and coupon_money are text rather than numbers, and nothing in
         * this class computes a payable amount from them, so a caller must parse each one and
         * handle null or non-numeric text.
         */
        private String payment_fee;
        private String payment_code;
        private String id;
        private String activity_type;
        private String create_time;
        private String out_trade_no;
        private String status_title;
        private String mobile;
        private String status_msg;
        private String trade_no;
        private String user_agent;
        private String total_fee;
        private String remarks;
        /**
         * The three can-flags default to 0 when unset, and this class gives no meaning to any
         * particular value.
         */
        private int canCallAuthor;
        private int canCancelOrder;
        private int canConfirmOrder;
        /**
         * week_times, order_day and week_num are held as Strings with no format check.
         */
        private String week_times;
        private String tag;
        private String order_day;
        private String week_num;
        private String talent_id;
        private String user_id;
        /**
         * username and user_name are two separate fields with separate accessors; setting one
         * leaves the other unchanged, so a reader must use whichever one was filled.
         */
        private String username;
        /**
         * user_confirm and talent_confirm are independent Strings; changing one has no effect on
         * the other or on status.
         */
        private String user_confirm;
        private String talent_confirm;
        private String feedback_status;
        private String coupon_id;
        private String coupon_money;
        private String user_name;
        private String talent_name;
        private String discuss_status;
        private String order_time;
        private String talent_logo;

        /**
         * Returns null until setId runs; since id is a String, comparisons need equals rather than
         * ==.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTalent_id() {
            return talent_id;
        }

        public void setTalent_id(String talent_id) {
            this.talent_id = talent_id;
        }

        public String getOrder_day() {
            return order_day;
        }

        public void setOrder_day(String order_day) {
            this.order_day = order_day;
        }

        public String getWeek_num() {
            return week_num;
        }

        public void setWeek_num(String week_num) {
            this.week_num = week_num;
        }

        public String getWeek_times() {
            return week_times;
        }

        public void setWeek_times(String week_times) {
            this.week_times = week_times;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(String activity_type) {
            this.activity_type = activity_type;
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

        /**
         * Returns the fee text exactly as stored, with no rounding, trimming or conversion.
         */
        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getPayment_code() {
            return payment_code;
        }

        public void setPayment_code(String payment_code) {
            this.payment_code = payment_code;
        }

        public String getPayment_fee() {
            return payment_fee;
        }

        public void setPayment_fee(String payment_fee) {
            this.payment_fee = payment_fee;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getUser_confirm() {
            return user_confirm;
        }

        public void setUser_confirm(String user_confirm) {
            this.user_confirm = user_confirm;
        }

        public String getTalent_confirm() {
            return talent_confirm;
        }

        public void setTalent_confirm(String talent_confirm) {
            this.talent_confirm = talent_confirm;
        }

        public String getFeedback_status() {
            return feedback_status;
        }

        public void setFeedback_status(String feedback_status) {
            this.feedback_status = feedback_status;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String coupon_id) {
            this.coupon_id = coupon_id;
        }

        /**
         * Returned unparsed; subtracting it from a fee, as ItemObservable does with its doubles,
         * needs a conversion first.
         */
        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(String delete_flag) {
            this.delete_flag = delete_flag;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getModify_time() {
            return modify_time;
        }

        public void setModify_time(String modify_time) {
            this.modify_time = modify_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns 0 for a record whose status was never set, which a caller cannot tell apart from
         * an explicit 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUser_agent() {
            return user_agent;
        }

        public void setUser_agent(String user_agent) {
            this.user_agent = user_agent;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getCancel_msg() {
            return cancel_msg;
        }

        public void setCancel_msg(String cancel_msg) {
            this.cancel_msg = cancel_msg;
        }

        public String getOrder_from() {
            return order_from;
        }

        public void setOrder_from(String order_from) {
            this.order_from = order_from;
        }

        /**
         * Independent of getUsername; the two can hold different values or one can be null while
         * the other is set.
         */
        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDiscuss_status() {
            return discuss_status;
        }

        public void setDiscuss_status(String discuss_status) {
            this.discuss_status = discuss_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getTalent_logo() {
            return talent_logo;
        }

        public void setTalent_logo(String talent_logo) {
            this.talent_logo = talent_logo;
        }

        public String getTalent_name() {
            return talent_name;
        }

        public void setTalent_name(String talent_name) {
            this.talent_name = talent_name;
        }

        /**
         * Returns the stored text, which is set separately from the int status and may not match
         * it.
         */
        public String getStatus_title() {
            return status_title;
        }

        public void setStatus_title(String status_title) {
            this.status_title = status_title;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }

        /**
         * Returns 0 when the flag was never set, like the other two can-flags.
         */
        public int getCanCancelOrder() {
            return canCancelOrder;
        }

        public void setCanCancelOrder(int canCancelOrder) {
            this.canCancelOrder = canCancelOrder;
        }

        public int getCanConfirmOrder() {
            return canConfirmOrder;
        }

        public void setCanConfirmOrder(int canConfirmOrder) {
            this.canConfirmOrder = canConfirmOrder;
        }

        public int getCanCallAuthor() {
            return canCallAuthor;
        }

        public void setCanCallAuthor(int canCallAuthor) {
            this.canCallAuthor = canCallAuthor;
        }
    }

    /**
     * Shorter order record keyed by or_id, with trade amount, type, date, time, phone, seller and
     * payment state. All its fields are Strings with one plain getter and setter each, so every
     * getter returns null until its setter runs.
     */
    public static class OrderInfoBean {
        private String or_id;
        private String talent_id;
        /**
         * Text amount with no link to total_fee or payment_fee of the detailed record.
         */
        private String trade_fee;
        private String trade_type;
        /**
         * trade_date and trade_time are separate Strings; nothing here combines or checks them.
         */
        private String trade_date;
        private String trade_pay;
        private String trade_time;
        private String trade_phone;
        /**
         * Shares a name with the detailed record's payment_status, but the two are stored
         * separately and never synced.
         */
        private String payment_status;
        private String out_trade_no;
        private String tag;
        private String trade_saler;

        /**
         * Returns this record's identifier; no code here ties it to the id of OrderInfoBeanX.
         */
        public String getOr_id() {
            return or_id;
        }

        public void setOr_id(String or_id) {
            this.or_id = or_id;
        }

        public String getTalent_id() {
            return talent_id;
        }

        public void setTalent_id(String talent_id) {
            this.talent_id = talent_id;
        }

        public String getTrade_fee() {
            return trade_fee;
        }

        public void setTrade_fee(String trade_fee) {
            this.trade_fee = trade_fee;
        }

        public String getTrade_type() {
            return trade_type;
        }

        public void setTrade_type(String trade_type) {
            this.trade_type = trade_type;
        }

        public String getTrade_date() {
            return trade_date;
        }

        public void setTrade_date(String trade_date) {
            this.trade_date = trade_date;
        }

        public String getTrade_pay() {
            return trade_pay;
        }

        public void setTrade_pay(String trade_pay) {
            this.trade_pay = trade_pay;
        }

        public String getTrade_time() {
            return trade_time;
        }

        public void setTrade_time(String trade_time) {
            this.trade_time = trade_time;
        }

        public String getTrade_phone() {
            return trade_phone;
        }

        public void setTrade_phone(String trade_phone) {
            this.trade_phone = trade_phone;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        /**
         * May differ from order_info's out_trade_no, since each is set on its own.
         */
        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Returns null until setTrade_saler runs.
         */
        public String getTrade_saler() {
            return trade_saler;
        }

        /**
         * Stores the value as given, including null, with no trimming.
         */
        public void setTrade_saler(String trade_saler) {
            this.trade_saler = trade_saler;
        }
    }
}
