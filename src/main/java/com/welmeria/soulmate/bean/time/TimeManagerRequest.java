/*
 * Holds the weekly time-slot setup sent back by the server. The response object wraps one
 * DataBean, which groups a list of per-week slot entries with an on/off flag and a cost.
 */
package com.welmeria.soulmate.bean.time;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 疏解师的时段设置
 */
public class TimeManagerRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Entries are TimeWeekManageBean objects. The getter hands out this same list, so a caller
         * that edits it changes this object's state.
         */
        private List<TimeWeekManageBean> timer_list;
        /**
         * Primitive int, so a value that was never set reads as 0.
         */
        private int is_open;//1 开启
        /**
         * Kept as text; callers must parse it before doing any arithmetic.
         */
        private String cost;

        public List<TimeWeekManageBean> getTimer_list() {
            return timer_list;
        }

        public void setTimer_list(List<TimeWeekManageBean> timer_list) {
            this.timer_list = timer_list;
        }

        public int getIs_open() {
            return is_open;
        }

        public void setIs_open(int is_open) {
            this.is_open = is_open;
        }

        public String getCost() {
            return cost;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }
    }
}
