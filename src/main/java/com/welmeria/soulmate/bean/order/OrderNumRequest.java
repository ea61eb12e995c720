/*
 * Holds the order counts per status at data.order_total. Gson reads each count from a JSON key
 * that is a bare digit. A Java field cannot be named "1", so each field uses a legal name and
 * @SerializedName supplies the real key.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * 各状态的订单数
 */
public class OrderNumRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private OrderTotalBean order_total;

        public OrderTotalBean getOrder_total() {
            return order_total;
        }

        public void setOrder_total(OrderTotalBean order_total) {
            this.order_total = order_total;
        }

        /**
         * 按订单状态计数：1 待付款，2 待疏解，4 待评价，5 退款
         */
        public static class OrderTotalBean {
            /**
             * The key set is fixed at 1, 2, 4 and 5. A count under any other key, such as 3, has
             * no field and is dropped, and a missing key leaves its int at 0. Renaming _$1 or its
             * accessors is harmless as long as the annotation stays.
             */
            @SerializedName("1")
            private int _$1;
            @SerializedName("2")
            private int _$2;
            @SerializedName("4")
            private int _$4;
            @SerializedName("5")
            private int _$5;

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

            public int get_$4() {
                return _$4;
            }

            public void set_$4(int _$4) {
                this._$4 = _$4;
            }

            public int get_$5() {
                return _$5;
            }

            public void set_$5(int _$5) {
                this._$5 = _$5;
            }
        }
    }
}
