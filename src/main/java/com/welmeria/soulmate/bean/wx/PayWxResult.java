/*
 * Models the prepay reply for a WeChat payment as three nested levels: response, then DataBean,
 * then PayResultBean. PayResultBean holds seven values, all as strings, each exposed by a plain
 * getter and setter with no checks.
 */
package com.welmeria.soulmate.bean.wx;

import com.example.soul_base_library.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 微信支付的预支付参数
 */
public class PayWxResult extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, so check both getData() and getPay_result() before reading any value.
         */
        private PayResultBean pay_result;

        public PayResultBean getPay_result() {
            return pay_result;
        }

        public void setPay_result(PayResultBean pay_result) {
            this.pay_result = pay_result;
        }

        public static class PayResultBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            private String noncestr;
            /**
             * A string here, so the value passes on as text with no numeric conversion.
             */
            private String timestamp;
            /**
             * Gson maps the JSON key "package" onto packageX, because package is a reserved word
             * in Java and cannot name a field.
             */
            @SerializedName("package")
            private String packageX;
            /**
             * Kept exactly as received; nothing in this class computes or verifies it.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
