/*
 * Response body that nests one DataBean under data. Reading the number means calling getData() and
 * then getVirtual_number(), and data is null until it is set.
 */
package com.welmeria.soulmate.bean.call;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 拨打电话接口的返回：virtual_number 为隐私通话的虚拟号码
 */
public class CallRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String virtual_number;

        public String getVirtual_number() {
            return virtual_number;
        }

        public void setVirtual_number(String virtual_number) {
            this.virtual_number = virtual_number;
        }
    }
}
