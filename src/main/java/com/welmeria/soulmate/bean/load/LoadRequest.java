/*
 * Holds a token plus two user records of different types: UserInfoBean under userInfo and
 * UserInfoBeanX under user_info. The two names differ only by case and an underscore, so each
 * getter returns its own object and either may be null.
 */
package com.welmeria.soulmate.bean.load;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 登录/注册/绑定的返回
 */
public class LoadRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Returned as it was set; nothing in this class stores or refreshes it.
         */
        private String token;
        private UserInfoBean userInfo;
        private UserInfoBeanX user_info;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        public UserInfoBeanX getUser_info() {
            return user_info;
        }

        public void setUser_info(UserInfoBeanX user_info) {
            this.user_info = user_info;
        }
    }
}
