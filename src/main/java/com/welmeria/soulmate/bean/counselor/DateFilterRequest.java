/*
 * Response body for booking. data holds timer_list, with one TimerListBean per date giving its
 * weekday text, a count of bookable slots, and the slots as HourListBean entries of id and hour
 * text. can_num and hour_list are set independently and nothing links the count to
 * hour_list.size(), so the two can differ.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 咨询师可预约的日期与时段
 */
public class DateFilterRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<TimerListBean> timer_list;

        public List<TimerListBean> getTimer_list() {
            return timer_list;
        }

        public void setTimer_list(List<TimerListBean> timer_list) {
            this.timer_list = timer_list;
        }

        public static class TimerListBean {
            /**
             * date and week are both plain Strings; nothing parses date, and week is not derived
             * from it here.
             */
            private String date;
            private String week;
            private int can_num;//可预约的时段数
            private List<HourListBean> hour_list;

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public int getCan_num() {
                return can_num;
            }

            public void setCan_num(int can_num) {
                this.can_num = can_num;
            }

            public List<HourListBean> getHour_list() {
                return hour_list;
            }

            public void setHour_list(List<HourListBean> hour_list) {
                this.hour_list = hour_list;
            }

            public static class HourListBean {
                /**
                 * As an int, id defaults to 0 when unset, so a slot with id 0 cannot be told apart
                 * from one that is missing its id.
                 */
                private int id;
                /**
                 * hour holds the slot time as text in whatever format it was set with.
                 */
                private String hour;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getHour() {
                    return hour;
                }

                public void setHour(String hour) {
                    this.hour = hour;
                }
            }
        }
    }
}
