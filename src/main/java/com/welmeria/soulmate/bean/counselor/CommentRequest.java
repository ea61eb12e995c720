/*
 * Response body for the comments on a counselor. It holds a total count, a list of
 * CounselorCommentBean entries, the counselor's name and satisfaction text in UserInfoBean, and
 * per-level counts in LevelTotalBean. The nested classes are plain holders with getters and
 * setters. Nothing here computes or checks any value, so total, the list length and the per-level
 * counts are stored independently and need not agree.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 咨询师评价列表
 */
public class CommentRequest extends BaseEntity {
    /**
     * total is stored apart from list, and nothing here keeps it equal to list.size().
     */
    private int total;
    private List<CounselorCommentBean> list;
    private UserInfoBean user_info;
    private LevelTotalBean level_total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CounselorCommentBean> getList() {
        return list;
    }

    public void setList(List<CounselorCommentBean> list) {
        this.list = list;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public LevelTotalBean getLevel_total() {
        return level_total;
    }

    public void setLevel_total(LevelTotalBean level_total) {
        this.level_total = level_total;
    }

    public static class UserInfoBean {
        private String true_name;
        /**
         * user_satisfy is kept as text, so treating it as a number means parsing it first.
         */
        private String user_satisfy;

        public String getTrue_name() {
            return true_name;
        }

        public void setTrue_name(String true_name) {
            this.true_name = true_name;
        }

        public String getUser_satisfy() {
            return user_satisfy;
        }

        public void setUser_satisfy(String user_satisfy) {
            this.user_satisfy = user_satisfy;
        }
    }

    /**
     * 各评分的评价条数：1 不满意，2 比较满意，3 非常满意
     */
    public static class LevelTotalBean {
        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;

        /**
         * The getter names follow the field names, so get_$1() returns the count stored under key
         * 1.
         */
        public int get_$1() {
            return _$1;
        }

        public void set_$1(int _$1) {
            this._$1 = _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public void set_$2(int _$2) {
            this._$2 = _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public void set_$3(int _$3) {
            this._$3 = _$3;
        }
    }

    public static class CounselorCommentBean {
        private String discuss_usericon;
        private String discuss_username;
        /**
         * discuss_time stays a String, so no date parsing happens here, and callers get whatever
         * text was set.
         */
        private String discuss_time;
        private String discuss_content;
        /**
         * As an int, discuss_starcount defaults to 0 when unset, which looks the same as a
         * zero-star rating.
         */
        private int discuss_starcount;
        private String discuss_type_content;
        /**
         * The tag list is null rather than empty when nothing was set, so it needs a check before
         * iterating.
         */
        private List<String> discuss_level_tags;
        /**
         * reply stays null when no reply was set; here a null reply and an empty one are distinct
         * values.
         */
        private String reply;

        public String getDiscuss_usericon() {
            return discuss_usericon;
        }

        public void setDiscuss_usericon(String discuss_usericon) {
            this.discuss_usericon = discuss_usericon;
        }

        public String getDiscuss_username() {
            return discuss_username;
        }

        public void setDiscuss_username(String discuss_username) {
            this.discuss_username = discuss_username;
        }

        public String getDiscuss_time() {
            return discuss_time;
        }

        public void setDiscuss_time(String discuss_time) {
            this.discuss_time = discuss_time;
        }

        public String getDiscuss_content() {
            return discuss_content;
        }

        public void setDiscuss_content(String discuss_content) {
            this.discuss_content = discuss_content;
        }

        public int getDiscuss_starcount() {
            return discuss_starcount;
        }

        public void setDiscuss_starcount(int discuss_starcount) {
            this.discuss_starcount = discuss_starcount;
        }

        public String getDiscuss_type_content() {
            return discuss_type_content;
        }

        public void setDiscuss_type_content(String discuss_type_content) {
            this.discuss_type_content = discuss_type_content;
        }

        public List<String> getDiscuss_level_tags() {
            return discuss_level_tags;
        }

        public void setDiscuss_level_tags(List<String> discuss_level_tags) {
            this.discuss_level_tags = discuss_level_tags;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }
    }
}
