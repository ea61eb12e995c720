/*
 * Models a batch lookup of IM users. DataBean holds a list of InfoBean entries, and each entry
 * pairs a user id with a nickname and an icon.
 */
package com.welmeria.soulmate.bean.user;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * IM 用户的昵称与头像
 */
public class TimUserRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Holds one entry per returned user. The list stays null when unset, so check it before
         * iterating.
         */
        private List<InfoBean> info;

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        public static class InfoBean {
            /**
             * These keys are camelCase, unlike the snake_case names used in the other user beans.
             */
            private String userId;
            private String nickName;
            private String icon;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
