/*
 * Binds counselor list rows: name, title, help index, avatar, skill labels, price with optional
 * sale display, level stars, gold medal, call status and a chat button. The price display depends
 * on special_sale. In two sale branches it reads Global's special config for the discount value or
 * the badge title. Skills are split from a comma string, capped at four, and shown through a
 * nested horizontal RecyclerView whose inner adapter is built on each bind. The chat click opens a
 * conversation through UtilsChat only after a login check and a role check against the values
 * stored in Global.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsPrice;
import com.welmeria.soulmate.view.StarBar;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CounselorListAdapter extends BaseQuickAdapter<CounselorBean, BaseViewHolder> {

    private Context context;
    private boolean isOld = false;

    public CounselorListAdapter(int layout, List<CounselorBean> data, Context context) {
        super(layout, data);
        this.context = context;
    }

    /**
     * Defaults to the item_counselor_main layout; the other two constructors take a custom layout,
     * which must hold the same view ids.
     */
    public CounselorListAdapter(List<CounselorBean> data, Context context) {
        super(R.layout.item_counselor_main, data);
        this.context = context;
    }

    public CounselorListAdapter(List<CounselorBean> data, Context context, int layout) {
        super(layout, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CounselorBean item) {
        helper.setText(R.id.item_name, TextUtils.isEmpty(item.getTrue_name()) ? item.getUser_name() : item.getTrue_name());
        helper.setText(R.id.item_honour, item.getUser_title());
        helper.setText(R.id.item_help_num, UtilsFormat.valueFormat(item.getHelp_index()));

        RecyclerView recyceview = helper.getView(R.id.item_recyceivew);

        ImgUtils.showImgRoundHead(context,
                TextUtils.isEmpty(item.getReal_logo()) ? item.getLogo() : item.getReal_logo(),
                helper.getView(R.id.item_head_img));

        // Stays empty when the counselor has no skills, so the inner list gets no labels.
        List<String> labelData = new ArrayList<>();

        // An empty skill string shows the empty placeholder.
        if (TextUtils.isEmpty(item.getSkill())) {
            helper.setVisible(R.id.item_recyceivew, false);
            helper.setVisible(R.id.item_recyceivew_empty,true);
        } else {
            // For example, "a,b,c,d,e" yields five labels. Arrays.asList gives a fixed-size list,
            // so it is trimmed below with subList rather than by removing items.
            labelData = Arrays.asList(item.getSkill().split(","));
            helper.setVisible(R.id.item_recyceivew, true);
            helper.setVisible(R.id.item_recyceivew_empty,false);
        }

        // special_sale selects the price display: 0 shows the plain fee, 1 a discount from the
        // global config, and 3 a first-order price from UtilsPrice. Other values leave the price
        // views as previously bound.
        if(item.getSpecial_sale() == 0){
            helper.getView(R.id.item_price_ago).setVisibility(View.GONE);
            helper.setVisible(R.id.iv_sale_logo,false);
            helper.setText(R.id.item_price, "¥" + item.getMediate_fee() + "起");
        }else if(item.getSpecial_sale() == 1){
            ((TextView) helper.getView(R.id.item_price_ago)).getPaint().setFlags(((TextView) helper.getView(R.id.item_price_ago)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加横线
            helper.getView(R.id.item_price_ago).setVisibility(View.VISIBLE);
            helper.setText(R.id.item_price_ago, "¥" + item.getMediate_fee() + "起");

            // The shown price is fee ÷ (100 ÷ type value), using the config's type value; for
            // example, a type value of 80 on a fee of 200 gives 100 ÷ 80 = 1.25, then 200 ÷ 1.25 =
            // 160, shown as "¥160起".
            helper.setText(R.id.item_price, "¥" + UtilsMath.div(item.getMediate_fee(),
                    UtilsMath.div(100.0,Global.getSpecialConfigDao().getType_value(),2),2) + "起");

            helper.setVisible(R.id.iv_sale_logo,true);
            // The sale badge shows the config title with the substring 新用户 removed.
            helper.setText(R.id.iv_sale_logo,Global.getSpecialConfigDao().getTitle().replace("新用户",""));
        } else if(item.getSpecial_sale() ==3){
            ((TextView) helper.getView(R.id.item_price_ago)).getPaint().setFlags(((TextView) helper.getView(R.id.item_price_ago)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加横线
            helper.getView(R.id.item_price_ago).setVisibility(View.VISIBLE);
            // Unlike branch 1, both prices here are rounded to whole units with Math.round.
            helper.setText(R.id.item_price_ago, "¥" + Math.round(item.getMediate_fee()) + "起");
            helper.setText(R.id.item_price, "¥" +
                    Math.round(UtilsPrice.getSaleFirstPrice(item.getMediate_fee())) + "起");
            helper.setVisible(R.id.iv_sale_logo,true);
            helper.setText(R.id.iv_sale_logo,Global.getSpecialConfigDao().getTitle().replace("新用户",""));
        }
        // At most four skill labels are shown; subList returns a view over the first four entries.
        if (labelData.size() > 4) {
            labelData = labelData.subList(0, 4);
        }
        // A new inner adapter is created on every bind and captures context; every label gets the
        // same gray rounded background and content color.
        BaseQuickAdapter adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab04_label, labelData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                helper.setText(R.id.item_lable, item);

                //灰色
                helper.setBackgroundRes(R.id.item_lable, R.drawable.bg_gray_round7);
                helper.setTextColor(R.id.item_lable, context.getResources().getColor(R.color.colorContent));
            }
        };

        helper.setText(R.id.item_class, "S" + item.getAbility_level());
        ((StarBar) helper.getView(R.id.item_starbar)).setStarMark(item.getAbility_level());

        // A value other than 1 hides the medal with GONE, so it takes no space.
        if (item.getIs_plus() == 1)
            helper.setVisible(R.id.iv_gold_medal, true);
        else
            helper.getView(R.id.iv_gold_medal).setVisibility(View.GONE);

        helper.setOnClickListener(R.id.ll_chat_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConversationInfo conversationInfo = new ConversationInfo();
                // The login check runs first; on failure, the click ends before any role lookup.
                if (!UtilsIntent.isLoad(context)) {
                    return;
                }
                // A non-zero identity on the stored user, combined with a global role of 0, blocks
                // the chat.
                try{
                    if (Global.getUserInfoBeanX().getIdentity() != 0 && Global.getRole() == 0) {
                        return;
                    }
                }catch(ClassCastException exception){
                    // When getUserInfoBeanX throws ClassCastException, the same rule is applied to
                    // getUserInfoBean's role instead.
                    if (Global.getUserInfoBean().getRole() != 0 && Global.getRole() == 0) {
                        return;
                    }
                }
                conversationInfo.setId(item.getUser_id() + "");
                // The chat title uses the true name only, without the user-name fallback used for
                // the card label.
                conversationInfo.setTitle(item.getTrue_name());
                UtilsChat.startChat(conversationInfo);
            }
        });


        //0 休息中，30 可预约， 40 可接单，3 疏解中，4 可接单
        switch (item.getCall_status()) {
            // Codes 40 and 4 render identically; codes not listed leave the status text and
            // background as previously bound.
            case 0:
                helper.setText(R.id.tv_statue,"休息中");
                helper.setBackgroundRes(R.id.tv_statue,R.drawable.bg_red_round_24);
                break;
            case 30:
                helper.setText(R.id.tv_statue,"可预约");
                helper.setBackgroundRes(R.id.tv_statue,R.drawable.bg_blue_round_24);
                break;
            case 40:
                helper.setText(R.id.tv_statue,"可接单");
                helper.setBackgroundRes(R.id.tv_statue,R.drawable.bg_green_round_24);
                break;
            case 3:
                helper.setText(R.id.tv_statue,"疏解中");
                helper.setBackgroundRes(R.id.tv_statue,R.drawable.bg_orange_round_24);
                break;
            case 4:
                helper.setText(R.id.tv_statue,"可接单");
                helper.setBackgroundRes(R.id.tv_statue,R.drawable.bg_green_round_24);
                break;
        }

        // A fresh horizontal layout manager is set on each bind, before the new label adapter is
        // attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyceview.setLayoutManager(linearLayoutManager);
        recyceview.setAdapter(adapter);
    }
}
