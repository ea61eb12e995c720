package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.example.soul_base_library.db.DiscussTagDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapping row of comment tags. A tap turns a tag on or off (isChoice 1 or 0), and getData
 * returns the tags with their choices.
 */
public class DiscussTagLayout extends WrapLayout {

    private List<DiscussTagDao> data = new ArrayList<>();

    public DiscussTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the tags, each inflated from layoutId, selected where isChoice is 1.
     */
    public void setData(List<DiscussTagDao> data, int layoutId) {
        this.data = data;
        removeAllViews();
        for (final DiscussTagDao tag : data) {
            View label = addLabel(layoutId, tag.getTitle());
            label.setSelected(tag.getIsChoice() == 1);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tag.setIsChoice(tag.getIsChoice() == 1 ? 0 : 1);
                    v.setSelected(tag.getIsChoice() == 1);
                }
            });
        }
    }

    public List<DiscussTagDao> getData() {
        return data;
    }
}
