/*
 * Wraps the reply to placing an order. data carries the new order's id in order_info together with
 * a need_pay flag. Callers read the id via getData().getOrder_info().getId(), and each step is
 * null until set.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 下单的返回：need_pay 为 "1" 时需要支付
 */
public class OrderRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderInfoBean order_info;
        /**
         * A String here, so test it with "1".equals(need_pay), which also handles null.
         * OrderTestRequest declares the same flag as an int.
         */
        private String need_pay;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public String getNeed_pay() {
            return need_pay;
        }

        public void setNeed_pay(String need_pay) {
            this.need_pay = need_pay;
        }

        public static class OrderInfoBean {
            private String id;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
