/*
 * A wide profile record that repeats many of UserInfoBean's facts under other names and types.
 * user_id is a String where UserInfoBean has an int userId, and sex, intro, des, mobile and
 * create_time appear in both classes. Counters, fees, balances and most flags are Strings here, so
 * each must be parsed before arithmetic or numeric comparison. Getters return what setters stored,
 * with no checks: an unset String reads null and an unset int or long reads 0. Nothing keeps this
 * object consistent with UserInfoBean.
 */
package com.welmeria.soulmate.bean.load;

/**
 * 登录用户的详细资料
 */
public class UserInfoBeanX {
    /**
     * A String id, so compare with equals. Integer.parseInt("42") gives 42 when an int is needed,
     * and it throws NumberFormatException on null or non-digits.
     */
    private String user_id;
    /**
     * An int, so a missing key reads 0, the same as the 0 case in the note. Absent and ordinary
     * users cannot be told apart here.
     */
    private int identity;//0 普通用户
    private String user_name;
    /**
     * logo and real_logo are separate image fields, and true_name is kept apart from user_name.
     * None of them falls back to another.
     */
    private String logo;
    private String true_name;
    private String real_logo;
    private String mobile;
    private String sex;
    /**
     * These five counts are Strings, so summing them means parsing each one first. "3" and "4"
     * parse to 3 and 4 and add to 7, while "3" + "4" concatenates to "34".
     */
    private String answer_num;
    private String confiding_num;
    private String whisper_num;
    private String order_num;
    private String test_num;
    /**
     * The field is spelled borth_date, and getBorth_date and setBorth_date follow that spelling,
     * so search for it under this name.
     */
    private String borth_date;
    private String email;
    private String work;
    private String education;
    private String marital_status;
    private String age_group;
    private String certificate;
    /**
     * Fees are held as Strings. new BigDecimal("9.90") keeps the exact decimal where
     * Double.parseDouble may not, and new BigDecimal(null) throws NullPointerException.
     */
    private String answer_fee;
    private String call_fee;
    private String area;
    private String city;
    private String intro;
    private String des;
    /**
     * These flags are Strings, so compare with the literal on the left, as in
     * "1".equals(is_black). That form returns false for null instead of throwing
     * NullPointerException.
     */
    private String is_black;
    private String is_delete;
    /**
     * UserInfoBean also has a long create_time, and the two are set independently of each other.
     */
    private long create_time;
    /**
     * balance and balance_frozen are separate Strings, and nothing here subtracts one from the
     * other. Getting 70.00 from "100.00" and "30.00" takes BigDecimal subtraction done by the
     * caller.
     */
    private String balance;
    private String balance_frozen;
    private String fav_count;
    private String user_title;
    private String is_act;
    private String is_plus;
    /**
     * tag_ids is a single String, so any list of ids inside it must be split by the caller. Its
     * separator is not fixed in this class.
     */
    private String tag_ids;
    private String tag_sub;
    /**
     * "1".equals(off) is the null-proof test for the mode in the note. A null value, "0" or any
     * other text reads as not that mode.
     */
    private String off;//"1" 为疏解师模式
    private String sort;
    private String call_status;
    /**
     * A String here, while UserInfoBean.open_status is an int. Moving between the two needs
     * Integer.parseInt or String.valueOf.
     */
    private String open_status;
    /**
     * This is a String flag like the others, so the same literal-first equals comparison avoids
     * NullPointerException on null.
     */
    private String can_question;
    /**
     * The only int among the marketing fields; the five marketing_* values below are Strings, and
     * nothing links this flag to them.
     */
    private int is_marketing;
    private String marketing_week;
    private String marketing_month;
    private String marketing_quarter;
    private String marketing_half_year;
    private String marketing_depth;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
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

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getReal_logo() {
        return real_logo;
    }

    public void setReal_logo(String real_logo) {
        this.real_logo = real_logo;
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

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public String getConfiding_num() {
        return confiding_num;
    }

    public void setConfiding_num(String confiding_num) {
        this.confiding_num = confiding_num;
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

    public String getBorth_date() {
        return borth_date;
    }

    public void setBorth_date(String borth_date) {
        this.borth_date = borth_date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public String getAnswer_fee() {
        return answer_fee;
    }

    public void setAnswer_fee(String answer_fee) {
        this.answer_fee = answer_fee;
    }

    public String getCall_fee() {
        return call_fee;
    }

    public void setCall_fee(String call_fee) {
        this.call_fee = call_fee;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIs_black() {
        return is_black;
    }

    public void setIs_black(String is_black) {
        this.is_black = is_black;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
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

    public String getOff() {
        return off;
    }

    public void setOff(String off) {
        this.off = off;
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

    public String getMarketing_month() {
        return marketing_month;
    }

    public void setMarketing_month(String marketing_month) {
        this.marketing_month = marketing_month;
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

    public String getMarketing_depth() {
        return marketing_depth;
    }

    public void setMarketing_depth(String marketing_depth) {
        this.marketing_depth = marketing_depth;
    }
}
