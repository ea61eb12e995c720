/*
 * Models the profile of the other party in a chat as three nested levels: response, then DataBean,
 * then UserInfoBean. Each level is reached through its getter, and every accessor only reads or
 * writes one field.
 */
package com.welmeria.soulmate.bean.user;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 会话对方的资料
 */
public class ImUserRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so callers need to check both getData() and getUser_info() before
         * reading any of the user's fields.
         */
        private UserInfoBean user_info;

        public UserInfoBean getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBean user_info) {
            this.user_info = user_info;
        }

        public static class UserInfoBean {
            private String user_id;
            /**
             * user_name and true_name are two separate values; nothing here prefers one over the
             * other when a name is shown.
             */
            private String user_name;
            private String true_name;
            /**
             * logo and real_logo are likewise kept apart, with no fallback between them, so the
             * caller decides which image to use.
             */
            private String logo;
            private String real_logo;

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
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
        }
    }
}
