/*
 * Binds test menu items to a card with a rounded image, title, price tag and start button label.
 * Items whose money is the string "0" hide the price. Type 1 labels the button "开始解析"; any other
 * type labels it "开始测评".
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.test.TestMenuItem;
import com.welmeria.soulmate.util.ImgUtils;

import java.util.List;

public class TestMenuAdapter extends BaseQuickAdapter<TestMenuItem, BaseViewHolder> {
    /**
     * Left null by the one-argument constructor and handed to ImgUtils as is.
     */
    private Context mContext;

    public TestMenuAdapter(List<TestMenuItem> data) {
        super(R.layout.item_test_menu_layout, data);
    }

    public TestMenuAdapter(List<TestMenuItem> data, Context mContext) {
        super(R.layout.item_test_menu_layout, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TestMenuItem item) {
        ImgUtils.showImgRoundX7(mContext,item.getSource(),((ImageView) helper.getView(R.id.iv_img)));
        helper.setText(R.id.tv_title,item.getTitle());
        // Money is compared as the exact string "0", so a value such as "0.00" counts as priced
        // and shows "¥0.00".
        if ("0".equals(item.getMoney())){
            helper.setVisible(R.id.tv_money,false);
        }else {
            // Visibility is set in both branches, so a recycled row never keeps a hidden or shown
            // price from another item.
            helper.setVisible(R.id.tv_money,true);
            helper.setText(R.id.tv_money,"¥" + item.getMoney());
        }
        if (item.getType() == 1){
            helper.setText(R.id.tv_start_test,"开始解析");
        }else {
            helper.setText(R.id.tv_start_test,"开始测评");
        }
    }
}
