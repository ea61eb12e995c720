/*
 * Response body that groups three services under list: call, date and whisper. Each service has
 * its own open flag, and call and date also carry a fee. The three nested classes are separate
 * types of similar shape, so changing one service's fields touches only that class.
 */
package com.welmeria.soulmate.bean.counselor;

import com.example.soul_base_library.base.BaseEntity;

/**
 * 咨询师各项服务的开放状态：open 为 4 表示开放，fee 为价格
 */
public class CounselorStatueRequest extends BaseEntity {
    /**
     * Named list, but it holds a single ListBean object, not a collection.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private CallBean call;
        private DateBean date;
        private WhisperBean whisper;

        public CallBean getCall() {
            return call;
        }

        public void setCall(CallBean call) {
            this.call = call;
        }

        public DateBean getDate() {
            return date;
        }

        public void setDate(DateBean date) {
            this.date = date;
        }

        public WhisperBean getWhisper() {
            return whisper;
        }

        public void setWhisper(WhisperBean whisper) {
            this.whisper = whisper;
        }

        public static class CallBean {
            /**
             * As an int, open defaults to 0 when unset, and 0 differs from the value that marks a
             * service as open.
             */
            private int open;
            /**
             * fee is text, so it needs parsing before any arithmetic, and an unset fee is null,
             * not zero.
             */
            private String fee;

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }

        public static class DateBean {
            private int open;
            private String fee;

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }

            public String getFee() {
                return fee;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }
        }

        /**
         * WhisperBean has no fee field, so this response gives no price for that service.
         */
        public static class WhisperBean {
            private int open;

            public int getOpen() {
                return open;
            }

            public void setOpen(int open) {
                this.open = open;
            }
        }
    }
}
