/*
 * Binds each TagConfigDao in the list to one row of item_category_tab01: the tag's value fills the
 * name text, and its image reference is loaded into the icon by ImgUtils, using the context passed
 * to the constructor.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.TagConfigDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.List;

public class CategoryTab01Adapter extends BaseQuickAdapter<TagConfigDao, BaseViewHolder> {
    private Context mContext;

    public CategoryTab01Adapter(List<TagConfigDao> data, Context context) {
        super(R.layout.item_category_tab01, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TagConfigDao item) {
        helper.setText(R.id.tv_name,item.getValue());
        ImgUtils.showImg(mContext,item.getImg(),helper.getView(R.id.iv_img));
    }
}
