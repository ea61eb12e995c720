/*
 * LitePal model, through DataSupport, for one ticket setting: a message, a numeric id, a fee, a
 * name, a code, an end message and an end timestamp. The class declares only the seven-argument
 * constructor, so every instance starts with all fields supplied by the caller. The accessors are
 * plain reads and writes with no checks or conversion.
 */
package com.welmeria.soulmate.db;

import org.litepal.crud.DataSupport;

public class TicketConfigDao  extends DataSupport {

    private String msg;
    /**
     * This is the only numeric field; the fee and the timestamp are kept as strings, so callers
     * must parse them before doing arithmetic.
     */
    private int ticket_id;
    private String ticket_fee;
    private String ticket_name;
    private String ticket_code;
    private String end_msg;
    /**
     * Stored exactly as given; no format or range is checked here.
     */
    private String end_timestamp;

    /**
     * No field has a default; each one takes its argument as is, nulls included.
     */
    public TicketConfigDao(String msg, int ticket_id, String ticket_fee, String ticket_name, String ticket_code, String end_msg, String end_timestamp) {
        this.msg = msg;
        this.ticket_id = ticket_id;
        this.ticket_fee = ticket_fee;
        this.ticket_name = ticket_name;
        this.ticket_code = ticket_code;
        this.end_msg = end_msg;
        this.end_timestamp = end_timestamp;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(int ticket_id) {
        this.ticket_id = ticket_id;
    }

    public String getTicket_fee() {
        return ticket_fee;
    }

    public void setTicket_fee(String ticket_fee) {
        this.ticket_fee = ticket_fee;
    }

    public String getTicket_name() {
        return ticket_name;
    }

    public void setTicket_name(String ticket_name) {
        this.ticket_name = ticket_name;
    }

    public String getTicket_code() {
        return ticket_code;
    }

    public void setTicket_code(String ticket_code) {
        this.ticket_code = ticket_code;
    }

    public String getEnd_msg() {
        return end_msg;
    }

    public void setEnd_msg(String end_msg) {
        this.end_msg = end_msg;
    }

    public String getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(String end_timestamp) {
        this.end_timestamp = end_timestamp;
    }
}
