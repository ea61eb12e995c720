/*
 * Holds a price and a message as Strings. It implements Serializable, which lets it sit inside the
 * Serializable OrderListBean without breaking that class's serialization.
 */
package com.welmeria.soulmate.bean.orderrecord;

import java.io.Serializable;

/**
 * 订单的营销信息
 */
public class OrderMarkingBean implements Serializable {
    private String price;
    private String message;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
