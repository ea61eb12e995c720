/*
 * Plain mutable holder for the code and msg strings that responses share; both stay null until a
 * setter runs, and the getters return them unchanged.
 */
package com.example.soul_base_library.base;

/**
 * 接口返回的公共部分：code 为返回码，msg 为返回码描述信息
 */
public class BaseEntity<T> {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
