/*
 * Carries search defaults: two title strings and two lists of hot terms, one pair for general
 * search and one for question search. It implements Serializable with no serialVersionUID, so the
 * JVM computes one from the class shape, and changing its fields or public methods makes copies
 * written earlier fail with InvalidClassException when read back.
 */
package com.welmeria.soulmate.bean.config;

import java.io.Serializable;
import java.util.ArrayList;

public class SearchConfig implements Serializable {
    private String default_title;
    private String default_question_title;
    /**
     * Typed as ArrayList rather than List, so setters reject other List kinds at compile time;
     * both hot lists are shared by reference with callers.
     */
    private ArrayList<String> default_hot;
    private ArrayList<String> default_question_hot;

    public String getDefault_title() {
        return default_title;
    }

    public void setDefault_title(String default_title) {
        this.default_title = default_title;
    }

    public String getDefault_question_title() {
        return default_question_title;
    }

    public void setDefault_question_title(String default_question_title) {
        this.default_question_title = default_question_title;
    }

    public ArrayList<String> getDefault_hot() {
        return default_hot;
    }

    public void setDefault_hot(ArrayList<String> default_hot) {
        this.default_hot = default_hot;
    }

    public ArrayList<String> getDefault_question_hot() {
        return default_question_hot;
    }

    public void setDefault_question_hot(ArrayList<String> default_question_hot) {
        this.default_question_hot = default_question_hot;
    }
}
