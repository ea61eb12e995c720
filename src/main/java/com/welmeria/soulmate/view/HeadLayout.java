/*
 * Builds a white page header in code: a back text view pinned left and a single-line title
 * centred, both added in the constructor, so no layout file is needed. Callers set the title text
 * and a click listener; the listener goes on the back view only.
 */
package com.welmeria.soulmate.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welmeria.soulmate.R;

/**
 * Page header: a back button on the left and the page title in the centre.
 */
public class HeadLayout extends RelativeLayout {

    private TextView tvBack;
    private TextView tvTitle;

    /**
     * Chains to the two-argument constructor with null attributes, so headers made in code and
     * headers inflated from XML share one setup.
     */
    public HeadLayout(Context context) {
        this(context, null);
    }

    public HeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A minimum, not a fixed height, so taller content can still make the header grow.
        setMinimumHeight((int) getResources().getDimension(R.dimen.x91));
        setBackgroundColor(getResources().getColor(R.color.colorWhite));

        tvBack = new TextView(context);
        tvBack.setText(R.string.head_back_word);
        tvBack.setTextColor(getResources().getColor(R.color.colorTitle));
        tvBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvBack.setGravity(Gravity.CENTER_VERTICAL);
        // Equal padding on both sides widens the back view's touch area while keeping its text
        // vertically centred.
        tvBack.setPadding((int) getResources().getDimension(R.dimen.padding_left), 0,
                (int) getResources().getDimension(R.dimen.padding_left), 0);
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        backParams.addRule(ALIGN_PARENT_LEFT);
        backParams.addRule(CENTER_VERTICAL);
        addView(tvBack, backParams);

        tvTitle = new TextView(context);
        tvTitle.setTextColor(getResources().getColor(R.color.colorTitle));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // A long title stays on one line instead of wrapping and growing the header.
        tvTitle.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the whole header rather than in the space to the right of back, so the
        // title's position does not depend on the back text's width.
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);
    }

    /**
     * 返回按钮点击
     */
    public void setOnHeaderClickListener(OnClickListener listener) {
        // Only the back text receives the listener; taps elsewhere on the header do nothing.
        tvBack.setOnClickListener(listener);
    }

    public void setPageTitleText(String title) {
        tvTitle.setText(title);
    }
}
