/*
 * Models a list of wallet transactions. Unlike most response beans here, the list sits directly on
 * the response object rather than inside a data wrapper. Each ListBean is one transaction and may
 * carry a nested OrderInfoBean with the order behind it.
 */
package com.welmeria.soulmate.bean.wallet;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 钱包交易记录
 */
public class TraditionalRequest extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String type_title;
        /**
         * The sign is stored apart from amount. A caller that shows type_mark "-" with amount
         * "20.00" must join the two to display "-20.00".
         */
        private String type_mark;//"+" 或 "-"
        /**
         * amount, status and updated_time are all kept as text exactly as received; no parsing or
         * formatting happens in this class.
         */
        private String amount;
        private String status;
        private String updated_time;
        /**
         * Null when unset, so check it before reading any order detail.
         */
        private OrderInfoBean order_info;

        public String getType_title() {
            return type_title;
        }

        public void setType_title(String type_title) {
            this.type_title = type_title;
        }

        public String getType_mark() {
            return type_mark;
        }

        public void setType_mark(String type_mark) {
            this.type_mark = type_mark;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public static class OrderInfoBean {
            /**
             * This type_title is a separate field from the outer entry's type_title; neither is
             * copied from the other here.
             */
            private String type_title;
            private String username;
            private String consume_avatar;
            /**
             * Coupon amount is text, just like the outer amount, so callers parse it before doing
             * arithmetic.
             */
            private String coupon_money;

            public String getType_title() {
                return type_title;
            }

            public void setType_title(String type_title) {
                this.type_title = type_title;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getConsume_avatar() {
                return consume_avatar;
            }

            public void setConsume_avatar(String consume_avatar) {
                this.consume_avatar = consume_avatar;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }
        }
    }
}
