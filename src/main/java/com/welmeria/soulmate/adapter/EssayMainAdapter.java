/*
 * Binds article beans into the main essay row: title, author avatar, square cover image, author
 * name and a read count with the "阅读" suffix. A type value fixed at construction only chooses the
 * row's background colour.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.essay.EssayListBean;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.List;

/**
 * @Description: 文章适配器
 */
public class EssayMainAdapter extends BaseQuickAdapter<EssayListBean, BaseViewHolder> {

    private Context context;
    /**
     * 0, which the first two constructors leave in place, gives the colorBg01 background; any
     * other value gives white.
     */
    private int     type = 0;

    /**
     * This constructor leaves context null and type at 0.
     */
    public EssayMainAdapter(int layoutResId, @Nullable List<EssayListBean> data) {
        super(layoutResId, data);
    }

    public EssayMainAdapter(@Nullable List<EssayListBean> data, Context context) {
        super(R.layout.item_main_essay_layout, data);
        this.context = context;
    }

    /**
     * Any nonzero type makes every row white instead of the default background.
     */
    public EssayMainAdapter(@Nullable List<EssayListBean> data, Context context, int type) {
        super(R.layout.item_main_essay_layout, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, EssayListBean item) {
        helper.setText(R.id.item_title, item.getTitle());
        ImgUtils.showImg(context, item.getLogo(), (ImageView) helper.getView(R.id.item_user_logo));
        ImgUtils.showImgSquare(context, item.getImg_path(), (ImageView) helper.getView(R.id.item_img));
        helper.setText(R.id.item_name, item.getUser_name());
        // The count gets the "阅读" suffix, so a browse count of 120 shows as "120阅读".
        helper.setText(R.id.item_read_num, item.getBrowse_num() + "阅读");
        // The background is set in both branches, so a recycled row never keeps a colour from
        // another adapter state.
        if (type != 0) {
            helper.setBackgroundColor(R.id.rl_parent, context.getResources().getColor(R.color.colorWhite));
        } else {
            helper.setBackgroundColor(R.id.rl_parent, context.getResources().getColor(R.color.colorBg01));
        }
    }
}
