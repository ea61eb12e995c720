/*
 * Carries a result made of role and field string maps, a list of CounselorBean profiles, a list of
 * CityBean entries and a total count, with a getter and a setter for each value. Each getter
 * returns the stored reference exactly as set, or null if it was never set. CityBean and
 * CounselorBean are non-static inner classes, so each instance needs an enclosing
 * BespeakFilterRequest. Their fields are package-private and can be reached from this package
 * without the accessors.
 */
package com.welmeria.soulmate.bean.bespeakfilter;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;
import java.util.Map;

public class BespeakFilterRequest extends BaseEntity{

    /**
     * These are plain String-to-String maps, and this class defines no fixed keys for them.
     */
    private Map<String,String> role;
    private Map<String,String> field;
    private List<CounselorBean> list;
    private List<CityBean> city;

    /**
     * The count is a String, so it must be parsed before use as a number. Nothing here ties it to
     * the size of list.
     */
    private String total;

    public List<CityBean> getCity() {
        return city;
    }

    public void setCity(List<CityBean> city) {
        this.city = city;
    }

    public List<CounselorBean> getList() {
        return list;
    }

    public void setList(List<CounselorBean> list) {
        this.list = list;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public Map<String, String> getField() {
        return field;
    }

    public void setField(Map<String, String> field) {
        this.field = field;
    }

    public Map<String, String> getRole() {
        return role;
    }

    public void setRole(Map<String, String> role) {
        this.role = role;
    }

    /**
     * Wraps a single city name string.
     */
    public class CityBean {
        String city;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
    /**
     * The profile fields are scattered between the accessors, and declaration order has no effect.
     * Every value is a String except au_goodAt, which is a List<String> and stays null when unset.
     */
    public class CounselorBean {

        String x_id;

        public String getAu_callCost() {
            return au_callCost;
        }

        public void setAu_callCost(String au_callCost) {
            this.au_callCost = au_callCost;
        }

        public String getAu_dateCost() {
            return au_dateCost;
        }

        public void setAu_dateCost(String au_dateCost) {
            this.au_dateCost = au_dateCost;
        }

        public String getAu_min() {
            return au_min;
        }

        public void setAu_min(String au_min) {
            this.au_min = au_min;
        }

        /**
         * The cost and minute values are text, so any pricing arithmetic must parse them and
         * handle null.
         */
        String au_callCost;
        String au_dateCost;
        String au_min;

        public String getAu_status() {
            return au_status;
        }

        public void setAu_status(String au_status) {
            this.au_status = au_status;
        }

        /**
         * This is a String, so the codes in its comment must be compared as text, as in
         * "1".equals(au_status), not as numbers.
         */
        String au_status; //1刀 0块

        public String getX_id() {
            return x_id;
        }

        public void setX_id(String x_id) {
            this.x_id = x_id;
        }
        String userId;
        String au_name;  //搜索名
        String au_honor;  //名头
        String au_iconUrl; //头像
        String au_bigIcon; //背景图
        String au_rankCount; //排名

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAu_name() {
            return au_name;
        }

        public void setAu_name(String au_name) {
            this.au_name = au_name;
        }

        public String getAu_honor() {
            return au_honor;
        }

        public void setAu_honor(String au_honor) {
            this.au_honor = au_honor;
        }

        public String getAu_iconUrl() {
            return au_iconUrl;
        }

        public void setAu_iconUrl(String au_iconUrl) {
            this.au_iconUrl = au_iconUrl;
        }

        public String getAu_bigIcon() {
            return au_bigIcon;
        }

        public void setAu_bigIcon(String au_bigIcon) {
            this.au_bigIcon = au_bigIcon;
        }

        public String getAu_rankCount() {
            return au_rankCount;
        }

        public void setAu_rankCount(String au_rankCount) {
            this.au_rankCount = au_rankCount;
        }

        public String getAu_location() {
            return au_location;
        }

        public void setAu_location(String au_location) {
            this.au_location = au_location;
        }

        public String getAu_shortInfo() {
            return au_shortInfo;
        }

        public void setAu_shortInfo(String au_shortInfo) {
            this.au_shortInfo = au_shortInfo;
        }

        public String getAu_helpCount() {
            return au_helpCount;
        }

        public void setAu_helpCount(String au_helpCount) {
            this.au_helpCount = au_helpCount;
        }

        public List<String> getAu_goodAt() {
            return au_goodAt;
        }

        public void setAu_goodAt(List<String> au_goodAt) {
            this.au_goodAt = au_goodAt;
        }

        String au_location;  //地址
        String au_shortInfo; //简介
        String au_helpCount; //帮助的次数
        /**
         * setAu_goodAt stores the caller's list itself, so later changes to that list show through
         * getAu_goodAt.
         */
        List<String> au_goodAt;  //擅长的领域

        public String getAu_phone() {
            return au_phone;
        }

        public void setAu_phone(String au_phone) {
            this.au_phone = au_phone;
        }

        public String getAu_sex() {
            return au_sex;
        }

        public void setAu_sex(String au_sex) {
            this.au_sex = au_sex;
        }

        public String getAu_cert() {
            return au_cert;
        }

        public void setAu_cert(String au_cert) {
            this.au_cert = au_cert;
        }

        /**
         * au_phone, au_sex and au_cert are plain text, and no format checks apply to them here.
         */
        String au_phone;

        String au_sex;

        String au_cert;
        /**
         * role and is_active are Strings held per counselor, separate from the outer role map.
         */
        String role;
        String is_active;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

    }
}
