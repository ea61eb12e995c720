/*
 * Models the cancel-reason response as data, then the cancle_msg list, then CancleMsgBean entries
 * that each hold an id and a text. Gson annotations are used here, so field names without an
 * annotation double as the JSON keys, and spellings such as cancle_msg must stay as written.
 */
package com.welmeria.soulmate.bean.order;

import com.example.soul_base_library.base.BaseEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * 取消订单的原因列表
 */
public class OrderCancelReasonRequest extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CancleMsgBean> cancle_msg;

        public List<CancleMsgBean> getCancle_msg() {
            return cancle_msg;
        }

        public void setCancle_msg(List<CancleMsgBean> cancle_msg) {
            this.cancle_msg = cancle_msg;
        }

        public static class CancleMsgBean {
            private String id;
            @SerializedName("msg")
            private String msgX;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMsgX() {
                return msgX;
            }

            public void setMsgX(String msgX) {
                this.msgX = msgX;
            }
        }
    }
}
