/*
 * Carries a message's id, text, status and type in memory; unlike the chat record it does not
 * extend DataSupport, so nothing here stores it through LitePal.
 */
package com.example.soul_base_library.db;

public class TimHelpDao {
    private String cus_uniq_id;
    private String cus_txt;
    private String cus_status;
    private String cus_type;
    private String cus_sender_id;
    private String cus_order_id="";
    private String cus_order_type;

    public TimHelpDao() {

    }

    /**
     * Sets only the four fields exposed by accessors; the no-argument constructor leaves those
     * four null until the setters run.
     */
    public TimHelpDao(String cus_uniq_id, String cus_txt, String cus_status, String cus_type) {
        this.cus_uniq_id=cus_uniq_id;
        this.cus_txt=cus_txt;
        this.cus_status=cus_status;
        this.cus_type=cus_type;


    }


    public String getCus_uniq_id() {
        return cus_uniq_id;
    }

    public void setCus_uniq_id(String cus_uniq_id) {
        this.cus_uniq_id = cus_uniq_id;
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
}
