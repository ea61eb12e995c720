/*
 * Holds one article comment: the poster's name and logo, the time, the text, the like count and
 * the viewer's like state. Each field returns exactly what its setter stored, with nothing derived
 * or checked.
 */
package com.welmeria.soulmate.bean.essay;

/**
 * 文章评论
 */
public class EssayCommentListBean {
    private String comment_id;
    private String logo;
    private String user_name;
    private String created_time;
    private String content;
    /**
     * An int, so a missing value reads 0. Nothing here changes it when state toggles, so the
     * caller keeps the two in step.
     */
    private int praise_num;
    /**
     * An unset int also reads 0, so a response without this key looks the same as the not-liked
     * case.
     */
    private int state;//0 未点赞

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
