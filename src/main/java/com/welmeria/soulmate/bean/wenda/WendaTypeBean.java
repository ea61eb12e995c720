/*
 * Holds a count, a config id and a type name together as one value.
 */
package com.welmeria.soulmate.bean.wenda;

public class WendaTypeBean {
    private int num;
    private int config_id;
    private String type_name;

    /**
     * The only constructor takes all three values, so no instance exists without them; the setters
     * can still change each one later.
     */
    public WendaTypeBean(int num, int config_id, String type_name) {
        this.num = num;
        this.config_id = config_id;
        this.type_name = type_name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getConfig_id() {
        return config_id;
    }

    public void setConfig_id(int config_id) {
        this.config_id = config_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
