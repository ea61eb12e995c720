/*
 * Holds a system message list response. The outer object wraps a DataBean, which wraps a list of
 * MessageItemBean entries, so callers reach items through getData().getMessage_list(). Each level
 * is a separate reference with no default value, so every step of that chain can be null until it
 * is set.
 */
package com.welmeria.soulmate.bean.msg;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 系统消息列表
 */
public class MsgRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until setMessage_list is called. The getter returns the stored list itself rather
         * than a copy, so adding or removing items through it changes this bean.
         */
        private List<MessageItemBean> message_list;

        public List<MessageItemBean> getMessage_list() {
            return message_list;
        }

        public void setMessage_list(List<MessageItemBean> message_list) {
            this.message_list = message_list;
        }

        public static class MessageItemBean {
            private int type;//1 问答 2 订单 3 优惠券
            private String type_id;
            private String title;
            private String value;
            /**
             * Held as a String, unlike the long times in the order beans, so any date comparison
             * or arithmetic needs parsing first.
             */
            private String updated_time;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getType_id() {
                return type_id;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getUpdated_time() {
                return updated_time;
            }

            public void setUpdated_time(String updated_time) {
                this.updated_time = updated_time;
            }
        }
    }
}
