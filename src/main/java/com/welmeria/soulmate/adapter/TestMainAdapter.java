/*
 * Binds test answer options as rows of the form option "." answer, and marks at most one row as
 * checked: the one whose position equals checkIndex.
 */
package com.welmeria.soulmate.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.test.TestResponse;

import java.util.List;

/**
 * @Description: 测试页面适配器
 */
public class TestMainAdapter extends BaseQuickAdapter<TestResponse.DataBean.SubjectListBean, BaseViewHolder> {
    /**
     * -1 matches no layout position, so nothing is checked until setCheckIndex is called.
     */
    private int   checkIndex = -1;

    public TestMainAdapter(@Nullable List<TestResponse.DataBean.SubjectListBean> data) {
        super(R.layout.item_test_layout, data);
    }

    public int getCheckIndex() {
        return checkIndex;
    }

    public void setCheckIndex(int checkIndex) {
        this.checkIndex = checkIndex;
        // Rebinding every row clears the old check mark and sets the new one in a single pass.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, TestResponse.DataBean.SubjectListBean item) {
        // An option "A" with answer "Yes" shows as "A.Yes".
        holder.setText(R.id.item_describe,item.getOption() + "." + item.getAnswer());
        // Setting selected in both branches matters because recycled rows would otherwise keep an
        // old check mark.
        if (checkIndex == holder.getLayoutPosition()) {
            holder.getView(R.id.iv_check).setSelected(true);
        } else {
            holder.getView(R.id.iv_check).setSelected(false);
        }


    }
}
