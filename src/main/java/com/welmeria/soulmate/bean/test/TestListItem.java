/*
 * Holds one test question for display: a heading entry, a list of entries shown under it, and the
 * chosen answer position, all reached through plain getters and setters.
 */
package com.welmeria.soulmate.bean.test;

import java.util.ArrayList;
import java.util.List;

public class TestListItem {
    private TestResponse.DataBean.SubjectListBean titleItem;// 题目head
    /**
     * Starts at -1, which is not a valid list position, so no answer reads as chosen until
     * setCheckIndex is called.
     */
    private int checkIndex = -1;//题目答案
    /**
     * Starts as an empty list rather than null, but setDataList can replace it with any list,
     * including null.
     */
    List<TestResponse.DataBean.SubjectListBean> dataList = new ArrayList<>();// 题目item 答案item


    public TestResponse.DataBean.SubjectListBean getTitleItem() {
        return titleItem;
    }

    public void setTitleItem(TestResponse.DataBean.SubjectListBean titleItem) {
        this.titleItem = titleItem;
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
    }

    public List<TestResponse.DataBean.SubjectListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<TestResponse.DataBean.SubjectListBean> dataList) {
        this.dataList = dataList;
    }
}
