/*
 * Holds one option as two strings set by the constructor and changeable through setters; nothing
 * here checks for null values or duplicate keys.
 */
package com.welmeria.soulmate.bean;

/**
 * 键值对（筛选弹窗用：key 为提交的值，value 为显示的文字）
 */
public class CommonMapBean {
    private String key;
    private String value;

    public CommonMapBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
