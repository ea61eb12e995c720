package com.welmeria.soulmate.view.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welmeria.soulmate.R;

/**
 * Drop-down under the Tab04 filter bar listing the options of one filter (city, field or role)
 * as a grid of labels. The screen swaps the adapter for each filter; picking an option is handled
 * by the adapter's item click.
 */
public class Tab04FilterWindow extends PopupWindow {

    private final RecyclerView recyclerView;

    public Tab04FilterWindow(Context context, BaseQuickAdapter adapter) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(context.getResources().getColor(R.color.colorWhite));
        int padding = (int) context.getResources().getDimension(R.dimen.x20);
        recyclerView.setPadding(padding, padding, padding, padding);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a touch outside or the back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        setAnimationStyle(R.style.animationFromTop);
    }

    public void setAdapter(BaseQuickAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
