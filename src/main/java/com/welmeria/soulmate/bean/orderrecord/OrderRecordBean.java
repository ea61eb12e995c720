/*
 * Holds six String fields for the record attached to an order. It implements Serializable, so
 * OrderListBean, which refers to it, can be serialized whole. Every field is a String, including
 * those that hold codes, so consumers must parse or map them themselves.
 */
package com.welmeria.soulmate.bean.orderrecord;

import java.io.Serializable;

/**
 * 疏解记录
 */
public class OrderRecordBean implements Serializable {
    private String name;//备注名
    /**
     * An index held as a String, so "2" must be parsed to 2 before it can be used as an index.
     */
    private String age;//年龄段序号
    private String area;
    private String question_type;
    private String mediate_content;
    private String progress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getMediate_content() {
        return mediate_content;
    }

    public void setMediate_content(String mediate_content) {
        this.mediate_content = mediate_content;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
