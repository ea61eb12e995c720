/*
 * Holds one user record as plain mutable fields: UserRequest wraps a single DataBean, and DataBean
 * carries profile, counter, fee and marketing values plus two lists of nested TicketListBean and
 * TrainListBean entries. Nothing here parses, validates or computes anything; each getter returns
 * the stored field and each setter overwrites it, so values leave exactly as they arrived. Nearly
 * every value is a String, including counts, fees and times, while two fields are int and two are
 * untyped Object. No call order is required, but every reference field, the nested lists included,
 * stays null until its setter runs.
 */
package com.welmeria.soulmate.bean.load;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;

/**
 * Adds one field over BaseEntity, the data payload. Two callers holding the same DataBean see each
 * other's edits, because setData replaces the whole reference rather than copying values in.
 */
public class UserRequest extends BaseEntity {

    /**
     * Only state this class declares; null on a fresh instance, so check getData() before reading
     * nested values.
     */
    private DataBean data;


    /**
     * Returns the stored reference itself, or null if setData was never called.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference as-is, null included; no copy is made.
     */
    public void setData(DataBean data) {
        this.data = data;
    }



    /**
     * Static nested, so it can be created with new UserRequest.DataBean() without an outer
     * instance. It declares no constructor, so only the implicit no-argument one exists. It
     * overrides neither equals nor hashCode, so two beans with identical values compare unequal
     * unless they are the same object.
     */
    public static class DataBean {

        /**
         * Identifiers, counts, fees and times are all typed String, and conversion is left to
         * readers. For example, a question_num of "12" must go through Integer.parseInt to become
         * 12, and a null or empty value makes that call throw NumberFormatException, so parse
         * defensively.
         */
        private String user_id;
        private String star;
        private String  user_name;
        private String  logo;
        private String  mobile;
        private String  sex;
        private String  question_num;
        private String  answer_num;
        private String  help_index;
        private String  confiding_num;
        private String  consultation_num;
        private String  whisper_num;
        private String  order_num;
        private String  test_num;
        private String  email;
        /**
         * Kept verbatim as text; no date parsing or format check happens, so any string is
         * accepted.
         */
        private String  borth_date;
        private String  work;
        private String  education;
        private String  marital_status;
        private String  age_group;
        private String  identity;
        /**
         * Typed Object, so it can hold a String, a number, a collection or null. Test it with
         * instanceof before casting, or a ClassCastException follows.
         */
        private Object interior_identity;
        private String  real_logo;
        private String  true_name;
        private String  certificate;
        private String certificate_type;
        private String id_card;
        private String id_card_no;
        /**
         * Fee values are text. For arithmetic, convert with new BigDecimal(value) rather than
         * Double, so that "0.10" plus "0.20" sums to exactly 0.30.
         */
        private String  answer_fee;
        private String  skill;
        private String  intro;
        private String  is_black;
        private String  create_time;
        private String update_time;
        /**
         * Also Object, like interior_identity, and the same instanceof check applies before any
         * cast.
         */
        private Object delete_time;
        private String  apply_time;
        private String  is_delete;
        /**
         * balance and balance_frozen are independent strings; nothing here ties one to the other,
         * so any relation between them must be checked by callers.
         */
        private String  balance;
        private String  balance_frozen;
        private String  fav_count;
        private String  user_title;
        private String  call_fee;
        private String  is_act;
        private String  is_plus;
        private String  tag_ids;
        private String  tag_sub;
        private String  province;
        private String  city;
        private String  area;
        private String  off;
        private String  des;
        private String  sort;
        private String  call_status;
        private String  mediate_fee;
        private String  mediate_time;
        private String  open_status;
        private String  discuss_num;
        /**
         * Held apart from discuss_num; nothing derives the weekly value from the total or checks
         * that it is no larger.
         */
        private String discuss_num_week;
        private String  can_question;
        private String register_type;
        private String help_index_week;
        /**
         * Separate from answer_num; nothing keeps the two consistent.
         */
        private String answer_num_week;
        /**
         * add_order_num and add_order_user_num are separate counts with no relation enforced
         * between them.
         */
        private String add_order_num;
        private String add_order_user_num;
        private String help_index_week_ranking;

        /**
         * Declared apart from user_help_start and user_help_end further down; nothing ties the
         * total to those values.
         */
        private String user_help_total;

        private String marketing_depth;
        /**
         * Primitive int, so it reads 0 when never set and cannot be told apart from an explicit 0.
         * Unlike the String fields, it can never be null.
         */
        private int is_edit_marketing_fee;
        private String marketing_quarter;
        private String marketing_half_year;
        private String order_num_week;//累计成交订单（单/周）
        private String marketing_week; //本周营销费用比
        private String order_cancel_num_week;//当周取消订单数（单/周）
        private String order_flag_num_week;//当周爽约/正常订单数（单/周）
        private String answer_best_num_week;//当周被采纳数（次/周）
        private String help_index_by_question_week;//当周求助指数（/周）
        /**
         * Primitive int like is_edit_marketing_fee, with the same default of 0.
         */
        private int is_marketing;
        private String order_conversion_week;//本周订单相转率

        /**
         * The accessors below are plain pass-throughs with no null handling, trimming or
         * formatting; each getter returns whatever its setter last stored.
         */
        public String getMarketing_depth() {
            return marketing_depth;
        }

        public void setMarketing_depth(String marketing_depth) {
            this.marketing_depth = marketing_depth;
        }

        public String getMarketing_quarter() {
            return marketing_quarter;
        }

        public void setMarketing_quarter(String marketing_quarter) {
            this.marketing_quarter = marketing_quarter;
        }

        public String getMarketing_half_year() {
            return marketing_half_year;
        }

        public void setMarketing_half_year(String marketing_half_year) {
            this.marketing_half_year = marketing_half_year;
        }

        /**
         * Returns 0 when the value was never set, since the field is primitive.
         */
        public int getIs_edit_marketing_fee() {
            return is_edit_marketing_fee;
        }

        public void setIs_edit_marketing_fee(int is_edit_marketing_fee) {
            this.is_edit_marketing_fee = is_edit_marketing_fee;
        }

        /**
         * Its setter sits further down, after the marketing_month field; member order has no
         * effect in Java.
         */
        public String getHelp_index_week_ranking() {
            return help_index_week_ranking;
        }

        /**
         * Same default-0 behavior as getIs_edit_marketing_fee.
         */
        public int getIs_marketing() {
            return is_marketing;
        }

        public void setIs_marketing(int is_marketing) {
            this.is_marketing = is_marketing;
        }

        public String getMarketing_week() {
            return marketing_week;
        }

        public void setMarketing_week(String marketing_week) {
            this.marketing_week = marketing_week;
        }

        /**
         * Reads marketing_month, which is declared a few lines below. Instance fields are visible
         * to every method of the class wherever they are declared.
         */
        public String getMarketing_month() {
            return marketing_month;
        }

        public void setMarketing_month(String marketing_month) {
            this.marketing_month = marketing_month;
        }

        /**
         * Declared after its accessors; moving it would change nothing at run time.
         */
        private String marketing_month;

        public void setHelp_index_week_ranking(String help_index_week_ranking) {
            this.help_index_week_ranking = help_index_week_ranking;
        }

        public String getHelp_index_week() {
            return help_index_week;
        }

        public void setHelp_index_week(String help_index_week) {
            this.help_index_week = help_index_week;
        }

        public String getOrder_conversion_week() {
            return order_conversion_week;
        }

        public void setOrder_conversion_week(String order_conversion_week) {
            this.order_conversion_week = order_conversion_week;
        }

        public String getAnswer_num_week() {
            return answer_num_week;
        }

        public void setAnswer_num_week(String answer_num_week) {
            this.answer_num_week = answer_num_week;
        }

        /**
         * Backed by talent_info_num, which is declared near the end of DataBean with the other
         * late fields.
         */
        public String getTalent_info_num() {
            return talent_info_num;
        }

        public void setTalent_info_num(String talent_info_num) {
            this.talent_info_num = talent_info_num;
        }

        public String getTalent_info_user_num() {
            return talent_info_user_num;
        }

        public void setTalent_info_user_num(String talent_info_user_num) {
            this.talent_info_user_num = talent_info_user_num;
        }

        public String getDiscuss_num_week() {
            return discuss_num_week;
        }

        public void setDiscuss_num_week(String discuss_num_week) {
            this.discuss_num_week = discuss_num_week;
        }

        public String getAdd_order_num() {
            return add_order_num;
        }

        public void setAdd_order_num(String add_order_num) {
            this.add_order_num = add_order_num;
        }

        public String getAdd_order_user_num() {
            return add_order_user_num;
        }

        public void setAdd_order_user_num(String add_order_user_num) {
            this.add_order_user_num = add_order_user_num;
        }

        public String getHelp_index_by_question_week() {
            return help_index_by_question_week;
        }

        public void setHelp_index_by_question_week(String help_index_by_question_week) {
            this.help_index_by_question_week = help_index_by_question_week;
        }

        public String getAnswer_best_num_week() {
            return answer_best_num_week;
        }

        public void setAnswer_best_num_week(String answer_best_num_week) {
            this.answer_best_num_week = answer_best_num_week;
        }

        public String getOrder_cancel_num_week() {
            return order_cancel_num_week;
        }

        public void setOrder_cancel_num_week(String order_cancel_num_week) {
            this.order_cancel_num_week = order_cancel_num_week;
        }

        public String getOrder_flag_num_week() {
            return order_flag_num_week;
        }

        public void setOrder_flag_num_week(String order_flag_num_week) {
            this.order_flag_num_week = order_flag_num_week;
        }

        public String getOrder_num_week() {
            return order_num_week;
        }

        public void setOrder_num_week(String order_num_week) {
            this.order_num_week = order_num_week;
        }

        /**
         * user_name and true_name are separate fields, and nothing copies one into the other;
         * setting one leaves the other unchanged.
         */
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

        public Object getInterior_identity() {
            return interior_identity;
        }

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

        /**
         * Flag-like values are strings. Compare them with literal.equals(getIs_black()), which
         * returns false for a null field instead of throwing NullPointerException. Never use ==,
         * which tests identity rather than content.
         */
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

        public Object getDelete_time() {
            return delete_time;
        }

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

        /**
         * tag_ids is a single string, not a list; splitting it into separate ids is left to the
         * caller.
         */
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

        /**
         * province, city and area are independent fields; no consistency between them is enforced.
         */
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getStar() {
            return star;
        }

        public void setStar(String star) {
            this.star = star;
        }

        /**
         * Backed by consultation_fee, one of the fields declared after the accessors that use
         * them.
         */
        public String getConsultation_fee() {
            return consultation_fee;
        }

        public void setConsultation_fee(String consultation_fee) {
            this.consultation_fee = consultation_fee;
        }

        public String getConfiding_fee() {
            return confiding_fee;
        }

        public void setConfiding_fee(String confiding_fee) {
            this.confiding_fee = confiding_fee;
        }

        public String getUser_best_therapy() {
            return user_best_therapy;
        }

        public void setUser_best_therapy(String user_best_therapy) {
            this.user_best_therapy = user_best_therapy;
        }

        /**
         * user_help_start and user_help_end are unchecked strings; the end may precede the start,
         * and either may be null.
         */
        public String getUser_help_start() {
            return user_help_start;
        }

        public void setUser_help_start(String user_help_start) {
            this.user_help_start = user_help_start;
        }

        public String getUser_help_end() {
            return user_help_end;
        }

        public void setUser_help_end(String user_help_end) {
            this.user_help_end = user_help_end;
        }

        public String getUser_help_total() {
            return user_help_total;
        }

        public void setUser_help_total(String user_help_total) {
            this.user_help_total = user_help_total;
        }

        public String getWhisper_intro() {
            return whisper_intro;
        }

        public void setWhisper_intro(String whisper_intro) {
            this.whisper_intro = whisper_intro;
        }

        public String getService_full_refund() {
            return service_full_refund;
        }

        public void setService_full_refund(String service_full_refund) {
            this.service_full_refund = service_full_refund;
        }

        /**
         * Returns the stored list reference itself, so adding or removing through it changes this
         * bean's list. Returns null if setTicket_list was never called.
         */
        public List<TicketListBean> getTicket_list() {
            return ticket_list;
        }

        /**
         * Keeps the caller's list without copying, so later changes the caller makes to that list
         * show up here too.
         */
        public void setTicket_list(List<TicketListBean> ticket_list) {
            this.ticket_list = ticket_list;
        }

        /**
         * Same sharing and null behavior as getTicket_list.
         */
        public List<TrainListBean> getTrain_list() {
            return train_list;
        }

        public void setTrain_list(List<TrainListBean> train_list) {
            this.train_list = train_list;
        }

        /**
         * These fields are declared after their accessors; order within the class body does not
         * matter to the methods.
         */
        private String consultation_fee;
        private String confiding_fee;
        private String user_best_therapy;
        private String user_help_start;
        private String user_help_end;
        private String whisper_intro;
        private String service_full_refund;
        private String talent_info_num;
        private String talent_info_user_num;

        /**
         * Both lists stay null until set. Null-check them before looping, or a for-each throws
         * NullPointerException.
         */
        private List<TicketListBean> ticket_list;
        private List<TrainListBean> train_list;

        /**
         * One entry of ticket_list, created as new UserRequest.DataBean.TicketListBean(). Like its
         * parent, it overrides neither equals nor hashCode, so equality is by identity.
         */
        public static class TicketListBean {

            private String id;
            /**
             * Each entry carries its own user_id; nothing here checks that it matches the
             * enclosing DataBean's user_id.
             */
            private String user_id;
            private String ticket_id;
            private String ticket_code;
            private String ticket_fee;
            private String status;
            /**
             * The three timestamps are strings with no ordering check, so end_timestamp may be
             * earlier than begin_timestamp. Convert them to numbers before comparing, because as
             * strings "10".compareTo("9") is negative and "10" sorts first.
             */
            private String begin_timestamp;
            private String end_timestamp;
            private String exchange_timestamp;
            private String create_time;
            /**
             * A string flag like the parent's is_delete; compare it with equals, not ==.
             */
            private String delete_flag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getTicket_id() {
                return ticket_id;
            }

            public void setTicket_id(String ticket_id) {
                this.ticket_id = ticket_id;
            }

            public String getTicket_code() {
                return ticket_code;
            }

            public void setTicket_code(String ticket_code) {
                this.ticket_code = ticket_code;
            }

            public String getTicket_fee() {
                return ticket_fee;
            }

            public void setTicket_fee(String ticket_fee) {
                this.ticket_fee = ticket_fee;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getBegin_timestamp() {
                return begin_timestamp;
            }

            public void setBegin_timestamp(String begin_timestamp) {
                this.begin_timestamp = begin_timestamp;
            }

            public String getEnd_timestamp() {
                return end_timestamp;
            }

            public void setEnd_timestamp(String end_timestamp) {
                this.end_timestamp = end_timestamp;
            }

            public String getExchange_timestamp() {
                return exchange_timestamp;
            }

            public void setExchange_timestamp(String exchange_timestamp) {
                this.exchange_timestamp = exchange_timestamp;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getDelete_flag() {
                return delete_flag;
            }

            public void setDelete_flag(String delete_flag) {
                this.delete_flag = delete_flag;
            }
        }

        /**
         * One entry of train_list, built the same way as TicketListBean and with the same
         * identity-based equality.
         */
        public static class TrainListBean {

            private String id;
            private String user_id;
            private String train_name;
            /**
             * start_time and end_time are unchecked strings, like the ticket timestamps; no
             * ordering between them is enforced.
             */
            private String start_time;
            private String end_time;
            private String status;
            /**
             * Named created_time and updated_time here, unlike create_time and update_time in
             * DataBean and TicketListBean. Code copying values between these beans must map the
             * names by hand.
             */
            private String created_time;
            private String updated_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            /**
             * Accessors appear in a different order than the fields; this has no effect.
             */
            public String getStart_time() {
                return start_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public String getTrain_name() {
                return train_name;
            }

            public void setTrain_name(String train_name) {
                this.train_name = train_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            /**
             * Like every setter here, it overwrites without validation and accepts null.
             */
            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }
}
