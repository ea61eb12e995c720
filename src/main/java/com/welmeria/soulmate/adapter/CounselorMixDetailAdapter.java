/*
 * Shows a counselor detail feed that mixes two row kinds in one list: question-and-answer entries
 * and comments. The constructor registers a layout for each CounselorMixtureBean type. convert
 * branches on the row's view type and reads only the matching nested bean: WenDaBean for
 * questions, CommentBean for comments. Comment rows also load the avatar and set a star bar from
 * the star count.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.CounselorMixtureBean;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.view.StarBar;

import java.util.List;

public class CounselorMixDetailAdapter extends BaseMultiItemQuickAdapter<CounselorMixtureBean, BaseViewHolder> {
    private Context context;
    /**
     * The list is untyped, but every element must be a CounselorMixtureBean whose type is WENDA or
     * COMMENT, since only those two types have layouts.
     */
    public CounselorMixDetailAdapter(List data, Context context) {
        super(data);
        addItemType(CounselorMixtureBean.WENDA, R.layout.item_counselor_wenda);
        addItemType(CounselorMixtureBean.COMMENT, R.layout.item_comment_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorMixtureBean item) {
        switch (helper.getItemViewType()) {
            case CounselorMixtureBean.WENDA:
                helper.setText(R.id.item_title, item.getWenDaBean().getQuestionTitle());
                helper.setText(R.id.item_content, item.getWenDaBean().getQuestionDes());
                // Shows the answer total followed by "人回答"; for example, 5 becomes "5人回答".
                helper.setText(R.id.tv_question_num, item.getWenDaBean().getAnswerTotal()+"人回答");
                helper.setText(R.id.tv_question_timer, item.getWenDaBean().getQuestionTimer());
                break;
            case CounselorMixtureBean.COMMENT:
                helper.setText(R.id.item_name,item.getCommentBean().getDiscuss_username());
                helper.setText(R.id.item_comment_content,item.getCommentBean().getDiscuss_content());
                //头像
                ImgUtils.showImgHead(context, item.getCommentBean().getDiscuss_usericon(),
                        helper.getView(R.id.item_head_img));
                // The star count is converted with Integer.valueOf; any exception in this block is
                // printed and the bar falls back to 0.
                try{
                    ((StarBar) helper.getView(R.id.item_starbar_num))
                            .setStarMark(Integer.valueOf(item.getCommentBean().getDiscuss_starcount()));
                }catch (Exception e){
                    e.printStackTrace();
                    ((StarBar) helper.getView(R.id.item_starbar_num))
                            .setStarMark(0);
                }
                break;
        }
    }
}
