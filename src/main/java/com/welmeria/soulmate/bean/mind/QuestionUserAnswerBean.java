/*
 * One reply under a question, and also the shape of a reply to a reply. question_user_answer_list
 * holds more of the same type, so these objects nest into a tree of any depth.
 * question_user_answer_total is a separate int, not derived from that list, so a total of 5 can
 * come with a list of 2; the unshown remainder is total minus size, which is 3 here. Every field
 * is whatever its setter last stored.
 */
package com.welmeria.soulmate.bean.mind;

import java.util.List;

/**
 * 问答下的网友回复（及回复的回复）
 */
public class QuestionUserAnswerBean {
    private String id;
    /**
     * Links a reply to its question as a String, so compare with equals rather than ==.
     */
    private String question_id;
    /**
     * A String here, unlike UserInfoBean.userId, which is an int, so comparing the two needs a
     * conversion.
     */
    private String user_id;
    private String user_name;
    private String logo;
    private String answer_text;
    private String created_time;
    private String question_timer;
    private String parent_user_name;//被回复人的昵称
    private int question_user_answer_total;//楼中楼回复数
    /**
     * The elements are QuestionUserAnswerBean again, so a recursive walk has no depth limit from
     * this class. The list may be null, so check it before iterating.
     */
    private List<QuestionUserAnswerBean> question_user_answer_list;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getQuestion_timer() {
        return question_timer;
    }

    public void setQuestion_timer(String question_timer) {
        this.question_timer = question_timer;
    }

    public String getParent_user_name() {
        return parent_user_name;
    }

    public void setParent_user_name(String parent_user_name) {
        this.parent_user_name = parent_user_name;
    }

    public int getQuestion_user_answer_total() {
        return question_user_answer_total;
    }

    public void setQuestion_user_answer_total(int question_user_answer_total) {
        this.question_user_answer_total = question_user_answer_total;
    }

    public List<QuestionUserAnswerBean> getQuestion_user_answer_list() {
        return question_user_answer_list;
    }

    public void setQuestion_user_answer_list(List<QuestionUserAnswerBean> question_user_answer_list) {
        this.question_user_answer_list = question_user_answer_list;
    }
}
