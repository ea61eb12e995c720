/*
 * LitePal record pairing a question id with draft text; both are set once in the constructor, and
 * only content can be read back.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 回答草稿，按问题 id 保存
 */
public class EditDraftDao extends DataSupport {
    private String question_id;
    private String content;

    public EditDraftDao(String question_id, String content) {
        this.question_id = question_id;
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
