/*
 * Holds a response with one list, `plusList`, of counselor profiles. Each `CounselorBean` holds
 * Strings plus a list of strings in `au_goodAt`, with getters and setters and no logic.
 */
package com.welmeria.soulmate.bean.home;

import com.example.soul_base_library.base.BaseEntity;

import java.util.List;

/**
 * Adds only `plusList` to `BaseEntity`; it stays null until `setPlusList` is called.
 */
public class HomeCounselorRequest extends BaseEntity {

    private List<CounselorBean> plusList;


    public List<CounselorBean> getPlusList() {
        return plusList;
    }

    public void setPlusList(List<CounselorBean> plusList) {
        this.plusList = plusList;
    }

    /**
     * Declared as an inner, non-static class, so each instance needs an enclosing
     * `HomeCounselorRequest`. Code outside must create one with `outer.new CounselorBean()`.
     */
    public class CounselorBean {
        /**
         * These fields have package access rather than private, so other classes in this package
         * can read and write them directly, bypassing the setters.
         */
        String userId;
        String au_name;
        String au_honor;
        String au_iconUrl;
        String au_location;
        String au_shortInfo;
        String au_des;
        /**
         * Counts are held as Strings, so comparing or summing them needs parsing first.
         */
        String au_helpCount;
        String au_rankCount;
        String realLogo;
        String au_thumbIconUrl;
        String au_realIcon;
        String au_thumbRealIcon;


        /**
         * Stored by reference: `setAu_goodAt` keeps the given list and `getAu_goodAt` returns that
         * same list, so changes made through either show in both. It is null when unset.
         */
        List<String> au_goodAt;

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

        public List<String> getAu_goodAt() {
            return au_goodAt;
        }

        public void setAu_goodAt(List<String> au_goodAt) {
            this.au_goodAt = au_goodAt;
        }
    }
}
