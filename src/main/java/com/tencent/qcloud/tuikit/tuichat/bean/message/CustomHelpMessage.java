/*
 * Holds the fields of a help-request custom message as a plain bean with getters and setters.
 * CustomHelpMessageBean fills one from the message's JSON with Gson, which matches JSON keys to
 * these field names, and the view holder then reads the values through that bean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import java.io.Serializable;

public class CustomHelpMessage implements Serializable {
    /**
     * Public and preset, so a new instance carries this business ID and Gson writes it into the
     * JSON; parsing replaces it only when the JSON has a businessID key.
     */
    public String businessID = "order_help";
    private String cus_uniq_id;
    private int cus_status;
    private String cus_type;
    private String cus_sender_id;
    private String cus_order_type;
    /**
     * Starts as an empty string, so an instance whose JSON lacks this key returns "" here, while
     * the other string fields stay null.
     */
    private String cus_order_id = "";
    private String cus_txt;

    public void setCus_uniq_id(String cus_uniq_id) {
        this.cus_uniq_id = cus_uniq_id;
    }

    public String getCus_txt() {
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

    public String getCus_order_type() {
        return cus_order_type;
    }

    public String getCus_order_id() {
        return cus_order_id;
    }

    public String getCus_sender_id() {
        return cus_sender_id;
    }

    public String getCus_type() {
        return cus_type;
    }

    public String getCus_uniq_id() {
        return cus_uniq_id;
    }

    public int getCus_status() {
        return cus_status;
    }
}
