/*
 * Holds a counselor profile as a flat user-info object plus a skill map, alongside whatever
 * BaseEntity contributes. userInfo carries identity, contact, image, status and fee fields, most
 * of them Strings, and skillInfo maps each String key to a list of Strings. Both are plain holders
 * whose getters return exactly what the setters stored. An unset instance therefore returns null
 * for its objects and 0 for its int fields.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;
import java.util.Map;

public class CounselorDetailRequest extends BaseEntity {

    private UserInfoBean userInfo;
    /**
     * Keyed by String with a list of Strings per key. Nothing here stops a key mapping to an empty
     * or null list, and getSkillInfo returns the map itself, so a caller's changes to it show up
     * on this object.
     */
    private Map<String, List<String>> skillInfo;

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    public Map<String, List<String>> getSkillInfo() {
        return skillInfo;
    }

    public void setSkillInfo(Map<String, List<String>> skillInfo) {
        this.skillInfo = skillInfo;
    }

    /**
     * Does not implement Serializable, unlike the UserInfoBean in CounselorDetailNewRequest. Its
     * field names mix camelCase, au_ prefixes and snake_case, so a mapper binding by field name
     * needs keys spelled exactly so.
     */
    public static class UserInfoBean {

        private String userId;
        private String au_name;
        private String au_honor;
        private String au_iconUrl;
        /**
         * realLogo and au_realIcon are separate fields with separate setters; setting one leaves
         * the other unchanged.
         */
        private String realLogo;
        private String au_thumbIconUrl;
        private String au_realIcon;
        private String au_thumbRealIcon;
        /**
         * au_rankCount and au_status are ints and read 0 when unset. au_helpCount is a String and
         * reads null instead.
         */
        private int au_rankCount;
        private String au_location;
        private String au_shortInfo;
        private String au_des;
        private String au_helpCount;
        /**
         * au_phone and mobile are independent fields; nothing copies one into the other.
         */
        private String au_phone;
        private String mobile;
        private String au_sex;
        private String au_cert;
        private String role;
        private int au_status;
        private String is_active;
        private String open_status;
        private String open_id;
        /**
         * Fees are Strings here, as in CounselorDetailNewRequest, so callers must parse them and
         * allow for null.
         */
        private String call_fee;
        private String answer_fee;
        /**
         * Null until set; the getter returns the stored list itself rather than a copy.
         */
        private List<String> au_goodAt;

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

        public String getRealLogo() {
            return realLogo;
        }

        public void setRealLogo(String realLogo) {
            this.realLogo = realLogo;
        }

        public String getAu_thumbIconUrl() {
            return au_thumbIconUrl;
        }

        public void setAu_thumbIconUrl(String au_thumbIconUrl) {
            this.au_thumbIconUrl = au_thumbIconUrl;
        }

        public String getAu_realIcon() {
            return au_realIcon;
        }

        public void setAu_realIcon(String au_realIcon) {
            this.au_realIcon = au_realIcon;
        }

        public String getAu_thumbRealIcon() {
            return au_thumbRealIcon;
        }

        public void setAu_thumbRealIcon(String au_thumbRealIcon) {
            this.au_thumbRealIcon = au_thumbRealIcon;
        }

        public int getAu_rankCount() {
            return au_rankCount;
        }

        public void setAu_rankCount(int au_rankCount) {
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

        public String getAu_des() {
            return au_des;
        }

        public void setAu_des(String au_des) {
            this.au_des = au_des;
        }

        public String getAu_helpCount() {
            return au_helpCount;
        }

        public void setAu_helpCount(String au_helpCount) {
            this.au_helpCount = au_helpCount;
        }

        public String getAu_phone() {
            return au_phone;
        }

        public void setAu_phone(String au_phone) {
            this.au_phone = au_phone;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public int getAu_status() {
            return au_status;
        }

        public void setAu_status(int au_status) {
            this.au_status = au_status;
        }

        public String getIs_active() {
            return is_active;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public String getOpen_status() {
            return open_status;
        }

        public void setOpen_status(String open_status) {
            this.open_status = open_status;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getCall_fee() {
            return call_fee;
        }

        public void setCall_fee(String call_fee) {
            this.call_fee = call_fee;
        }

        public String getAnswer_fee() {
            return answer_fee;
        }

        public void setAnswer_fee(String answer_fee) {
            this.answer_fee = answer_fee;
        }

        public List<String> getAu_goodAt() {
            return au_goodAt;
        }

        public void setAu_goodAt(List<String> au_goodAt) {
            this.au_goodAt = au_goodAt;
        }
    }


}
