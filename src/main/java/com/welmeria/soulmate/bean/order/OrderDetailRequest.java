/*
 * Models a nested data record as a plain object tree: OrderDetailRequest holds one DataBean, and
 * that DataBean holds one OrderInfoBean and one TalentInfoBean. No method computes anything. Each
 * getter returns the stored field as it is, and each setter overwrites it with no validation, so a
 * value reads null, or 0 for the int fields, until something sets it. The two inner beans share no
 * state. The fields they overlap on, such as the talent name and logo kept in both, are never
 * synchronized. Almost every value is a String, so callers must parse numbers, flags and times
 * themselves.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

/**
 * Top-level holder whose only own state is the data reference. Anything else it carries comes from
 * BaseEntity. Renaming a field here or in the nested beans changes the name that any
 * reflection-based serializer matching on field names would read or write.
 */
public class OrderDetailRequest extends BaseEntity {

    /**
     * Stays null until setData runs. A caller that chains getData().getOrder_info().getId() must
     * check each level for null, because no getter in this file substitutes an empty object.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean reference itself, so changes made through it are seen by every
     * other holder of this request.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole nested tree in one step. Passing null clears it, and later chained reads
     * through getData() will then fail unless they check for null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so instances can be built without an enclosing OrderDetailRequest. It
     * only pairs the two sub-records, and nothing here checks that they belong together, for
     * example that order_info's talent_id matches talent_info's u_id.
     */
    public static class DataBean {

        /**
         * Null until setOrder_info runs. It is independent of talent_info, so either one can be
         * present without the other.
         */
        private OrderInfoBean order_info;

        /**
         * Null until setTalent_info runs. Replacing it leaves the talent_logo and talent_name
         * copies inside order_info untouched.
         */
        private TalentInfoBean talent_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        /**
         * Stores the reference given. A caller that keeps it and later mutates it changes what
         * this DataBean returns.
         */
        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public TalentInfoBean getTalent_info() {
            return talent_info;
        }

        public void setTalent_info(TalentInfoBean talent_info) {
            this.talent_info = talent_info;
        }

        /**
         * Flat record of order fields, with no logic beyond paired accessors. The field
         * declarations sit in two groups with accessors between them. Java ignores declaration
         * order, so a new field can go in either group as long as it gets its own getter and
         * setter.
         */
        public static class OrderInfoBean {
            /**
             * Identifiers here, such as id, talent_id and user_id, are Strings. Compare them with
             * equals rather than ==, and parse them before any numeric ordering.
             */
            private String id;

            private String talent_id;

            /**
             * Kept as raw text. No date parsing or format check happens anywhere in this class, so
             * whatever string is set is what comes back.
             */
            private String order_day;

            /**
             * activity_type and activity_type_title are two separate fields. Setting one does not
             * fill in the other.
             */
            private String activity_type;
            private String activity_type_title;

            /**
             * week_num and week_times are Strings, so a caller doing arithmetic must parse them
             * first. A null or non-numeric value makes Integer.parseInt throw.
             */
            private String week_num;
            private String week_times;
            private String user_id;
            /**
             * Separate from the user_name field declared further down. The two have different
             * accessors and are never copied into each other.
             */
            private String username;
            private String mobile;
            /**
             * out_trade_no and trade_no are independent fields with separate accessors. Changing
             * one has no effect on the other.
             */
            private String out_trade_no;
            private String remarks;

            private String trade_no;
            /**
             * Fees are held as text, so any calculation needs parsing first. For example, a
             * total_fee of "30.00" and a coupon_money of "5.00" must be turned into numbers before
             * computing 30.00 - 5.00 = 25.00. A null or blank value makes such a parse throw.
             */
            private String total_fee;
            private String payment_code;

            private String payment_fee;
            /**
             * Stored as a String, so any status test must compare text with equals. Nothing here
             * maps it to a fixed set of values.
             */
            private String payment_status;

            /**
             * A separate field from create_time, declared later. Both getCreated_time and
             * isCreated_time read this one, while getCreate_time reads the other.
             */
            private String created_time;

            /**
             * user_confirm and talent_confirm are independent Strings. Nothing here keeps them
             * consistent with status or payment_status.
             */
            private String user_confirm;
            private String talent_confirm;
            /**
             * Copies of talent data held inside the order record. They do not follow later changes
             * to TalentInfoBean.logo or user_name, so the two sources can differ.
             */
            private String talent_logo;
            private String talent_name;
            /**
             * status_title and status_msg are plain text with no link to the status field. Each
             * one changes only through its own setter.
             */
            private String status_title;
            private String status_msg;
            /**
             * The three flags are primitive ints, so an unset value reads 0 rather than null. A
             * caller cannot tell a flag that was never set from an explicit 0.
             */
            private int canCancelOrder;
            private int canConfirmOrder;
            private int canCallAuthor;
            /**
             * Returns the raw int. Whether only 1 or any nonzero value counts as true is decided
             * by the caller, not here.
             */
            public int getCanCancelOrder() {
                return canCancelOrder;
            }

            /**
             * Accepts any int with no range check. Negative values are stored as given.
             */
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

            public String getActivity_type_title() {
                return activity_type_title;
            }

            public void setActivity_type_title(String activity_type_title) {
                this.activity_type_title = activity_type_title;
            }

            /**
             * Second group of order fields, all Strings. Each is null until its setter runs, and
             * every accessor for them is a plain read or write.
             */
            private String feedback_status;
            private String coupon_id;
            private String coupon_money;
            private String delete_flag;

            /**
             * create_time, modify_time and pay_time are unparsed text. Ordering them as strings
             * only matches time order if every value uses the same fixed-width format.
             */
            private String create_time;
            private String modify_time;
            private String pay_time;
            /**
             * Read and written only through getMediate_lenght and setMediate_lenght. The accessor
             * names repeat the field name exactly, so renaming one without the others breaks
             * callers.
             */
            private String mediate_lenght;
            private String tag;
            /**
             * Held as text, and independent of status_title, status_msg and payment_status.
             * Updating it does not update them.
             */
            private String status;
            private String user_agent;
            private String device;

            /**
             * Optional text. It stays null unless set, so display code should treat null as
             * absent.
             */
            private String cancel_msg;
            private String order_from;
            /**
             * Independent of the username field above, even though both hold a name. Callers must
             * pick one explicitly.
             */
            private String user_name;
            private String type;

            /**
             * discuss_status and order_time are plain Strings with no parsing, matching the other
             * time and status fields.
             */
            private String discuss_status;
            private String order_time;
            /**
             * Primitive int, so it defaults to 0 when never set, in the same way as the three
             * can-flags above.
             */
            private int special_sale;

            public int getSpecial_sale() {
                return special_sale;
            }

            public void setSpecial_sale(int special_sale) {
                this.special_sale = special_sale;
            }

            /**
             * Reads created_time, the same field isCreated_time reads.
             */
            public String getCreated_time() {
                return created_time;
            }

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

            public String getMediate_lenght() {
                return mediate_lenght;
            }

            public void setMediate_lenght(String mediate_lenght) {
                this.mediate_lenght = mediate_lenght;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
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

            /**
             * Returns the same created_time field as getCreated_time, so the two always give the
             * same value. Despite the is prefix, it returns a String and does no boolean test.
             */
            public String isCreated_time() {
                return created_time;
            }

            /**
             * Sets the value that both getCreated_time and isCreated_time return. It has no effect
             * on create_time.
             */
            public void setCreated_time(String created_time) {
                this.created_time = created_time;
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
        }

        /**
         * Flat profile record with only paired accessors. It shares no state with OrderInfoBean,
         * so updating logo or user_name here leaves that bean's talent_logo and talent_name
         * unchanged.
         */
        public static class TalentInfoBean {
            /**
             * A separate identifier from user_id, declared later. The two have distinct accessors
             * and nothing here ties their values together.
             */
            private String u_id;
            private String user_name;
            private String logo;
            private String mobile;
            private String sex;

            /**
             * Counts kept as Strings. Adding them, for example "3" plus "4", joins them into "34"
             * unless each is parsed first, and a null makes parsing throw.
             */
            private String question_num;
            private String answer_num;
            private String help_index;
            private String confiding_num;



            private String consultation_num;
            private String whisper_num;
            private String order_num;
            private String test_num ;


            private String email;
            /**
             * Kept as raw text, and the accessor names repeat the field name exactly. No date
             * handling happens here.
             */
            private String borth_date;
            private String work;
            private String education;
            private String marital_status;
            private String age_group;
            private String identity;
            /**
             * Declared as Object, so it can hold a value of any type. getInterior_identity returns
             * the same reference, and callers must check its runtime type before casting.
             */
            private Object interior_identity;
            private String real_logo;

            private String true_name;
            private String certificate;
            private String certificate_type;
            private String id_card;
            private String id_card_no;
            private String answer_fee;
            private String skill;
            private String intro;
            private String is_black;

            private String create_time;
            private String update_time;
            /**
             * Typed Object, unlike create_time and update_time. A caller reading it cannot assume
             * it is a String without an instanceof check.
             */
            private Object delete_time;
            private String apply_time;
            private String is_delete;
            private String open_id;
            private String qq_id;

            /**
             * balance and balance_frozen are independent text values. Any combined figure has to
             * be parsed and computed by the caller.
             */
            private String balance;
            private String balance_frozen;

            private String fav_count;
            private String user_title;
            /**
             * call_fee, like answer_fee and mediate_fee, is a String, so fee comparisons need
             * numeric parsing rather than string comparison.
             */
            private String call_fee;
            private String uuid;
            private String device;

            private String password_hash;
            private String is_act;
            private String is_plus;
            private String tag_ids;
            private String tag_sub;

            private String province;
            private String city;
            private String area;
            private String off;
            private String des;

            /**
             * Stored as text. Sorting by it directly compares strings, so "10" comes before "9"
             * unless the values are parsed as numbers first.
             */
            private String sort;

            /**
             * Status-like fields here are plain Strings. Nothing checks their values against a
             * fixed set.
             */
            private String call_status;
            private String mediate_fee;
            private String mediate_time;

            private String open_status;
            private String can_question;
            private String source_type;

            private String user_agent;
            private String register_type;

            private String discuss_num;
            private String user_id;
            private String user_satisfy;
            /**
             * Plain read of user_satisfy. This and every accessor below return the stored value
             * unchanged.
             */
            public String getUser_satisfy() {
                return user_satisfy;
            }

            public void setUser_satisfy(String user_satisfy) {
                this.user_satisfy = user_satisfy;
            }
            public String getU_id() {
                return u_id;
            }

            public void setU_id(String u_id) {
                this.u_id = u_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getQuestion_num() {
                return question_num;
            }

            public void setQuestion_num(String question_num) {
                this.question_num = question_num;
            }

            public String getAnswer_num() {
                return answer_num;
            }

            public void setAnswer_num(String answer_num) {
                this.answer_num = answer_num;
            }

            public String getHelp_index() {
                return help_index;
            }

            public void setHelp_index(String help_index) {
                this.help_index = help_index;
            }

            public String getConfiding_num() {
                return confiding_num;
            }

            public void setConfiding_num(String confiding_num) {
                this.confiding_num = confiding_num;
            }

            public String getConsultation_num() {
                return consultation_num;
            }

            public void setConsultation_num(String consultation_num) {
                this.consultation_num = consultation_num;
            }

            public String getWhisper_num() {
                return whisper_num;
            }

            public void setWhisper_num(String whisper_num) {
                this.whisper_num = whisper_num;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getTest_num() {
                return test_num;
            }

            public void setTest_num(String test_num) {
                this.test_num = test_num;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getBorth_date() {
                return borth_date;
            }

            public void setBorth_date(String borth_date) {
                this.borth_date = borth_date;
            }

            public String getWork() {
                return work;
            }

            public void setWork(String work) {
                this.work = work;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getMarital_status() {
                return marital_status;
            }

            public void setMarital_status(String marital_status) {
                this.marital_status = marital_status;
            }

            public String getAge_group() {
                return age_group;
            }

            public void setAge_group(String age_group) {
                this.age_group = age_group;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            /**
             * Returns the stored Object reference itself, not a copy. If it refers to a mutable
             * object, changes made through it are visible to this bean.
             */
            public Object getInterior_identity() {
                return interior_identity;
            }

            /**
             * Accepts any Object, including null, with no type restriction.
             */
            public void setInterior_identity(Object interior_identity) {
                this.interior_identity = interior_identity;
            }

            public String getReal_logo() {
                return real_logo;
            }

            public void setReal_logo(String real_logo) {
                this.real_logo = real_logo;
            }

            public String getTrue_name() {
                return true_name;
            }

            public void setTrue_name(String true_name) {
                this.true_name = true_name;
            }

            public String getCertificate() {
                return certificate;
            }

            public void setCertificate(String certificate) {
                this.certificate = certificate;
            }

            public String getCertificate_type() {
                return certificate_type;
            }

            public void setCertificate_type(String certificate_type) {
                this.certificate_type = certificate_type;
            }

            public String getId_card() {
                return id_card;
            }

            public void setId_card(String id_card) {
                this.id_card = id_card;
            }

            public String getId_card_no() {
                return id_card_no;
            }

            public void setId_card_no(String id_card_no) {
                this.id_card_no = id_card_no;
            }

            public String getAnswer_fee() {
                return answer_fee;
            }

            public void setAnswer_fee(String answer_fee) {
                this.answer_fee = answer_fee;
            }

            public String getSkill() {
                return skill;
            }

            public void setSkill(String skill) {
                this.skill = skill;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getIs_black() {
                return is_black;
            }

            public void setIs_black(String is_black) {
                this.is_black = is_black;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            /**
             * Returns the Object as stored. A null means no value was set, and any other value
             * must be type-checked by the caller.
             */
            public Object getDelete_time() {
                return delete_time;
            }

            /**
             * Takes any Object. Mixing String and non-String values here forces every reader to
             * handle each type.
             */
            public void setDelete_time(Object delete_time) {
                this.delete_time = delete_time;
            }

            public String getApply_time() {
                return apply_time;
            }

            public void setApply_time(String apply_time) {
                this.apply_time = apply_time;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public String getOpen_id() {
                return open_id;
            }

            public void setOpen_id(String open_id) {
                this.open_id = open_id;
            }

            public String getQq_id() {
                return qq_id;
            }

            public void setQq_id(String qq_id) {
                this.qq_id = qq_id;
            }

            public String getBalance() {
                return balance;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public String getBalance_frozen() {
                return balance_frozen;
            }

            public void setBalance_frozen(String balance_frozen) {
                this.balance_frozen = balance_frozen;
            }

            public String getFav_count() {
                return fav_count;
            }

            public void setFav_count(String fav_count) {
                this.fav_count = fav_count;
            }

            public String getUser_title() {
                return user_title;
            }

            public void setUser_title(String user_title) {
                this.user_title = user_title;
            }

            public String getCall_fee() {
                return call_fee;
            }

            public void setCall_fee(String call_fee) {
                this.call_fee = call_fee;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public String getDevice() {
                return device;
            }

            public void setDevice(String device) {
                this.device = device;
            }

            public String getPassword_hash() {
                return password_hash;
            }

            public void setPassword_hash(String password_hash) {
                this.password_hash = password_hash;
            }

            public String getIs_act() {
                return is_act;
            }

            public void setIs_act(String is_act) {
                this.is_act = is_act;
            }

            public String getIs_plus() {
                return is_plus;
            }

            public void setIs_plus(String is_plus) {
                this.is_plus = is_plus;
            }

            public String getTag_ids() {
                return tag_ids;
            }

            public void setTag_ids(String tag_ids) {
                this.tag_ids = tag_ids;
            }

            public String getTag_sub() {
                return tag_sub;
            }

            public void setTag_sub(String tag_sub) {
                this.tag_sub = tag_sub;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getOff() {
                return off;
            }

            public void setOff(String off) {
                this.off = off;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getCall_status() {
                return call_status;
            }

            public void setCall_status(String call_status) {
                this.call_status = call_status;
            }

            public String getMediate_fee() {
                return mediate_fee;
            }

            public void setMediate_fee(String mediate_fee) {
                this.mediate_fee = mediate_fee;
            }

            public String getMediate_time() {
                return mediate_time;
            }

            public void setMediate_time(String mediate_time) {
                this.mediate_time = mediate_time;
            }

            public String getOpen_status() {
                return open_status;
            }

            public void setOpen_status(String open_status) {
                this.open_status = open_status;
            }

            public String getCan_question() {
                return can_question;
            }

            public void setCan_question(String can_question) {
                this.can_question = can_question;
            }

            public String getSource_type() {
                return source_type;
            }

            public void setSource_type(String source_type) {
                this.source_type = source_type;
            }

            public String getUser_agent() {
                return user_agent;
            }

            public void setUser_agent(String user_agent) {
                this.user_agent = user_agent;
            }

            public String getRegister_type() {
                return register_type;
            }

            public void setRegister_type(String register_type) {
                this.register_type = register_type;
            }

            public String getDiscuss_num() {
                return discuss_num;
            }

            public void setDiscuss_num(String discuss_num) {
                this.discuss_num = discuss_num;
            }

            /**
             * Reads user_id, which is separate from u_id. Callers matching against
             * OrderInfoBean.user_id or talent_id must choose which of the two to compare.
             */
            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }
        }
    }
}
