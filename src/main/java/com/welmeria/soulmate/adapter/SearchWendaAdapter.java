/*
 * Binds question-and-answer beans into a search row showing description, time, answer count and
 * title. When the bean's recommend flag is "1", the title is built from an inline icon span
 * followed by the title text; otherwise it is set directly. A flag set through setContentMax caps
 * the description at three lines.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.WenDaRequest.CounselorWenDaBean;
import com.welmeria.soulmate.view.customer.CenterAlignImageSpan;

import java.util.List;

/**
 * @Description: 搜索问答的列表
 */
public class SearchWendaAdapter extends BaseQuickAdapter<CounselorWenDaBean, BaseViewHolder> {
    private Context context;
    /**
     * Read on each bind, so it should be set before rows bind; rows already shown are not rebound
     * by the setter.
     */
    private boolean isContentMax = false;

    public SearchWendaAdapter(List<CounselorWenDaBean> data, Context context) {
        super(R.layout.item_search_wenda_layout, data);
        this.context = context;
    }

    /**
     * This constructor allows a different layout, which must still hold every view id that convert
     * sets.
     */
    public SearchWendaAdapter(List<CounselorWenDaBean> data, Context context, int layout) {
        super(layout, data);
        this.context = context;
    }

    public void setContentMax(boolean contentMax) {
        isContentMax = contentMax;
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorWenDaBean bean) {
        // Only the true case touches maxLines. When the flag is false, the view keeps whatever
        // limit its layout or an earlier bind gave it.
        if (isContentMax) {
            TextView textView = helper.getView(R.id.tv_wenda_content);
            textView.setMaxLines(3);
        }
        helper.setText(R.id.tv_wenda_content, bean.getQuestionDes());
        helper.setText(R.id.tv_wenda_time, bean.getQuestionTimer());
        // Concatenating with an empty string makes setText receive text, so a total of 7 shows as
        // "7".
        helper.setText(R.id.tv_wenda_answer_num, bean.getAnswerTotal() + "");
        // Only the exact string "1" counts as recommended, and a null flag falls to the plain
        // title.
        if ("1".equals(bean.getIs_recommend())) {
            TextView textView = helper.getView(R.id.tv_wenda_title);
            // The image span will cover "al", and the trailing space keeps the icon apart from the
            // title.
            final SpannableString imageString = new SpannableString("al ");
            Drawable draw = context.getResources().getDrawable(
                    R.drawable.ic_jing);// 图标
            draw.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.x22),
                    (int) context.getResources().getDimension(R.dimen.x24));
            CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(draw);
            imageString.setSpan(imageSpan, 0, 2, 1);
            // The view is cleared before appending, because append would otherwise add to text
            // left from an earlier bind.
            textView.setText("");
            textView.append(imageString);
            textView.append(bean.getQuestionTitle());
        } else {
            helper.setText(R.id.tv_wenda_title, bean.getQuestionTitle());
        }
    }
}
