/*
 * Holds one test search hit as three Strings: a title, a num kept as text, and a url. Unlike the
 * order beans, it is not Serializable.
 */
package com.welmeria.soulmate.bean.search;

/**
 * 搜索到的测试
 */
public class SearchTestItem {
    private String title;
    private String num;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
