/*
 * Models the current user's full profile. The response wraps one DataBean that mixes identity and
 * contact text, coded personal details stored as ints, a comma-joined tag string, and two nested
 * lists. Every accessor is a plain read or write of one field, with no conversion or checks.
 * Decoding the codes, splitting the tags and parsing numeric text all fall to the callers.
 */
package com.welmeria.soulmate.bean.user;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.bean.edit.TrainItem;
import java.util.List;

/**
 * 当前用户的资料
 */
public class UserInfoRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * user_id and u_id are two separate identifiers; nothing in this class links one to the
         * other.
         */
        private String user_id;
        private String u_id;
        private String user_name;
        private String true_name;
        private String logo;
        private String real_logo;
        private String mobile;
        /**
         * sex, borth_date, education and marital_status are primitive ints. A value that was never
         * set reads as 0 and cannot be told apart from an explicit 0.
         */
        private int sex;//0 保密 1 男 2 女
        private int borth_date;//年龄
        private int education;//0 保密 4 专科 5 本科 6 硕士 7 博士及以上
        private int marital_status;//0 未婚 1 已婚 2 单身 3 离异
        private String work;
        private String intro;
        private String des;
        /**
         * The getter returns the raw joined string. For example, "3,7,12" must be split on commas
         * by the caller to get three ids, and an empty or null string yields none.
         */
        private String tag_ids;//擅长领域，逗号分隔
        private String user_title;
        /**
         * Stored as text, so any numeric use needs parsing first.
         */
        private String user_help_total;
        private String user_best_therapy;
        private String whisper_intro;
        /**
         * is_plus and service_full_refund are strings, not booleans, so callers must compare them
         * against the exact text the data uses.
         */
        private String is_plus;
        private String service_full_refund;
        /**
         * TrainItem entries come from the edit package. This list and the ticket list are both
         * handed out as the same objects and stay null when unset.
         */
        private List<TrainItem> train_list;
        /**
         * Check for null before calling size(), because an unset list stays null rather than
         * empty.
         */
        private List<TicketListBean> ticket_list;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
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

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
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

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getBorth_date() {
            return borth_date;
        }

        public void setBorth_date(int borth_date) {
            this.borth_date = borth_date;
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

        public String getWork() {
            return work;
        }

        public void setWork(String work) {
            this.work = work;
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

        public String getTag_ids() {
            return tag_ids;
        }

        public void setTag_ids(String tag_ids) {
            this.tag_ids = tag_ids;
        }

        public String getUser_title() {
            return user_title;
        }

        public void setUser_title(String user_title) {
            this.user_title = user_title;
        }

        public String getUser_help_total() {
            return user_help_total;
        }

        public void setUser_help_total(String user_help_total) {
            this.user_help_total = user_help_total;
        }

        public String getUser_best_therapy() {
            return user_best_therapy;
        }

        public void setUser_best_therapy(String user_best_therapy) {
            this.user_best_therapy = user_best_therapy;
        }

        public String getWhisper_intro() {
            return whisper_intro;
        }

        public void setWhisper_intro(String whisper_intro) {
            this.whisper_intro = whisper_intro;
        }

        public String getIs_plus() {
            return is_plus;
        }

        public void setIs_plus(String is_plus) {
            this.is_plus = is_plus;
        }

        public String getService_full_refund() {
            return service_full_refund;
        }

        public void setService_full_refund(String service_full_refund) {
            this.service_full_refund = service_full_refund;
        }

        public List<TrainItem> getTrain_list() {
            return train_list;
        }

        public void setTrain_list(List<TrainItem> train_list) {
            this.train_list = train_list;
        }

        public List<TicketListBean> getTicket_list() {
            return ticket_list;
        }

        public void setTicket_list(List<TicketListBean> ticket_list) {
            this.ticket_list = ticket_list;
        }

        /**
         * 可用的优惠券（只用到条数）
         */
        public static class TicketListBean {
        }
    }
}
