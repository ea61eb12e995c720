/*
 * Carries the home page's scrolling messages: a list of items, each with a type code, a target id
 * and display text, plus one separate reminder string. The list and the string are independent
 * fields, so either can be null while the other is set. Reaching the items takes
 * getData().getSystem_affairs_list().
 */
package com.welmeria.soulmate.bean.home;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

/**
 * 首页滚动消息
 */
public class RollingMsgRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<RollingMsgItem> system_affairs_list;
        /**
         * A single string that sits beside the list rather than inside it, so it carries no type
         * or type_id of its own.
         */
        private String system_remind_message;

        public List<RollingMsgItem> getSystem_affairs_list() {
            return system_affairs_list;
        }

        public void setSystem_affairs_list(List<RollingMsgItem> system_affairs_list) {
            this.system_affairs_list = system_affairs_list;
        }

        public String getSystem_remind_message() {
            return system_remind_message;
        }

        public void setSystem_remind_message(String system_remind_message) {
            this.system_remind_message = system_remind_message;
        }

        public static class RollingMsgItem {
            /**
             * Only 1 and 2 are named. Both 0, the int default for a missing key, and any other
             * value fall under neither.
             */
            private int type;//1 问答 2 疏解师
            /**
             * A String while type is an int, and nothing here ties the two values together.
             */
            private String type_id;
            private String msg;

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

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
