/*
 * One test entry on the home page: id, title, source, count, price and a type code. All are held
 * as given, with no derived values.
 */
package com.welmeria.soulmate.bean.home;

/**
 * 首页测试项
 */
public class HomeTestBean {
    private String testid;
    private String title;
    private String source;
    private String num;
    /**
     * The price is kept as text. new BigDecimal(money) keeps a value such as 9.90 exact where a
     * double may not, and it throws NullPointerException on null.
     */
    private String money;
    /**
     * An unset int reads 0, so a check of type == 2 treats a missing key as the other case.
     */
    private int type;//2 为多题测试

    public String getTestid() {
        return testid;
    }

    public void setTestid(String testid) {
        this.testid = testid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
