/*
 * Binds question summaries to list rows: title, description, answer count, time, a price label,
 * and the answerer's avatar when there is one. Money and answer count arrive as strings and are
 * parsed with Double.parseDouble, so each must hold a number or binding throws
 * NumberFormatException. isShowFirst is fixed at construction and shows or hides
 * item_to_be_answered_first the same way on every row.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.wenda.WenDaRequest;
import com.welmeria.soulmate.util.ImgUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class WenDaListAdapter extends BaseQuickAdapter<WenDaRequest.ListBean, BaseViewHolder> {

    private Context context;

    /**
     * Stays false when the three-argument constructor is used.
     */
    private boolean isShowFirst = false;

    public WenDaListAdapter(int layoutResId, List<WenDaRequest.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    public WenDaListAdapter(int layoutResId, List<WenDaRequest.ListBean> data, Context cont, boolean isShowFirst) {
        super(layoutResId, data);
        this.context = cont;
        this.isShowFirst = isShowFirst;
    }

    @Override
    protected void convert(BaseViewHolder helper, WenDaRequest.ListBean item) {

        helper.setText(R.id.item_title, item.getQuestionTitle());
        helper.setText(R.id.item_content, item.getQuestionDes());
        //回答总数
        helper.setText(R.id.item_num_answer, item.getAnswerTotal());
        helper.setText(R.id.item_time, item.getQuestionTimer());
        //免费
        if (Double.parseDouble(item.getAnswerMoney()) != 0) {
            if (!TextUtils.isEmpty(item.getCoupon_money()) && Double.parseDouble(item.getCoupon_money()) != 0) {
                helper.setText(R.id.item_free, "¥" + item.getAnswerMoney() + "(使用优惠券)");
            } else {
                helper.setText(R.id.item_free, "¥" + item.getAnswerMoney());
            }
            helper.setVisible(R.id.item_free, true);
        } else {
            // A zero price hides the label; the free text is set while the label stays hidden.
            helper.setVisible(R.id.item_free, false);
            helper.setText(R.id.item_free, "免费");
        }
        // No answers hides both the best-answer image and the avatar. Otherwise both show only
        // when userId is non-empty, and only then is the avatar loaded.
        if (Double.parseDouble(item.getAnswerTotal()) == 0) {
            helper.getView(R.id.item_zuijia_img).setVisibility(View.GONE);
            helper.getView(R.id.item_user_logo).setVisibility(View.GONE);
        } else {
            //userId为空时隐藏头像
            if (TextUtils.isEmpty(item.getUserId())) {
                helper.getView(R.id.item_zuijia_img).setVisibility(View.GONE);
                helper.getView(R.id.item_user_logo).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.item_zuijia_img).setVisibility(View.VISIBLE);
                helper.getView(R.id.item_user_logo).setVisibility(View.VISIBLE);
                ImgUtils.showImgHead(context, item.getUserLogo(), ((CircleImageView) helper.getView(R.id.item_user_logo)));
            }
        }
        if (isShowFirst) {
            helper.getView(R.id.item_to_be_answered_first).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.item_to_be_answered_first).setVisibility(View.GONE);
        }
    }
}
