/*
 * Shows a row of empty star items whose count is set by setNum. convert binds nothing, so each
 * list entry only produces one copy of the item layout.
 */
package com.welmeria.soulmate.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;

import java.util.List;

/**
 * @Description:空透明星级adapter
 */
public class StarBarAdapter extends BaseQuickAdapter<Integer,BaseViewHolder> {
    /**
     * This is the list that setNum rewrites. The first constructor keeps the list passed in; the
     * second takes the adapter's own list from getData.
     */
    private List<Integer>data;
    private int num;

    public StarBarAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_class_star, data);
        this.data=data;
    }

    public StarBarAdapter( int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
        this.data=getData();
    }

    /**
     * Replaces only the list that setNum edits; it does not refresh the view.
     */
    public void setData(List<Integer> data) {
        this.data = data;
    }

    /**
     * Clears the held list and refills it with 0 to num-1, so num 3 gives [0, 1, 2] and three
     * stars, while num 0 or below leaves it empty. Because the list is changed in place, it must
     * be mutable, and it must be the list the adapter displays for the change to show.
     */
    public void setNum(int num) {
        this.num = num;
        data.clear();
        for (int i = 0; i < num; i++) {
            data.add(i);
        }
        this.notifyDataSetChanged();
    }


    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
    }
}
