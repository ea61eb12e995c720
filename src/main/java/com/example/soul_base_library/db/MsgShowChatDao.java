/*
 * Holds one chat message as a LitePal model: extending DataSupport maps each private field to a
 * column of its table, so instances can be saved and queried through LitePal. Two constructors
 * differ only in whether the order id and order type are supplied. The getters and setters read
 * and write the same fields with no checks or conversion.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

public class MsgShowChatDao extends DataSupport {
    private String cus_uniq_id;
    private String cus_txt;
    private String cus_status;
    private String cus_type;
    private String cus_sender_id;
    /**
     * Starts as an empty string, so records made with the no-argument or five-argument constructor
     * return "" here rather than null, while cus_order_type stays null in those cases.
     */
    private String cus_order_id="";
    private String cus_order_type;

    public MsgShowChatDao() {
    }

    public MsgShowChatDao(String cus_uniq_id, String cus_txt, String cus_status, String cus_type, String cus_sender_id) {
        this.cus_uniq_id=cus_uniq_id;
        this.cus_txt=cus_txt;
        this.cus_status=cus_status;
        this.cus_type=cus_type;
        this.cus_sender_id=cus_sender_id;

    }

    /**
     * Use this form for messages tied to an order; passing null for cus_order_id replaces the
     * empty-string default.
     */
    public MsgShowChatDao(String cus_uniq_id, String cus_txt, String cus_status, String cus_type, String cus_sender_id, String cus_order_id, String cus_order_type) {
        this.cus_uniq_id=cus_uniq_id;
        this.cus_txt=cus_txt;
        this.cus_status=cus_status;
        this.cus_type=cus_type;
        this.cus_sender_id=cus_sender_id;
        this.cus_order_id=cus_order_id;
        this.cus_order_type=cus_order_type;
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

    public String getCus_txt() {
        return cus_txt;
    }

    public void setCus_txt(String cus_txt) {
        this.cus_txt = cus_txt;
    }

    public String getCus_status() {
        return cus_status;
    }

    public void setCus_status(String cus_status) {
        this.cus_status = cus_status;
    }

    public String getCus_type() {
        return cus_type;
    }

    public void setCus_type(String cus_type) {
        this.cus_type = cus_type;
    }

    public String getCus_uniq_id() {
        return cus_uniq_id;
    }

    public void setCus_uniq_id(String cus_uniq_id) {
        this.cus_uniq_id = cus_uniq_id;
    }

    public String getCus_sender_id() {
        return cus_sender_id;
    }

    public void setCus_sender_id(String cus_sender_id) {
        this.cus_sender_id = cus_sender_id;
    }
}
