/*
 * A flat record of the signed-in user's basic profile: ids, role, names, avatar links, personal
 * details, contact numbers, text fields, two status ints and a creation time. Each getter returns
 * exactly what its setter stored, with no checks or conversion. Int and long fields therefore read
 * 0 and String fields read null when never set.
 */
package com.welmeria.soulmate.bean.load;

/**
 * 登录用户的基本信息
 */
public class UserInfoBean {
    private int userId;
    /**
     * Because role is an int, a user never populated reads 0 and falls into the 0 case in the
     * note. Any nonzero value, not just 1, falls into the other case.
     */
    private int role;//0 用户，其他为疏解师
    private String name;
    private String nickname;
    /**
     * iconUrl, thumbIconUrl and realLogo are three separate image fields. Setting one does not
     * fill the others, so a missing thumbnail stays null.
     */
    private String iconUrl;
    private String thumbIconUrl;
    private String realLogo;
    /**
     * age is a String. Integer.parseInt("25") gives 25, while null or "" throws
     * NumberFormatException.
     */
    private String age;
    private String sex;
    private String edu;
    private String job;
    private String is_marry;
    /**
     * phone and mobile are separate fields with no link between them, so check both when one may
     * be missing.
     */
    private String phone;
    private String mobile;
    private String open_id;
    private String des;
    private String intro;
    /**
     * These plain ints have no named values in this class, and unset reads 0.
     */
    private int is_active;
    private int open_status;
    /**
     * Held as a long, so epoch values above 2147483647 fit where an int would overflow.
     */
    private long create_time;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getThumbIconUrl() {
        return thumbIconUrl;
    }

    public void setThumbIconUrl(String thumbIconUrl) {
        this.thumbIconUrl = thumbIconUrl;
    }

    public String getRealLogo() {
        return realLogo;
    }

    public void setRealLogo(String realLogo) {
        this.realLogo = realLogo;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getIs_marry() {
        return is_marry;
    }

    public void setIs_marry(String is_marry) {
        this.is_marry = is_marry;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }

    public int getOpen_status() {
        return open_status;
    }

    public void setOpen_status(int open_status) {
        this.open_status = open_status;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
