/*
 * Describes one row of an article list: id, title, cover image path, author logo and name, and
 * view count. All are Strings, with plain accessors and no conversion.
 */
package com.welmeria.soulmate.bean.essay;

/**
 * 文章列表项
 */
public class EssayListBean {
    /**
     * Compare ids with equals, not ==, because two equal ids need not be the same String object.
     */
    private String art_id;
    private String title;
    private String img_path;
    private String logo;
    private String user_name;
    /**
     * Parsing needs Integer.parseInt. "1024" gives 1024, while null or "" throws
     * NumberFormatException.
     */
    private String browse_num;

    public String getArt_id() {
        return art_id;
    }

    public void setArt_id(String art_id) {
        this.art_id = art_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getBrowse_num() {
        return browse_num;
    }

    public void setBrowse_num(String browse_num) {
        this.browse_num = browse_num;
    }
}
