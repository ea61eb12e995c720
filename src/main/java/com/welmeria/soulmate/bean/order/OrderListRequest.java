/*
 * Models the order list response. data holds order_list, and each OrderListBean describes one
 * order with its fees, status codes, times, the buyer's UserInfoBean and two nested records from
 * the orderrecord package. OrderListBean, UserInfoBean, OrderRecordBean and OrderMarkingBean all
 * implement Serializable, so a single order can be serialized together with its nested objects.
 * The outer wrapper and DataBean do not implement Serializable, so the whole list response cannot
 * travel that way.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;
import com.welmeria.soulmate.bean.orderrecord.OrderMarkingBean;
import com.welmeria.soulmate.bean.orderrecord.OrderRecordBean;
import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderListRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set. The getter exposes the stored list itself, so adding or removing items
         * through it changes this bean.
         */
        private List<OrderListBean> order_list;

        public List<OrderListBean> getOrder_list() {
            return order_list;
        }

        public void setOrder_list(List<OrderListBean> order_list) {
            this.order_list = order_list;
        }

        /**
         * Every reference-typed field here is either a String or a Serializable class, which Java
         * serialization needs for the whole object graph. A new field of a non-serializable type
         * would make serialization throw NotSerializableException at runtime unless that field is
         * marked transient.
         */
        public static class OrderListBean implements Serializable {
            /**
             * id and talent_id are Strings while coupon_id is an int, so compare the ids with
             * equals rather than ==.
             */
            private String id;
            private String talent_id;
            /**
             * A bare int code with no constants declared here; when unset it reads as 0.
             */
            private int status;
            private int activity_type;
            private String activity_type_title;
            /**
             * Minutes kept as a String, with the field name spelled as it stands. Parse it before
             * arithmetic: "30" gives 30 minutes, or 1800 seconds when compared with can_call_time
             * in OrderLeaveTimeRequest.
             */
            private String mediate_lenght;//分钟
            private String tag;
            /**
             * total_fee, payment_fee and coupon_money are Strings, so any sum or comparison needs
             * parsing first. Parsing with BigDecimal avoids binary rounding, for example when
             * adding "0.1" and "0.2".
             */
            private String total_fee;
            private String payment_fee;
            /**
             * The int default of 0 is the same as the no-coupon value, so an order whose coupon_id
             * was never set also reads as having no coupon.
             */
            private int coupon_id;//0 表示未用优惠券
            private String coupon_money;
            private int feedback_status;
            /**
             * create_time, pay_time, order_day and modify_time are longs whose unit is not stated
             * here. An unset one reads as 0, so check for 0 before formatting it.
             */
            private long create_time;
            private long pay_time;
            private long order_day;
            private long modify_time;
            /**
             * Null until set, so any code that reads the user's name or logo must check it first.
             */
            private UserInfoBean user_info;
            /**
             * Spelled remark_orde as it stands. It holds an OrderRecordBean and is null until set,
             * so guard it before reading its fields.
             */
            private OrderRecordBean remark_orde;//疏解记录
            /**
             * An OrderMarkingBean carrying price and message Strings; null until set.
             */
            private OrderMarkingBean marketing_order;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTalent_id() {
                return talent_id;
            }

            public void setTalent_id(String talent_id) {
                this.talent_id = talent_id;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getActivity_type() {
                return activity_type;
            }

            public void setActivity_type(int activity_type) {
                this.activity_type = activity_type;
            }

            public String getActivity_type_title() {
                return activity_type_title;
            }

            public void setActivity_type_title(String activity_type_title) {
                this.activity_type_title = activity_type_title;
            }

            public String getMediate_lenght() {
                return mediate_lenght;
            }

            public void setMediate_lenght(String mediate_lenght) {
                this.mediate_lenght = mediate_lenght;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            public String getPayment_fee() {
                return payment_fee;
            }

            public void setPayment_fee(String payment_fee) {
                this.payment_fee = payment_fee;
            }

            public int getCoupon_id() {
                return coupon_id;
            }

            public void setCoupon_id(int coupon_id) {
                this.coupon_id = coupon_id;
            }

            public String getCoupon_money() {
                return coupon_money;
            }

            public void setCoupon_money(String coupon_money) {
                this.coupon_money = coupon_money;
            }

            public int getFeedback_status() {
                return feedback_status;
            }

            public void setFeedback_status(int feedback_status) {
                this.feedback_status = feedback_status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public void setCreate_time(long create_time) {
                this.create_time = create_time;
            }

            public long getPay_time() {
                return pay_time;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public long getOrder_day() {
                return order_day;
            }

            public void setOrder_day(long order_day) {
                this.order_day = order_day;
            }

            public long getModify_time() {
                return modify_time;
            }

            public void setModify_time(long modify_time) {
                this.modify_time = modify_time;
            }

            public UserInfoBean getUser_info() {
                return user_info;
            }

            public void setUser_info(UserInfoBean user_info) {
                this.user_info = user_info;
            }

            public OrderRecordBean getRemark_orde() {
                return remark_orde;
            }

            public void setRemark_orde(OrderRecordBean remark_orde) {
                this.remark_orde = remark_orde;
            }

            public OrderMarkingBean getMarketing_order() {
                return marketing_order;
            }

            public void setMarketing_order(OrderMarkingBean marketing_order) {
                this.marketing_order = marketing_order;
            }

            /**
             * The buyer profile is Serializable on its own, so OrderListBean stays serializable
             * with it inside. As a static nested class it carries no hidden reference to an
             * enclosing OrderListBean, which would otherwise also have to be serialized.
             */
            public static class UserInfoBean implements Serializable {
                private String user_id;
                private String user_name;
                private String true_name;
                private String logo;
                private String real_logo;
                private String city;
                /**
                 * An int code rather than text, unlike sexName and maritalName, which are already
                 * display Strings; when unset it reads as 0.
                 */
                private int education;
                private String sexName;
                private String maritalName;

                public String getUser_id() {
                    return user_id;
                }

                public void setUser_id(String user_id) {
                    this.user_id = user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public void setUser_name(String user_name) {
                    this.user_name = user_name;
                }

                public String getTrue_name() {
                    return true_name;
                }

                public void setTrue_name(String true_name) {
                    this.true_name = true_name;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getReal_logo() {
                    return real_logo;
                }

                public void setReal_logo(String real_logo) {
                    this.real_logo = real_logo;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public int getEducation() {
                    return education;
                }

                public void setEducation(int education) {
                    this.education = education;
                }

                public String getSexName() {
                    return sexName;
                }

                public void setSexName(String sexName) {
                    this.sexName = sexName;
                }

                public String getMaritalName() {
                    return maritalName;
                }

                public void setMaritalName(String maritalName) {
                    this.maritalName = maritalName;
                }
            }
        }
    }
}
