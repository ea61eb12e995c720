/*
 * Read-only LitePal record of one reward option; value is kept as a String, so callers must parse
 * it before any arithmetic.
 */
package com.example.soul_base_library.db;

import org.litepal.crud.DataSupport;

/**
 * 提问悬赏金额选项：msg 为说明，value 为金额
 */
public class QuestionRewardMoneyDao extends DataSupport {
    private String msg;
    private String value;

    public String getMsg() {
        return msg;
    }

    public String getValue() {
        return value;
    }
}
