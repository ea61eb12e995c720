/*
 * Binds a counselor's question-and-answer posts: description, answer count, reply time, title, a
 * colored type label from tag_id, an optional topic label, view count and a featured badge.
 * Tapping the topic label opens MindSocialActivity for the post's category id. This happens only
 * when that id is non-empty and matches a row in the local TagConfigDao table. The optional layout
 * argument swaps the row layout.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TagConfigDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.mindsocial.MindSocialActivity;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;

import java.util.List;

import org.litepal.crud.DataSupport;

public class CounselorWendaAdapter extends BaseQuickAdapter<WenDaRequest.CounselorWenDaBean,
        BaseViewHolder> {
    private Context context;
    private boolean isContentMax = false;

    public CounselorWendaAdapter(List<WenDaRequest.CounselorWenDaBean> data, Context context) {
        super(R.layout.item_wenda_new_counselor_layot, data);
        this.context = context;
    }

    public CounselorWendaAdapter(List<WenDaRequest.CounselorWenDaBean> data, Context context, int layoutResId) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setContentMax(boolean contentMax) {
        isContentMax = contentMax;
    }

    @Override
    protected void convert(BaseViewHolder helper, WenDaRequest.CounselorWenDaBean item) {
        helper.setText(R.id.item_content,item.getQuestionDes());
        helper.setText(R.id.item_num,item.getAnswerTotal()+""); //回答数
        helper.setText(R.id.item_time, item.getReply_time());
        helper.setText(R.id.item_title,item.getQuestionTitle());
        // tag_id is compared as a string; values other than "0" to "3" leave the type label as
        // previously bound.
        switch (item.getTag_id()) {
            case "0":
                helper.setText(R.id.item_type, "[心事]");
                helper.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorOrange2));
                break;
            case "1":
                helper.setText(R.id.item_type, "[求助]");
                helper.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorOrange1));
                break;
            case "2":
                helper.setText(R.id.item_type, "[故事]");
                helper.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorBlue));
                break;
            case "3":
                helper.setText(R.id.item_type, "[讨论]");
                helper.setTextColor(R.id.item_type, context.getResources().getColor(R.color.colorGreen2));
                break;
        }
        if (!TextUtils.isEmpty(item.getQuestionCat())){
            // The topic name is wrapped in hashes; for example, "sleep" shows as "#sleep#".
            helper.setText(R.id.item_tag_name, "#"+item.getQuestionCat() + "#");//话题名称
            helper.setVisible(R.id.item_tag_name, true);
        } else {
            helper.setVisible(R.id.item_tag_name, false);
        }
        // The listener is attached even when the topic label is hidden; the handler checks the
        // category id itself.
        helper.setOnClickListener(R.id.item_tag_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getCat_id())) return;
                try {
                    // When no row matches, get(0) throws IndexOutOfBoundsException and the click
                    // is dropped, so the activity opens only for categories known locally; a
                    // NullPointerException is printed, but the launch still goes ahead.
                    TagConfigDao tag = DataSupport.where("config_id = ?", item.getCat_id()).
                            find(TagConfigDao.class).get(0);
                    if (null == tag) return;
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    return;
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                MindSocialActivity.launch(context, item.getCat_id());
            }
        });
        helper.setText(R.id.item_read_num, ""+item.getReading_number());//浏览量
        // Only an is_recommend value of exactly 1 shows the featured badge; any other value hides
        // it with GONE.
        if (1 == item.getIs_recommend()){
            helper.getView(R.id.iv_jing).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_jing).setVisibility(View.GONE);
        }
    }


}
