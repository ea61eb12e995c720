/*
 * Binds essay list rows: title, author avatar, square cover image, author name and read count with
 * the suffix "阅读". Images load through ImgUtils.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.essay.EssayListBean;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.List;

public class EssayAdapter extends BaseQuickAdapter<EssayListBean, BaseViewHolder> {
    private Context context;

    /**
     * This constructor leaves context null; convert then takes it from the first bound row's view
     * and keeps it for later rows.
     */
    public EssayAdapter( int layoutResId, List<EssayListBean> data) {
        super(layoutResId, data);
    }

    public EssayAdapter(List<EssayListBean> data, Context context) {
        super(R.layout.item_main_essay_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayListBean item) {
        if (context == null) context = helper.itemView.getContext();
        helper.setText(R.id.item_title,item.getTitle()); //标题
        ImgUtils.showImg(context,item.getLogo(),helper.getView(R.id.item_user_logo)); //用户头像
        ImgUtils.showImgSquare(context,item.getImg_path(),helper.getView(R.id.item_img)); //文章配图
        helper.setText(R.id.item_name, item.getUser_name()); //用户昵称
        helper.setText(R.id.item_read_num, item.getBrowse_num()+"阅读"); //阅读量
    }
}
