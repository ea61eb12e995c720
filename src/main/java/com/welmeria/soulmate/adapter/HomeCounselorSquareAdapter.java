/*
 * Binds counselor beans into a square card: head image, display name, skill line, star rating with
 * level text, a starting price, help index, and a bottom background chosen by type. A non-empty
 * real logo and true name take priority; otherwise the plain logo and user name are shown. The
 * price text depends on special_sale, and for value 1 also on the shared special config read
 * through Global.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsPrice;
import com.welmeria.soulmate.view.StarBar;

import java.util.List;

public class HomeCounselorSquareAdapter extends BaseQuickAdapter<CounselorBean, BaseViewHolder> {

    private Context context;
    /**
     * A value of 1 selects the orange bottom background. 0, which the other constructors leave in
     * place, or any other value selects green.
     */
    private int     type;

    public HomeCounselorSquareAdapter(List<CounselorBean> dataList, Context context) {
        super(R.layout.item_counselor_square, dataList);
        this.context = context;
    }

    public HomeCounselorSquareAdapter(List<CounselorBean> dataList, Context context, int type) {
        super(R.layout.item_counselor_square, dataList);
        this.context = context;
        this.type = type;
    }

    /**
     * This constructor allows a different layout, which must still hold every view id that convert
     * sets.
     */
    public HomeCounselorSquareAdapter(int layoutResId, List<CounselorBean> dataList, Context context) {
        super(layoutResId, dataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CounselorBean counselorBean) {
        ImgUtils.showImgRoundHead(context, TextUtils.isEmpty(counselorBean.getReal_logo()) ? counselorBean.getLogo() : counselorBean.getReal_logo(), (ImageView) baseViewHolder.getView(R.id.item_head_img));
        baseViewHolder.setText(R.id.item_name, TextUtils.isEmpty(counselorBean.getTrue_name()) ? counselorBean.getUser_name() : counselorBean.getTrue_name());
        baseViewHolder.setText(R.id.item_skill, "擅长：" + counselorBean.getSkill());
        ((StarBar) baseViewHolder.getView(R.id.starbar_num)).setStarMark(counselorBean.getAbility_level());
        // The same level drives the star bar and this label, so a level of 3 shows "S3".
        baseViewHolder.setText(R.id.item_class, "S" + counselorBean.getAbility_level());
        // Values other than 0, 1 or 3 set no price text, so the recycled view keeps the price it
        // showed before.
        if (counselorBean.getSpecial_sale() == 0) {
            baseViewHolder.setText(R.id.item_price_min, "¥" + counselorBean.getMediate_fee() + "起");
        } else if (counselorBean.getSpecial_sale() == 1) {
            // The fee goes through UtilsMath.div with 100 divided by the config's type_value as
            // the divisor. For example, type_value 80 gives a divisor of 1.25, so a fee of 200
            // shows as 160. Unlike the other branches, no "起" is appended.
            baseViewHolder.setText(R.id.item_price_min, "¥" + UtilsMath.div(counselorBean.getMediate_fee(), UtilsMath.div(100.0, Global.getSpecialConfigDao().getType_value(), 2), 2));
        } else if (counselorBean.getSpecial_sale() == 3) {
            // The shown price comes from UtilsPrice.getSaleFirstPrice applied to the fee, followed
            // by "起".
            baseViewHolder.setText(R.id.item_price_min, "¥" + UtilsPrice.getSaleFirstPrice(counselorBean.getMediate_fee()) + "起");
        }
        baseViewHolder.setText(R.id.item_help_index, UtilsFormat.valueFormat(counselorBean.getHelp_index()));
        if (type == 1) {
            baseViewHolder.setBackgroundRes(R.id.ll_bottom_layout, R.drawable.bg_orange_bottom_round7);
        } else {
            baseViewHolder.setBackgroundRes(R.id.ll_bottom_layout, R.drawable.bg_green_bottom_round7);
        }
    }
}
