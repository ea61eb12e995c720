package com.welmeria.soulmate.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal list of chosen filter labels. Its ends fade out, so labels cut off at an edge show
 * that the row scrolls.
 */
public class RecycleViewImg extends RecyclerView {

    public RecycleViewImg(@NonNull Context context) {
        this(context, null);
    }

    public RecycleViewImg(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setHorizontalFadingEdgeEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
