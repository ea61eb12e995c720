/*
 * Wraps a single userSig String under data, read via getData().getUserSig(). Both references stay
 * null until set, so a caller must check them first.
 */
package com.welmeria.soulmate.bean.tencentIm;

import com.example.soul_base_library.base.BaseEntity;

/**
 * IM 登录签名
 */
public class SignRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String userSig;

        public String getUserSig() {
            return userSig;
        }

        public void setUserSig(String userSig) {
            this.userSig = userSig;
        }
    }
}
