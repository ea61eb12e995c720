/*
 * Response body that adds to BaseEntity a list of config entries, each a config_id and a string
 * value. list stays null until it is set, so readers should check it before iterating.
 */
package com.welmeria.soulmate.bean.audio;

import com.example.soul_base_library.base.BaseEntity;
import java.util.List;

public class AudioColumnRequest extends BaseEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Both fields are kept as raw strings, and value is not parsed here.
     */
    public static class ListBean {
        private String config_id;
        private String value;

        public String getConfig_id() {
            return config_id;
        }

        public void setConfig_id(String config_id) {
            this.config_id = config_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
