/*
 * Binds essay comment beans into a list row showing avatar, name, time, praise count and text,
 * plus a praise icon whose colour follows the item's state. A tap on the praise area is passed to
 * the listener set through setOnItemClickListener, together with the row's position and its bean.
 * If no listener is set, the tap does nothing.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.essay.EssayCommentListBean;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.List;

public class EssayCommentAdapter extends BaseQuickAdapter<EssayCommentListBean, BaseViewHolder> {
    /**
     * Only the two-argument constructor sets this. With the layout-id constructor it stays null
     * and is handed to ImgUtils as is.
     */
    private Context            context;
    /**
     * Optional, and read at click time rather than at bind time, so it can be set or replaced
     * after rows are already shown.
     */
    private DialogInterface<EssayCommentListBean> onItemClickListener;

    public void setOnItemClickListener(DialogInterface<EssayCommentListBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public EssayCommentAdapter(int layoutResId, @Nullable List<EssayCommentListBean> data) {
        super(layoutResId, data);
    }

    public EssayCommentAdapter(@Nullable List<EssayCommentListBean> data, Context context) {
        super(R.layout.item_essay_comment_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayCommentListBean item) {
        ImgUtils.showImg(context, item.getLogo(), (ImageView) helper.getView(R.id.iv_head_img));
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_time, item.getCreated_time());
        // Concatenating with an empty string turns the count into text, so a count of 12 shows as
        // "12".
        helper.setText(R.id.tv_zan_num, item.getPraise_num() + "");
        helper.setText(R.id.tv_content, item.getContent());

        // A state of 0 shows the gray praise icon; any other value, such as 1, shows the red one.
        if (item.getState() == 0) {
            helper.setBackgroundRes(R.id.iv_zan_img, R.drawable.ic_zan_gray);
        } else {
            helper.setBackgroundRes(R.id.iv_zan_img, R.drawable.ic_zan_red);

        }
        // A new click listener is set on every bind, so a recycled row always reports the item it
        // currently shows.
        helper.setOnClickListener(R.id.ll_zan_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getLayoutPosition is read when the click happens, so it reflects moves made
                    // since the row was bound.
                    onItemClickListener.clickSend(helper.getLayoutPosition(), item);
                }
            }
        });
    }
}
