/*
 * Shows a counselor's reviews, one CounselorCommentBean per row. Each row gets the reviewer's
 * avatar, name, time and text, a satisfaction icon and label chosen from the star count, and the
 * question type. A row of tag titles is read from the local DiscussTagDao table by tag id. An
 * optional official reply is shown, with its leading part tinted through setColorTxt.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.DiscussTagDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.CommentRequest;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.view.customer.KeyWordLayout;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class CounselorCommentAdapter extends BaseQuickAdapter<CommentRequest.CounselorCommentBean, BaseViewHolder> {
    private Context context;

    public CounselorCommentAdapter(List<CommentRequest.CounselorCommentBean> data, Context context) {
        super(R.layout.item_comment_new_layout, data);
        this.context = context;
    }

    /**
     * Reuses the same binding with another row layout; that layout must still contain every view
     * id that convert looks up.
     */
    public CounselorCommentAdapter(List<CommentRequest.CounselorCommentBean> data, Context context, int layout) {
        super(layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentRequest.CounselorCommentBean item) {
        //头像
        ImgUtils.showImgHead(context, item.getDiscuss_usericon(),
                helper.getView(R.id.item_head_img));
        //昵称
        helper.setText(R.id.item_name, item.getDiscuss_username());
        //评论时间
        helper.setText(R.id.tv_comment_time, item.getDiscuss_time());
        //评论内容
        helper.setText(R.id.item_comment_content, item.getDiscuss_content());
        //评分
        switch (item.getDiscuss_starcount()) {
            // Star counts outside 1 to 5 match no case, so the icon and label keep whatever the
            // row already showed.
            case 1:
                helper.setImageResource(R.id.iv_please, R.drawable.ic_bumanyitianchong);
                helper.setText(R.id.tv_please, "不满意");
                break;
            case 2:
                helper.setImageResource(R.id.iv_please, R.drawable.ic_bijiaomanyitianchong);
                helper.setText(R.id.tv_please, "比较满意");
                break;
            // Counts 3, 4 and 5 share the highest satisfaction icon and text.
            case 3:
            case 4:
            case 5:
                helper.setImageResource(R.id.iv_please, R.drawable.ic_feichangmanyitianchong);
                helper.setText(R.id.tv_please, "非常满意");
                break;
        }
        //评论问题的类型
        helper.setText(R.id.tv_comment_type, item.getDiscuss_type_content());
        //标签
        KeyWordLayout tagLayout = (KeyWordLayout) helper.getView(R.id.item_tag_layout);
        // Collects the resolved tag titles, not the raw tag ids.
        List<String> tagData = new ArrayList<>();


        // The tag row is hidden when the id list is empty or its first entry is blank; a blank
        // entry later in the list is still queried.
        if (item.getDiscuss_level_tags().size() < 1 || TextUtils.isEmpty(item.getDiscuss_level_tags().get(0))) {
            tagLayout.setVisibility(View.GONE);
        } else {
            for (String s1 : item.getDiscuss_level_tags()) {
                // Each id costs one LitePal query on the bind path; ids with no matching row are
                // skipped, so fewer titles than ids can appear, for example three ids with one
                // unknown gives two labels.
                List<DiscussTagDao> tagDaos = DataSupport.where("tagId = ?", s1).find(DiscussTagDao.class);
                if (tagDaos == null || tagDaos.size() == 0) {
                    continue;
                } else {
                    tagData.add(tagDaos.get(0).getTitle());
                }
            }


            tagLayout.setVisibility(View.VISIBLE);
            // Labels are inflated from item_label_94_29 inside the custom KeyWordLayout.
            tagLayout.setData(tagData, R.layout.item_label_94_29);
        }

        //回复内容
        if (TextUtils.isEmpty(item.getReply())) {
            // The divider and reply view are hidden together so a recycled row does not keep a
            // previous reply.
            helper.getView(R.id.iv_divider).setVisibility(View.GONE);
            helper.getView(R.id.tv_reply_official).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_divider).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_reply_official).setVisibility(View.VISIBLE);
            String coloredTxt="心灵密友官方回复：";
            // The prefix and reply are joined first, then characters 0 to 6 are colored, which
            // tints only the first six characters of the nine-character prefix.
            helper.setText(R.id.tv_reply_official,setColorTxt(coloredTxt+item.getReply(),0,6));
        }

    }

    /**
     * 设置高亮字体
     * @param strs 字符串
     * @param s 起始位置
     * @param e 结束位置
     * @return SpannableStringBuilder
     */
    private SpannableStringBuilder setColorTxt(String strs, int s, int e){
        SpannableStringBuilder builder = new SpannableStringBuilder(strs);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
        // s and e must lie within the string's length, or setSpan throws.
        builder.setSpan(redSpan,s,e,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return builder;
    }
}
