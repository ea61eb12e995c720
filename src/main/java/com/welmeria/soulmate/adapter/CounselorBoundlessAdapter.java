/*
 * Shows counselor cards for a list of CounselorBean items, with a one-tap pay button that starts a
 * boundless order. For each row, convert fills in the name, title, formatted help index, avatar,
 * level text, star bar and weekly price. It then attaches a click handler that launches
 * NewOrderActivity.launchBoundless with the counselor's user id, but only after UtilsIntent.isLoad
 * succeeds.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewOrderActivity;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.view.StarBar;

import java.util.List;

public class CounselorBoundlessAdapter extends BaseQuickAdapter<CounselorBean, BaseViewHolder> {

    public Context context;

    public CounselorBoundlessAdapter(List<CounselorBean> data, Context context) {
        super(R.layout.item_counselor_boundless_layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorBean item) {
        // The true name is preferred; the user name is used only when the true name is null or
        // empty.
        helper.setText(R.id.item_name, TextUtils.isEmpty(item.getTrue_name()) ? item.getUser_name() : item.getTrue_name());
        helper.setText(R.id.item_honour, item.getUser_title());
        helper.setText(R.id.item_help_num, UtilsFormat.valueFormat(item.getHelp_index()));

        RecyclerView recyceview = helper.getView(R.id.item_recyceivew);

        // Same preference as the name: the real logo wins, and the plain logo is the fallback when
        // it is null or empty.
        ImgUtils.showImgRoundHead(context,
                TextUtils.isEmpty(item.getReal_logo()) ? item.getLogo() : item.getReal_logo(),
                helper.getView(R.id.item_head_img));

        // The ability level drives both the label and the star bar; for example, level 3 shows
        // "S3" and sets a mark of 3.
        helper.setText(R.id.item_class, "S" + item.getAbility_level());
        ((StarBar) helper.getView(R.id.item_starbar)).setStarMark(item.getAbility_level());
        helper.setText(R.id.item_price, item.getMarketing_week() + "/周");
        //立即支付
        helper.setOnClickListener(R.id.item_pay_onekey, new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When isLoad returns false, the click does nothing, so no order screen opens.
                if (UtilsIntent.isLoad(context)){
                    // The user id becomes a string by concatenation with an empty string; this
                    // entry point always passes true as the third argument.
                    NewOrderActivity.launchBoundless(context,""+item.getUser_id(),true);
                }

            }
        });
    }
}
