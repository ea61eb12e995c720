/*
 * Wraps one String, pay_result, under data. It is read via getData().getPay_result(), and data is
 * null until set.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 支付宝支付：pay_result 为签好的订单串
 */
public class PayZfbRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept as one opaque String and handed on unchanged.
         */
        private String pay_result;

        public String getPay_result() {
            return pay_result;
        }

        public void setPay_result(String pay_result) {
            this.pay_result = pay_result;
        }
    }
}
