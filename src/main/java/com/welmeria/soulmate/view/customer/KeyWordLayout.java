package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * Wrapping row of word labels, e.g. a comment's tags or the digits of the question count.
 */
public class KeyWordLayout extends WrapLayout {

    public KeyWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the labels with one per word, each inflated from layoutId.
     */
    public void setData(List<String> data, int layoutId) {
        removeAllViews();
        for (String word : data) {
            addLabel(layoutId, word);
        }
    }
}
