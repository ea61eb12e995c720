/*
 * LitePal record for one rating tag; isChoice is the only field with a setter, so toggling
 * selection is the one local change callers make before saving.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 评价标签：parent_id 为 0 是顶层，1/2/3 对应不满意/一般/很满意下的标签；isChoice 为 1 表示已选
 */
public class DiscussTagDao extends DataSupport {
    private int tagId;
    private int parent_id;
    private String title;
    private int isChoice;

    public int getTagId() {
        return tagId;
    }

    public String getTitle() {
        return title;
    }

    public int getIsChoice() {
        return isChoice;
    }

    public void setIsChoice(int isChoice) {
        this.isChoice = isChoice;
    }
}
