/*
 * Pairs a phone number with a token in one object. Both come in through the constructor, and with
 * no no-argument constructor, new BindBean() does not compile.
 */
package com.welmeria.soulmate.bean.load;

/**
 * 绑定手机号的结果（随 Event 传递）
 */
public class BindBean {
    private String phone;
    private String token;

    public BindBean(String phone, String token) {
        this.phone = phone;
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
