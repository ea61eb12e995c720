/*
 * Pairs a label with an integer price for one tipping option; an int price holds whole amounts
 * only, so fractional amounts cannot be stored.
 */
package com.welmeria.soulmate.bean.admire;

/**
 * 赞赏金额选项
 */
public class AdmireShowBean {
    private String name;
    private int price;

    public AdmireShowBean(String name, int price) {
        this.name = name;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }
}
