/*
 * Renders a mixed search result list. Each SearchMixItem carries one of four payloads, chosen by
 * its item type: counselor, question-and-answer, test or audio. addItemType maps each type to a
 * layout; tests and audio share one layout and differ only in the icon and the count suffix.
 * Counselor rows build a nested horizontal list of skill labels plus price, sale and call-status
 * views. Question rows may prefix the title with an inline icon when recommended.
 */
package com.welmeria.soulmate.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.db.AudioItemDao;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;
import com.welmeria.soulmate.bean.search.SearchMixItem;
import com.welmeria.soulmate.bean.search.SearchTestItem;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.view.customer.CenterAlignImageSpan;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 搜索适配器
 */

public class SearchMixAdapter extends BaseMultiItemQuickAdapter<SearchMixItem, BaseViewHolder> {
    private Context context;

    public SearchMixAdapter(List<SearchMixItem> data, Context context) {
        super(data);
        // 1: counselor, 3: question, 4: test, 5: audio
        addItemType(SearchMixItem.TYPE_COUNSELOR, R.layout.item_counselor_search);
        addItemType(SearchMixItem.TYPE_WENDA, R.layout.item_search_wenda_layout);
        // Test and audio rows share this layout; convert tells them apart by the iv_type icon and
        // the item_num suffix.
        addItemType(SearchMixItem.TYPE_TEST, R.layout.item_faxain_fm_layout);
        addItemType(SearchMixItem.TYPE_FM, R.layout.item_faxain_fm_layout);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMixItem item) {
        // Item types outside the four cases fall through the switch and leave the row unbound.
        switch (item.getItemType()) {
            case SearchMixItem.TYPE_COUNSELOR:
                CounselorBean counselorBean = item.getCounselorItem();
                helper.setText(R.id.item_name, TextUtils.isEmpty(counselorBean.getTrue_name()) ? counselorBean.getUser_name() : counselorBean.getTrue_name());
                helper.setText(R.id.item_honour, counselorBean.getUser_title());
                helper.setText(R.id.item_help_num, UtilsFormat.valueFormat(counselorBean.getHelp_index()));
                RecyclerView item_recyceivew = helper.getView(R.id.item_recyceivew);
                ImgUtils.showImgHead(context, TextUtils.isEmpty(counselorBean.getReal_logo()) ? counselorBean.getLogo() : counselorBean.getReal_logo(), (CircleImageView) (helper.getView(R.id.item_head_img)));
                // Starting from an empty list means a counselor without skills gives the label
                // adapter nothing to show.
                List<String> skillList = new ArrayList<>();
                // A comma-separated skill string becomes the label list. An empty skill string
                // shows the empty placeholder instead.
                if (!TextUtils.isEmpty(counselorBean.getSkill())) {
                    // The limit of 4 makes split return at most four parts, and the last part
                    // keeps any remaining commas. For example, "a,b,c,d,e" yields a, b, c and
                    // "d,e".
                    skillList = Arrays.asList(counselorBean.getSkill().split(",", 4));
                    helper.setVisible(R.id.item_recyceivew, true);
                    helper.setVisible(R.id.item_recyceivew_empty, false);
                } else {
                    helper.setVisible(R.id.item_recyceivew, false);
                    helper.setVisible(R.id.item_recyceivew_empty, true);
                }
                // special_sale 0 shows only the rounded fee. Any other value shows the fee struck
                // through, half of it as the sale price, and the sale logo.
                if (counselorBean.getSpecial_sale() == 0) {
                    // Hidden explicitly because a recycled view may still show the struck-through
                    // price from a sale row.
                    helper.getView(R.id.item_price_ago).setVisibility(View.GONE);
                    helper.setVisible(R.id.iv_sale_logo, false);
                    helper.setText(R.id.item_price, "¥" + Math.round(counselorBean.getMediate_fee()) + "起");
                } else {
                    ((TextView) helper.getView(R.id.item_price_ago)).getPaint().setFlags(((TextView) helper.getView(R.id.item_price_ago)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    helper.getView(R.id.item_price_ago).setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_price_ago, "¥" + Math.round(counselorBean.getMediate_fee()) + "起");
                    // Halving is done in floating point before rounding. For example, a fee of 199
                    // shows "¥199起" struck out and Math.round(99.5) = 100, giving "¥100起".
                    helper.setText(R.id.item_price, "¥" + Math.round(counselorBean.getMediate_fee() / 2.0) + "起");
                    helper.setVisible(R.id.iv_sale_logo, true);
                }
                // A fresh label adapter on each bind ties the labels to the counselor now shown in
                // this recycled row.
                BaseQuickAdapter<String, BaseViewHolder> labeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tab04_label, skillList) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        helper.setText(R.id.item_lable, item);
                    }
                };
                // Only statuses 0, 3 and 4 set an icon. Statuses 1, 2 and any other value leave
                // whatever icon the recycled view already had.
                switch (counselorBean.getCall_status()) {
                    case 0:
                        helper.setBackgroundRes(R.id.iv_statue, R.drawable.ic_statue_off_line);
                        break;
                    case 1:
                        break;
                    case 2:
                        break;
                    case 3:
                        helper.setBackgroundRes(R.id.iv_statue, R.drawable.ic_statue_busy);
                        break;
                    case 4:
                        helper.setBackgroundRes(R.id.iv_statue, R.drawable.ic_statue_on_line);
                        break;
                }

                // A new horizontal layout manager and the new adapter are attached on every bind.
                LinearLayoutManager layoutmManager = new LinearLayoutManager(context);
                layoutmManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                item_recyceivew.setLayoutManager(layoutmManager);
                item_recyceivew.setAdapter(labeAdapter);
                break;
            case SearchMixItem.TYPE_WENDA:
                WenDaRequest.CounselorWenDaBean bean = item.getWendaItem();
                helper.setText(R.id.tv_wenda_content, bean.getQuestionDes());
                helper.setText(R.id.tv_wenda_time, bean.getQuestionTimer());
                helper.setText(R.id.tv_wenda_answer_num, bean.getAnswerTotal() + "");

                // Comparing from the literal side means a null flag simply shows the plain title.
                if ("1".equals(bean.getIs_recommend())) {
                    TextView textView = helper.getView(R.id.tv_wenda_title);
                    // The image span covers the first two characters "al", and the trailing space
                    // separates the icon from the title text.
                    final SpannableString imageString = new SpannableString("al ");
                    Drawable draw = context.getResources().getDrawable(
                            R.drawable.ic_jing);// 图标
                    // The icon needs bounds before a span can draw it; here they come from the x22
                    // by x24 dimensions.
                    draw.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.x22),
                            (int) context.getResources().getDimension(R.dimen.x24));
                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(draw);
                    imageString.setSpan(imageSpan, 0, 2, 1);
                    // Clearing first matters because append adds to whatever text the recycled
                    // view already holds.
                    textView.setText("");
                    textView.append(imageString);
                    textView.append(bean.getQuestionTitle());
                } else {
                    helper.setText(R.id.tv_wenda_title, bean.getQuestionTitle());
                }
                break;
            case SearchMixItem.TYPE_TEST:
                SearchTestItem testingItem = item.getSearchTestItem();
                helper.setBackgroundRes(R.id.iv_type, R.drawable.ic_search_test);
                helper.setText(R.id.item_title, testingItem.getTitle());
                // The tested count gets the "人测过" suffix, so 35 shows as "35人测过".
                helper.setText(R.id.item_num, testingItem.getNum() + "人测过");

                break;
            case SearchMixItem.TYPE_FM:
                AudioItemDao audioItem = item.getAudioItem();
                helper.setBackgroundRes(R.id.iv_type, R.drawable.faxian_fm);
                helper.setText(R.id.item_title, audioItem.getTitle());
                // Audio rows use the browse count with the "人收听" suffix, so 80 shows as "80人收听".
                helper.setText(R.id.item_num, audioItem.getBrowse_num() + "人收听");

                break;
        }
    }
}
