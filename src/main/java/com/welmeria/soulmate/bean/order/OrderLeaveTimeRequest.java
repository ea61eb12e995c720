/*
 * Holds an order's validity window and remaining talk time under data. All four values are
 * primitives, so until set each reads as 0 rather than null, and an unset value cannot be told
 * apart from a real zero.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 订单的有效期与剩余可通话时长
 */
public class OrderLeaveTimeRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private int type;//订单类型
        /**
         * start_time and end_time are long values whose unit is not stated here, so check it
         * before comparing them with a clock reading.
         */
        private long start_time;
        private long end_time;
        /**
         * An int count of seconds, so 90 means 1 min 30 s: divide by 60 for the minutes and keep
         * the remainder for the seconds.
         */
        private int can_call_time;//秒

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public int getCan_call_time() {
            return can_call_time;
        }

        public void setCan_call_time(int can_call_time) {
            this.can_call_time = can_call_time;
        }
    }
}
