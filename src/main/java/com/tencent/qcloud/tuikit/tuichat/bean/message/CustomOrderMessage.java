/*
 * Holds an order-invite custom message whose order fields come either from top-level keys or from
 * a nested model carried as a JSON string in cus_model. Gson converts between that string and the
 * CusModel object lazily in both directions and caches the result in the fields: getCus_model
 * serializes the object when the string is empty, and getCusModel parses the string when the
 * object is null. Once the model object is present, most order getters prefer its values over the
 * top-level fields.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class CustomOrderMessage implements Serializable {
    public String businessID = "order_invite";
    private String text = "";
    private String cus_model;
    /**
     * Cached parse of cus_model; when this object is itself serialized with Gson, this field is
     * written as its own cusModel key.
     */
    private CusModel cusModel;
    private String cus_uniq_id;
    private int cus_status;
    private String cus_type;
    private String cus_sender_id;
    private String cus_order_type;
    private String cus_order_id = "";
    private String cus_txt;

    public String getCus_model() {
        // The string is built from the object only when it is null or empty; a non-empty string is
        // returned as it is, even if setCusModel later replaced the object.
        if (TextUtils.isEmpty(cus_model) && cusModel != null) {
            cus_model = new Gson().toJson(cusModel);
        }
        return cus_model;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCus_model(String cus_model) {
        this.cus_model = cus_model;
    }

    public CusModel getCusModel() {
        // Parses once and caches the result, so a later setCus_model is not reflected while
        // cusModel is set. A null or empty string returns null without calling Gson.
        if (cusModel == null) {
            if (TextUtils.isEmpty(cus_model)) {
                return null;
            }
            // cus_model is the model's own JSON; its backslashes escape quotes and line breaks
            // in its strings, so they are read as they are
            cusModel = new Gson().fromJson(cus_model,
                    CusModel.class);
        }

        return cusModel;
    }

    public void setCusModel(CusModel cusModel) {
        this.cusModel = cusModel;
    }

    public void setCus_uniq_id(String cus_uniq_id) {
        this.cus_uniq_id = cus_uniq_id;
    }

    public String getCus_txt() {

        // Calling getCusModel here also fills the cusModel cache, which keeps the next line's
        // field read non-null; a non-empty top-level cus_txt always wins over the model's.
        if (getCusModel() != null && TextUtils.isEmpty(cus_txt)) {
            return cusModel.getCus_txt();
        }

        return cus_txt;
    }

    public void setCus_txt(String cus_txt) {
        this.cus_txt = cus_txt;
    }

    public void setCus_status(int cus_status) {
        this.cus_status = cus_status;
    }

    public void setCus_type(String cus_type) {
        this.cus_type = cus_type;
    }

    public void setCus_sender_id(String cus_sender_id) {
        this.cus_sender_id = cus_sender_id;
    }

    public void setCus_order_id(String cus_order_id) {
        this.cus_order_id = cus_order_id;
    }

    public void setCus_order_type(String cus_order_type) {
        this.cus_order_type = cus_order_type;
    }

    /**
     * Reads the cusModel field rather than calling getCusModel, so the model is preferred only
     * after getCusModel, getCus_txt or setCusModel has filled it; before that the top-level value
     * comes back. Once the model is set it wins, even when its own value is null.
     */
    public String getCus_order_type() {
        if (cusModel != null) {
            return cusModel.getCus_order_type();
        }

        return cus_order_type;
    }

    public String getCus_order_id() {
        if (cusModel != null) {
            return cusModel.getCus_order_id();
        }

        return cus_order_id;
    }

    public String getCus_sender_id() {
        if (cusModel != null) {
            return cusModel.getCus_sender_id();
        }

        return cus_sender_id;
    }

    public String getCus_type() {
        if (cusModel != null) {
            return cusModel.getCus_type();
        }

        return cus_type;
    }

    /**
     * The unique ID has no model counterpart and always comes from the top-level field.
     */
    public String getCus_uniq_id() {
        return cus_uniq_id;
    }

    public int getCus_status() {

        // For a model-backed message the status is the model's, which is 0 when the nested JSON
        // has no cus_status key.
        if (cusModel != null) {
            return cusModel.getCus_status();
        }

        return cus_status;
    }

    /**
     * Nested order data parsed from or written to the cus_model string; it carries no unique ID,
     * and CustomOrderMessage never reads its text field.
     */
    public static class CusModel {
        private int cus_status;
        private String cus_type;
        private String cus_sender_id;
        private String cus_order_type;
        private String cus_order_id = "";
        private String text = "";
        private String cus_txt;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCus_txt() {
            return cus_txt;
        }

        public void setCus_txt(String cus_txt) {
            this.cus_txt = cus_txt;
        }

        public int getCus_status() {
            return cus_status;
        }

        public void setCus_status(int cus_status) {
            this.cus_status = cus_status;
        }

        public String getCus_type() {
            return cus_type;
        }

        public void setCus_type(String cus_type) {
            this.cus_type = cus_type;
        }

        public String getCus_sender_id() {
            return cus_sender_id;
        }

        public void setCus_sender_id(String cus_sender_id) {
            this.cus_sender_id = cus_sender_id;
        }

        public String getCus_order_id() {
            return cus_order_id;
        }

        public void setCus_order_id(String cus_order_id) {
            this.cus_order_id = cus_order_id;
        }

        public String getCus_order_type() {
            return cus_order_type;
        }

        public void setCus_order_type(String cus_order_type) {
            this.cus_order_type = cus_order_type;
        }
    }
}
