package com.welmeria.soulmate.view.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.welmeria.soulmate.bean.wenda.WendaTypeBean;
import com.welmeria.soulmate.inter.CustomerOnItemClickListener;

import java.util.List;

/**
 * Wrapping row of question categories, one selected. It shows two rows until setMaxLine raises
 * the limit; a tap reports the category's position to the listener.
 */
public class KeySelWordLayout extends WrapLayout {

    private CustomerOnItemClickListener customerOnItemClickListener;

    public KeySelWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxLine = 2;
    }

    /**
     * Rebuilds the labels as "name(count)", marking the one at selIndex as selected.
     */
    public void setData(List<WendaTypeBean> data, int layoutId, int selIndex) {
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            WendaTypeBean bean = data.get(i);
            View label = addLabel(layoutId, bean.getType_name() + "(" + bean.getNum() + ")");
            label.setSelected(i == selIndex);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (customerOnItemClickListener != null) {
                        customerOnItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Marks the label at selIndex as the selected one.
     */
    public void setDateSel(int selIndex) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == selIndex);
        }
    }

    public int getMaxLine() {
        return maxLine;
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    public void setCustomerOnItemClickListener(CustomerOnItemClickListener customerOnItemClickListener) {
        this.customerOnItemClickListener = customerOnItemClickListener;
    }
}
