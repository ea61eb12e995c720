/*
 * Holds one counselor's profile, prices, counters and ticket list as plain fields, each with a
 * plain getter and setter and no constructor beyond the default, so every number starts at zero
 * and every reference at null. Nothing is computed or checked: setters store what they are given
 * and getters return it, so the ticket_list returned is the same list object the bean holds.
 * Prices come in two forms, double for answer_fee and mediate_fee and String for call_fee,
 * consultation_fee and confiding_fee, so code that compares or sums fees has to parse some of
 * them. TicketListBean describes each entry in ticket_list.
 */
package com.welmeria.soulmate.bean.counselor;

import java.util.List;

public class CounselorBean {
    /**
     * An int here, while ConfigRequest.DataBean keeps special_sale as a SpecialConfigDao object;
     * the two cannot be assigned to each other.
     */
    private int special_sale;
    /**
     * Primitive, so an unset id reads 0 and cannot be told from a real id of 0.
     */
    private int user_id;
    private String user_name;
    private String logo;
    private String mobile;
    /**
     * Like education, marital_status, age_group and identity, a coded int; this class attaches no
     * meaning to any value and accepts any int.
     */
    private int sex;
    private int order_num;
    private String email;
    /**
     * Stored as a plain String with no date parsing or format check.
     */
    private String borth_date;
    private String work;
    private int education;
    private int marital_status;
    private int age_group;
    private int identity;
    private int interior_identity;
    /**
     * A separate String from logo; setting one leaves the other untouched.
     */
    private String real_logo;
    private String true_name;
    private String certificate;
    /**
     * A double, so amounts such as 0.1 are held only approximately, and sums of many fees can
     * drift by small fractions.
     */
    private double answer_fee;//文字咨询每题价格
    /**
     * question_num and answer_num are separate counters, and nothing here keeps one in step with
     * the other.
     */
    private int question_num;//文字咨询题数
    private int answer_num;//累计回复题数
    /**
     * Kept as a String, so sorting by it as text puts "10" ahead of "9"; parse it before ordering
     * or comparing.
     */
    private String help_index;//助人指数
    private String skill;
    private String area;
    private String intro;
    /**
     * Flag-like fields such as is_black, is_delete, is_act and is_plus are ints with no
     * restriction to 0 or 1.
     */
    private int is_black;
    /**
     * create_time, update_time and apply_time are ints, so no value above 2,147,483,647 fits in
     * them.
     */
    private int create_time;
    private int update_time;
    /**
     * Declared as Object, so it may hold whatever was assigned, or null; callers must check its
     * runtime type before casting.
     */
    private Object delete_time;
    private int apply_time;
    private int is_delete;
    /**
     * Any arithmetic on balance or balance_frozen needs each parsed first, since both are Strings.
     */
    private String balance;
    private String balance_frozen;
    private int fav_count;
    private String user_title;
    /**
     * A String, unlike answer_fee, so call and message prices need parsing before they can be
     * compared with it.
     */
    private String call_fee;//语音咨询价格
    private int call_status;
    private int is_act;
    private int is_plus;
    /**
     * A single String; this class does not split it into separate tags.
     */
    private String tag_ids;//话题
    private String tag_sub;
    private String city;
    private int off;
    private String des;
    /**
     * Only stored here; this class neither sorts by it nor keeps counselors in its order.
     */
    private int sort;
    /**
     * An int, so ratings such as 4.5 cannot be held, and any int, including negatives, is
     * accepted.
     */
    private int star;
    private int discuss_num;
    private String consultation_fee;//私信单价
    /**
     * Separate from consultation_fee although both carry the same note; each has its own accessor
     * pair and may hold a different value.
     */
    private String confiding_fee;//私信单价
    private int consultation_num;//累计被私信量人数
    private int confiding_num;
    private int test_num;//测试
    /**
     * An int rather than boolean, so values other than 0 and 1 are accepted.
     */
    private int can_question;//是否可以提问
    private int register_type;
    /**
     * Like call_status, an int with no fixed range enforced here.
     */
    private int open_status;
    private int mediate_time;//时长
    /**
     * Held as double like answer_fee, whereas call_fee, consultation_fee and confiding_fee are
     * Strings.
     */
    private double mediate_fee;//恋上时单价
    private int whisper_num;
    /**
     * Null until set, not an empty list, so check before iterating; the list is stored and
     * returned by reference.
     */
    private List<TicketListBean> ticket_list;
    private int ability_level;// 能力级别
    /**
     * A String, unlike the int flags above, so a check on it compares text rather than numbers.
     */
    private String is_marketing;//营销
    private String marketing_week;//周
    private String marketing_month;//月

    /**
     * Accessors follow their own order, not the order of the fields above; each still reads or
     * writes only its own field.
     */
    public int getSpecial_sale() {
        return special_sale;
    }

    public void setSpecial_sale(int special_sale) {
        this.special_sale = special_sale;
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

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public void setQuestion_num(int question_num) {
        this.question_num = question_num;
    }

    public int getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(int answer_num) {
        this.answer_num = answer_num;
    }

    public String getHelp_index() {
        return help_index;
    }

    public void setHelp_index(String help_index) {
        this.help_index = help_index;
    }

    public int getConfiding_num() {
        return confiding_num;
    }

    public void setConfiding_num(int confiding_num) {
        this.confiding_num = confiding_num;
    }

    public int getConsultation_num() {
        return consultation_num;
    }

    public void setConsultation_num(int consultation_num) {
        this.consultation_num = consultation_num;
    }

    public int getWhisper_num() {
        return whisper_num;
    }

    public void setWhisper_num(int whisper_num) {
        this.whisper_num = whisper_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public int getTest_num() {
        return test_num;
    }

    public void setTest_num(int test_num) {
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

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public int getAge_group() {
        return age_group;
    }

    public void setAge_group(int age_group) {
        this.age_group = age_group;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public int getInterior_identity() {
        return interior_identity;
    }

    public void setInterior_identity(int interior_identity) {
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

    public double getAnswer_fee() {
        return answer_fee;
    }

    public void setAnswer_fee(double answer_fee) {
        this.answer_fee = answer_fee;
    }

    public String getSkill() {
        return skill;
    }

    public void setSkill(String skill) {
        this.skill = skill;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_black() {
        return is_black;
    }

    public void setIs_black(int is_black) {
        this.is_black = is_black;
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

    public Object getDelete_time() {
        return delete_time;
    }

    /**
     * Accepts any object, so the field's runtime type depends on whoever last set it.
     */
    public void setDelete_time(Object delete_time) {
        this.delete_time = delete_time;
    }

    public int getApply_time() {
        return apply_time;
    }

    public void setApply_time(int apply_time) {
        this.apply_time = apply_time;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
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

    public int getFav_count() {
        return fav_count;
    }

    public void setFav_count(int fav_count) {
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

    public int getIs_act() {
        return is_act;
    }

    public void setIs_act(int is_act) {
        this.is_act = is_act;
    }

    public int getIs_plus() {
        return is_plus;
    }

    public void setIs_plus(int is_plus) {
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getOff() {
        return off;
    }

    public void setOff(int off) {
        this.off = off;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getCall_status() {
        return call_status;
    }

    public void setCall_status(int call_status) {
        this.call_status = call_status;
    }

    public double getMediate_fee() {
        return mediate_fee;
    }

    public void setMediate_fee(double mediate_fee) {
        this.mediate_fee = mediate_fee;
    }

    public int getMediate_time() {
        return mediate_time;
    }

    public void setMediate_time(int mediate_time) {
        this.mediate_time = mediate_time;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public int getCan_question() {
        return can_question;
    }

    public void setCan_question(int can_question) {
        this.can_question = can_question;
    }

    public int getRegister_type() {
        return register_type;
    }

    public void setRegister_type(int register_type) {
        this.register_type = register_type;
    }

    public int getDiscuss_num() {
        return discuss_num;
    }

    public void setDiscuss_num(int discuss_num) {
        this.discuss_num = discuss_num;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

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

    /**
     * Hands out the held list itself, so adding or removing entries through it changes this bean.
     */
    public List<TicketListBean> getTicket_list() {
        return ticket_list;
    }

    /**
     * Keeps the caller's list, not a copy; passing null clears it.
     */
    public void setTicket_list(List<TicketListBean> ticket_list) {
        this.ticket_list = ticket_list;
    }

    public int getAbility_level() {
        return ability_level;
    }

    public void setAbility_level(int ability_level) {
        this.ability_level = ability_level;
    }

    public String getIs_marketing() {
        return is_marketing;
    }

    public void setIs_marketing(String is_marketing) {
        this.is_marketing = is_marketing;
    }

    public String getMarketing_week() {
        return marketing_week;
    }

    public void setMarketing_week(String marketing_week) {
        this.marketing_week = marketing_week;
    }

    public String getMarketing_month() {
        return marketing_month;
    }

    public void setMarketing_month(String marketing_month) {
        this.marketing_month = marketing_month;
    }

    /**
     * One entry of ticket_list; static nested, so entries can be built without a CounselorBean.
     */
    public static class TicketListBean {
        /**
         * Three separate ids; user_id here is its own field and is not kept in step with the outer
         * CounselorBean user_id.
         */
        private int id;
        private int user_id;
        private int ticket_id;
        private String ticket_code;
        /**
         * A String, so fee arithmetic needs parsing first.
         */
        private String ticket_fee;
        /**
         * Any int is accepted, and no set of allowed status codes is defined in this class.
         */
        private int status;
        /**
         * Nothing checks that begin_timestamp comes before end_timestamp or where
         * exchange_timestamp falls; each setter takes any int.
         */
        private int begin_timestamp;
        private int end_timestamp;
        private int exchange_timestamp;
        private int create_time;
        /**
         * An int flag, separate from the outer bean's is_delete; setting one does not change the
         * other.
         */
        private int delete_flag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getTicket_id() {
            return ticket_id;
        }

        public void setTicket_id(int ticket_id) {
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getBegin_timestamp() {
            return begin_timestamp;
        }

        public void setBegin_timestamp(int begin_timestamp) {
            this.begin_timestamp = begin_timestamp;
        }

        public int getEnd_timestamp() {
            return end_timestamp;
        }

        public void setEnd_timestamp(int end_timestamp) {
            this.end_timestamp = end_timestamp;
        }

        public int getExchange_timestamp() {
            return exchange_timestamp;
        }

        public void setExchange_timestamp(int exchange_timestamp) {
            this.exchange_timestamp = exchange_timestamp;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public int getDelete_flag() {
            return delete_flag;
        }

        public void setDelete_flag(int delete_flag) {
            this.delete_flag = delete_flag;
        }
    }
}
