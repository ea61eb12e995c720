/*
 * Shows one counselor's profile page. initView reads the counselor id and order source from the
 * intent and fires six presenter calls, each with an integer tag. resultSuccess switches on that
 * tag to fill the header, status badge, price button, Q&A, comment and essay sections. Most
 * sections stay hidden until a success response arrives for them. The leave-time response sets a
 * boundless flag, and together with the order source it decides the order button's text and what
 * tapping it does. userInfo, filled by tag 0, is shared by the click handler and the share sheet,
 * which return early while it is null.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.essay.EssayDetailActivity;
import com.welmeria.soulmate.activity.essay.EssayListActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.adapter.CounselorCommentAdapter;
import com.welmeria.soulmate.adapter.CounselorWendaAdapter;
import com.welmeria.soulmate.adapter.EssayAdapter;
import com.welmeria.soulmate.adapter.StarBarAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CommentRequest;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.counselor.WenDaRequest;
import com.welmeria.soulmate.bean.essay.EssayListBean;
import com.welmeria.soulmate.bean.essay.EssayListRequest;
import com.welmeria.soulmate.bean.order.OrderLeaveTimeRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsPrice;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.dialog.CounselorClassRuleDialog;
import com.welmeria.soulmate.view.dialog.ShareBottomDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as both the activity and the IView that ConversationPresenter reports to, so every
 * presenter answer arrives through resultSuccess with the tag that was passed when the call was
 * made.
 */
public class NewCounselorDetailActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_help_index)
    TextView tvHelpIndex;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_please_degree)
    TextView tvPleaseDegree;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.iv_service0)
    ImageView ivService0;
    @BindView(R.id.tv_service0)
    TextView tvService0;
    @BindView(R.id.tv_service_ensure0)
    TextView tvServiceEnsure0;
    @BindView(R.id.iv_service1)
    ImageView ivService1;
    @BindView(R.id.tv_service1)
    TextView tvService1;
    @BindView(R.id.iv_service2)
    ImageView ivService2;
    @BindView(R.id.tv_service2)
    TextView tvService2;
    @BindView(R.id.iv_service3)
    ImageView ivService3;
    @BindView(R.id.tv_service3)
    TextView tvService3;
    @BindView(R.id.tv_service_ensure3)
    TextView tvServiceEnsure3;
    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;


    @BindView(R.id.tv_introduce_personal)
    TextView tvIntroducePersonal;

    @BindView(R.id.iv_introduce_divider)
    ImageView ivIntroduceDivider;
    @BindView(R.id.tv_skill_tile)
    TextView tvSkillTile;
    @BindView(R.id.tv_introduce_skill)
    TextView tvIntroduceSkill;
    @BindView(R.id.iv_statue)
    TextView ivStatue;

    @BindView(R.id.tv_introduce_help)
    TextView tvIntroduceHelp;

    @BindView(R.id.tv_introduce_train)
    TextView tvIntroduceTrain;

    @BindView(R.id.tv_help_tile)
    TextView tvHelpTile;
    @BindView(R.id.tv_train_tile)
    TextView tvTrainTile;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.iv_chat_new)
    ImageView ivChatNew;
    @BindView(R.id.rl_chat_new)
    RelativeLayout rlChatNew;
    @BindView(R.id.tv_shujie_now)
    TextView tvShujieNow;

    @BindView(R.id.tag_recycleview)
    RecyclerView tagRecycleview;
    @BindView(R.id.recycleview_hiufu)
    RecyclerView recycleviewHiufu;
    @BindView(R.id.recycleview_comment)
    RecyclerView recycleviewComment;

    /**
     * Built in initAdapter over tagData and refilled from the comma-split skill string when tag 0
     * succeeds.
     */
    BaseQuickAdapter<String, BaseViewHolder> tagAdapter;

    @BindView(R.id.tag_title)
    TextView tagTitle;
    @BindView(R.id.tv_education_tile)
    TextView tvEducationTile;
    @BindView(R.id.tv_introduce_education)
    TextView tvIntroduceEducation;
    @BindView(R.id.ll_ziliao_layout)
    LinearLayout llZiLiaoLayout;


    @BindView(R.id.tv_statue_line)
    TextView tvStatueLine;
    @BindView(R.id.tv_shujie_unit)
    TextView tvShujieUnit;
    @BindView(R.id.starbar_num_recycle)
    RecyclerView starbarNum;
    @BindView(R.id.tv_class)
    TextView tvClass;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_wenda_num)
    TextView tvWendaNum;
    @BindView(R.id.ll_wenda_more)
    LinearLayout llWendaMore;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.ll_wenda_title)
    LinearLayout llWendaTitle;
    @BindView(R.id.ll_comment_title)
    LinearLayout llCommentTitle;

    @BindView(R.id.rl_wenda_layout)
    RelativeLayout rlWendaLayout;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.iv_admire)
    ImageView ivAdmire;
    @BindView(R.id.rl_admire)
    RelativeLayout rlAdmire;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;

    @BindView(R.id.rl_essay_more)
    RelativeLayout rlEssayMore;
    @BindView(R.id.recycleview_essay)
    RecyclerView recycleviewEssay;
    @BindView(R.id.rl_essay_layout)
    RelativeLayout rlEssayLayout;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_statue_divider)
    ImageView tvStatueDivider;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.ll_shujie_layout)
    LinearLayout llShujieLayout;
    /**
     * Supplies the presenter that getPresenter returns, which initView uses for all six data
     * requests.
     */
    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    private CounselorClassRuleDialog classRuleDialog;
    /**
     * Starts empty and is handed to StarBarAdapter; the star count itself comes from setNum with
     * the ability level, not from this list.
     */
    private List<Integer> stardata = new ArrayList<>();
    private StarBarAdapter starBarAdapter;
    private EssayAdapter essayAdapter;
    /**
     * Empty until initView reads the "id" extra, and it stays null if the extra is absent; every
     * request, launch and share path below uses it.
     */
    private String counselorId = "";
    /**
     * These three lists back their adapters at first, but resultSuccess later replaces each one
     * with the server list. Click handlers index into the replacement, which matches the adapter
     * rows because the adapters show a prefix of it.
     */
    private List<CommentRequest.CounselorCommentBean> commentData = new ArrayList<>();
    List<WenDaRequest.CounselorWenDaBean> wenDaData = new ArrayList<>();
    private List<EssayListBean> essayData = new ArrayList<>();
    @Override
    public void initView() {
        // Only the tag 0 branch of resultSuccess calls hideLoading, so the indicator depends on
        // the profile request coming back.
        showLoading();
        page_name = "talent_info";
        mShareBottomDialog = new ShareBottomDialog(context);
        counselorId = getIntent().getStringExtra("id");
        // Defaults to 0 when the two-argument launch is used; a value of 1 switches the order
        // button to the weekly package price and the boundless order screen.
        orderFrom = getIntent().getIntExtra("order_from", 0);
        // Tags used here and matched in resultSuccess: 0 profile, 2 status, 4 Q&A page 1, 5
        // comments page 1, 6 remaining paid time, 7 essays with "5" as the last argument.
        parameter = getPresenter().getCounselorByIdNew(0, counselorId);
        getPresenter().getCounselorStatueById(2,counselorId);
        getPresenter().getCounselorWenDa(4,counselorId,1,"");
        getPresenter().getCounselorComment(5,counselorId,1);
        getPresenter().getTimeLeave(6,counselorId);
        getPresenter().getEssayList(7, counselorId, 1, "5");
        initAdapter();
        // With nested scrolling off, these lists scroll together with their scrolling parent
        // instead of catching the fling themselves.
        recycleviewHiufu.setNestedScrollingEnabled(false);
        recycleviewComment.setNestedScrollingEnabled(false);

        if ((int) SpUtils.getData(context, "talent_info_assistant", 0) == 0) {
            ivHelp.setVisibility(View.GONE);
        } else {
            ivHelp.setVisibility(View.GONE);
        }
        // Shown from the chat click when the signed-in account fails the identity check, so its
        // message is set once here.
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("请切换到疏解师端操作！");
        // Horizontal row of stars; the level is pushed in later through setNum when the profile
        // arrives.
        starBarAdapter = new StarBarAdapter(stardata);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        starbarNum.setLayoutManager(manager);
        starbarNum.setAdapter(starBarAdapter);

        recycleviewEssay.setLayoutManager(new LinearLayoutManager(context));
        essayAdapter = new EssayAdapter(essayData, context);
        recycleviewEssay.setAdapter(essayAdapter);


        // The Q&A and comment sections stay hidden until tags 4 and 5 come back with code "002"
        // and a non-empty list.
        rlWendaLayout.setVisibility(View.GONE);
        llCommentLayout.setVisibility(View.GONE);
    }

    /**
     * Puts orderFrom in the intent so initView can choose between package and single-session
     * pricing.
     */
    public static void launch(Context context, String id, int orderFrom) {
        Intent intent = new Intent(context, NewCounselorDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_from", orderFrom);
        context.startActivity(intent);
    }

    /**
     * Sends no "order_from" extra, so the page behaves as if orderFrom were 0.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, NewCounselorDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * The adapters and share dialog used here are created in initView, so this must run after it
     * or these calls meet null fields.
     */
    @Override
    public void initListener() {
        super.initListener();
        // position indexes wenDaData, which holds the full server list; the adapter shows at most
        // its first two items, so row positions line up with the list.
        wenDaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                NewWenDaDetailActivity.launch(context, wenDaData.get(position).getQuestionId());
            }
        });
        // The essay id is turned into a string by prepending "" before EssayDetailActivity gets
        // it.
        essayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EssayDetailActivity.launch(context,
                        "" + essayData.get(position).getArt_id());
            }
        });
        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer item) {
                // Only item 0 of the share sheet shares anything; any other position shows a
                // warning and leaves the dialog open.
                if (position == 0) {
                    // Until the profile has loaded there is no name or intro to share, so the tap
                    // does nothing and the dialog stays open.
                    if (userInfo == null) return;
                    UMMin umMin = new UMMin("http://resource.counsel-app.example/public/images/miniprogram/bannerShare.png");
                    umMin.setThumb(new UMImage(context,
                            "http://resource.counsel-app.example/public/images/miniprogram/bannerShare.png"));
                    // The card title comes from UtilsString.showChoice given the true name and the
                    // user name; the description is the profile intro.
                    umMin.setTitle(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    umMin.setDescription(userInfo.getIntro());
                    // The path carries counselorId as the userid query value, so the shared card
                    // opens this same counselor.
                    umMin.setPath("pages/index/introduce?userid=" + counselorId + "&isgolder=0&isshared=0");
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    // The share goes to the WEIXIN platform; its outcome is reported to
                    // shareListener, whose only active callback is onError.
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(shareListener).share();
                    mShareBottomDialog.dismiss();
                } else {
                    UtilsSnack.getInstance(activity).showWaring("暂不支持朋友圈，敬请期待！");
                }
            }
        });
    }
    @Override
    public void doWhat() {
        super.doWhat();
    }
    /**
     * result is a JSON String for tags 0, 6 and 7, is read through toString for 4 and 5, and is
     * cast to a bean for tag 2. Unknown tags fall through and do nothing.
     */
    @Override
    public void resultSuccess(int requestType, Object result) {
        switch (requestType) {
            case 0:
                hideLoading();
                counselorDetailRequest = UtilsGson.getModelfromJson((String) result, CounselorDetailNewRequest.class);
                if (counselorDetailRequest != null) {
                    // Only code "002" fills the page; any other code, or a null parse, leaves the
                    // header empty and userInfo null.
                    if ("002".equals(counselorDetailRequest.getCode())) {
                        userInfo = counselorDetailRequest.getData().getUser_info();
                        // Prefers real_logo and falls back to logo when real_logo is empty.
                        ImgUtils.showImgHead(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivUserHead);

                        tvRole.setText(userInfo.getUser_title());
                        tvName.setText(userInfo.getTrue_name());
                        tvHelpIndex.setText(UtilsFormat.valueFormat(userInfo.getHelp_index()));
                        tvAnswerNum.setText(userInfo.getAnswer_num());
                        tvPleaseDegree.setText(userInfo.getUser_satisfy());
                        // An empty description shows the "暂无" placeholder instead of a blank line.
                        if (!TextUtils.isEmpty(userInfo.getDes())) {
                            tvIntroducePersonal.setText(userInfo.getDes());
                        } else {
                            tvIntroducePersonal.setText("暂无");
                        }

                        // Reads userInfo fields, so it must run after userInfo is assigned just
                        // above.
                        showExpandText();
                        // The skill string fills the tag grid: "A,B" gives two tags, a single
                        // skill one. An empty string hides the tag title and grid.
                        if (!TextUtils.isEmpty(userInfo.getSkill())) {
                            // Arrays.asList gives a fixed-size list, so tagData cannot be added to
                            // after this point. With four grid columns, six skills fill one full
                            // row and two cells of a second row.
                            tagData = Arrays.asList(userInfo.getSkill().split(","));
                            tagAdapter.setNewData(tagData);
                            tagRecycleview.setVisibility(View.VISIBLE);
                            tagTitle.setVisibility(View.VISIBLE);
                        } else {
                            tagRecycleview.setVisibility(View.GONE);
                            tagTitle.setVisibility(View.GONE);
                        }
                        // The fourth service item is always made visible whenever a profile loads.
                        ivService3.setVisibility(View.VISIBLE);
                        tvService3.setVisibility(View.VISIBLE);

                        // The status divider and both status labels show only when is_new_enter is
                        // the string "1".
                        if ("1".equals(userInfo.getIs_new_enter())) {
                            tvStatueDivider.setVisibility(View.VISIBLE);
                            ivStatue.setVisibility(View.VISIBLE);
                            tvStatue.setVisibility(View.VISIBLE);
                        } else {
                            tvStatueDivider.setVisibility(View.GONE);
                            ivStatue.setVisibility(View.GONE);
                            tvStatue.setVisibility(View.GONE);
                        }
                        // Status 0 shows a red rest badge; 30 an orange booking badge; 4 and 40
                        // the same green available badge; 3 an orange in-session badge. Status 1
                        // and any other value show the rest text on orange.
                        switch (userInfo.getCall_status()) {
                            case 0:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_red_round_24);
                                break;
                            case 30:
                                //预约
                                tvStatueLine.setText("可预约");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 4:
                                //在线
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                            case 40:
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                            case 3:
                                tvStatueLine.setText("疏解中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 1:
                            default:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                        }

                        // Raises the introduction block within its parent's drawing order after
                        // the sections above it have been updated; the Q&A and comment branches do
                        // the same.
                        llIntroduceLayout.bringToFront();
                        // Level 3, for example, gives three stars and the class label "S3".
                        starBarAdapter.setNum(userInfo.getAbility_level());
                        tvClass.setText("S" + userInfo.getAbility_level());
                        // If tag 6 has already marked boundless service, the button keeps its
                        // boundless text. If tag 6 answers after this, it overwrites the price
                        // text set here.
                        if (!isHaveBoundless) {
                            if (orderFrom == 1) {
                                // orderFrom 1 shows the weekly package price with a "/周" unit.
                                tvShujieNow.setText("套餐疏解 ¥" + userInfo.getMarketing_week());
                                tvShujieUnit.setText("/周");
                            } else {
                                // special_sale picks the price. 0 shows mediate_fee as is, 1 a
                                // price computed from the special-config type value, and 3 the
                                // price from UtilsPrice.getSaleFirstPrice. Any other value leaves
                                // the button text unchanged.
                                if (userInfo.getSpecial_sale() == 0) {
                                    tvShujieNow.setText("立即下单 ¥" + userInfo.getMediate_fee() + "/");
                                    tvShujieUnit.setText("15分钟");
                                } else if (userInfo.getSpecial_sale() == 1) {
                                    // mediate_fee is passed through UtilsMath.div with 100.0 and
                                    // the special-config type value, nested two deep, with 2 as
                                    // the last argument to both calls.
                                    tvShujieNow.setText("立即下单 ¥" + UtilsMath.div(userInfo.getMediate_fee(), UtilsMath.div(100.0, Global.getSpecialConfigDao().getType_value(), 2), 2) + "/");
                                    tvShujieUnit.setText("15分钟");

                                } else if (userInfo.getSpecial_sale() == 3) {
                                    tvShujieNow.setText("立即下单 ¥" + UtilsPrice.getSaleFirstPrice(userInfo.getMediate_fee()) + "/");
                                    tvShujieUnit.setText("15分钟");
                                }
                            }
                        }
                    }
                }
                break;
            case 2:
                // Unlike the other tags, this result arrives already parsed and is cast straight
                // to the bean.
                CounselorStatueRequest statueRequest = (CounselorStatueRequest) result;
                if (UtilsGson.isSuccess(statueRequest)) {
                }
                break;
            case 4:
                WenDaRequest wenDaRequest = UtilsGson.getModelfromJson(result.toString(), WenDaRequest.class);
                if (wenDaRequest != null) {
                    if ("002".equals(wenDaRequest.getCode())) {
                        rlWendaLayout.setVisibility(View.VISIBLE);
                        // The count shown is the server total, not the list size. A total of 12
                        // with two rows returned still reads "（12条）".
                        tvWendaNum.setText("（" + wenDaRequest.getTotal() + "条）");
                        wenDaData = wenDaRequest.getList();
                        // Empty lists hide the section. One or two items show them all with no
                        // "more" link. Three or more show the first two plus the link, so five
                        // answers show two rows.
                        if (wenDaData.size() == 0 || wenDaData.size() > 2) {
                            if (wenDaData.size() > 2) {
                                llWendaMore.setVisibility(View.VISIBLE);
                                wenDaAdapter.setNewData(wenDaData.subList(0, 2));
                            } else {
                                rlWendaLayout.setVisibility(View.GONE);
                            }
                        } else {
                            wenDaAdapter.setNewData(wenDaData);
                            llWendaMore.setVisibility(View.GONE);
                        }
                    } else if ("005".equals(wenDaRequest.getCode())) {
                        rlWendaLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 5:
                CommentRequest commentRequest = UtilsGson.getModelfromJson(result.toString(), CommentRequest.class);
                if (commentRequest != null) {
                    if ("002".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.VISIBLE);
                        tvCommentNum.setText("（" + commentRequest.getTotal() + "条）");
                        commentData = commentRequest.getList();
                        // Empty hides the section. One or two comments show all of them, three or
                        // more show the first two, and in both cases the "more" link is made
                        // visible.
                        if (commentData.size() == 0 || commentData.size() > 2) {
                            if (commentData.size() > 2) {
                                commentAdapter.setNewData(commentData.subList(0, 2));
                                llCommentMore.setVisibility(View.VISIBLE);
                            } else {
                                llCommentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            commentAdapter.setNewData(commentData);
                            llCommentMore.setVisibility(View.VISIBLE);
                        }

                    } else if ("005".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 6:
                OrderLeaveTimeRequest leaveTimeRequest = UtilsGson.getModelfromJson((String) result, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(leaveTimeRequest)) {
                    // Types 13 and 14 mark boundless service. The button then shows a two-line
                    // text with the end date, in the smaller x18 size, and the unit label is
                    // hidden.
                    if (leaveTimeRequest.getData().getType() == 13 || leaveTimeRequest.getData().getType() == 14) {
                        isHaveBoundless = true;
                        tvShujieNow.setText("点击进行无限疏解\n有效期至" + UtilsDate.getDateMinutePhp(leaveTimeRequest.getData().getEnd_time()));
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                        tvShujieUnit.setVisibility(View.GONE);
                    } else {
                        // Any other type restores the larger x26 text size and the unit label, but
                        // not the button text itself.
                        isHaveBoundless = false;
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                        tvShujieUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7:
                // Success is judged by UtilsGson.isSuccess rather than by comparing the code with
                // "002".
                EssayListRequest essayListRequest = UtilsGson.getModelfromJson((String) result, EssayListRequest.class);
                if (UtilsGson.isSuccess(essayListRequest)) {
                    // Three or fewer essays are shown in full; for example, five essays show the
                    // first three and reveal the "more" row.
                    essayData = essayListRequest.getData().getInfo().getData();
                    if (essayData.size() == 0) {
                        rlEssayLayout.setVisibility(View.GONE);
                    } else {
                        // Only the first three essays are shown here; the rest are behind "more"
                        if (essayData.size() > 3) {
                            rlEssayMore.setVisibility(View.VISIBLE);
                            essayAdapter.setNewData(essayData.subList(0, 3));
                        } else {
                            rlEssayMore.setVisibility(View.GONE);
                            essayAdapter.setNewData(essayData);
                        }
                        rlEssayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    List<String> tagData = new ArrayList<>();
    CounselorCommentAdapter commentAdapter;

    CounselorWendaAdapter wenDaAdapter;
    private SoulAlertDialog soulAlertDialog;
    private int orderFrom = 0;
    private boolean isHaveBoundless = false;

    /**
     * Called from initView before initListener sets click listeners, which expect these adapters
     * to exist.
     */
    private void initAdapter() {
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_skill_key_36,
                tagData
        ) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_name, item);
            }
        };
        // Four skill tags per row.
        tagRecycleview.setLayoutManager(new GridLayoutManager(context, 4));
        tagRecycleview.setAdapter(tagAdapter);

        //comment
        commentAdapter = new CounselorCommentAdapter(commentData, context);
        // commentAdapter starts on the initial empty commentData and gets real rows only through
        // setNewData in tag 5.
        recycleviewComment.setLayoutManager(new LinearLayoutManager(context));
        recycleviewComment.setAdapter(commentAdapter);

        //wenda
        wenDaAdapter = new CounselorWendaAdapter(wenDaData,
                context, R.layout.item_wenda_new_counselor_layot);
        // wenDaAdapter uses item_wenda_new_counselor_layot rows and starts on the initial
        // wenDaData, which tag 4 later replaces.
        wenDaAdapter.setContentMax(true);
        recycleviewHiufu.setLayoutManager(new LinearLayoutManager(context));
        recycleviewHiufu.setAdapter(wenDaAdapter);

    }

    /**
     * Fills the skill, help-time, education and training lines from userInfo, which must already
     * be set. Each line falls back to "暂无" when its source is empty or cannot be parsed.
     */
    private void showExpandText() {

        ivIntroduceDivider.setVisibility(View.VISIBLE);

        tvSkillTile.setVisibility(View.VISIBLE);
        tvIntroduceSkill.setVisibility(View.VISIBLE);
        tvHelpTile.setVisibility(View.VISIBLE);
        tvIntroduceHelp.setVisibility(View.VISIBLE);
        tvTrainTile.setVisibility(View.VISIBLE);
        tvIntroduceTrain.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(userInfo.getUser_best_therapy())) {
            tvIntroduceSkill.setText(userInfo.getUser_best_therapy());
        } else {
            tvIntroduceSkill.setText("暂无");
        }
        // Help time is shown only when a total is present. The end time must parse as a long. If
        // it does not, the text is "暂无"; the education and training text below still run.
        if (!TextUtils.isEmpty(userInfo.getUser_help_total())) {
            // With an end time, the text shows that date formatted by UtilsDate.getDatePhp
            // together with the total hours.
            if (!TextUtils.isEmpty(userInfo.getUser_help_end())) {
                try {
                    Long.valueOf(userInfo.getUser_help_end());
                    tvIntroduceHelp.setText("截止到" + UtilsDate.getDatePhp(Long.valueOf(userInfo.getUser_help_end())) + ", 时长为" + userInfo.getUser_help_total() + "小时");
                } catch (Exception e) {
                    tvIntroduceHelp.setText("暂无");
                }
            } else {
                // Without an end time the text runs to now; a total of "12" reads "截止到目前,
                // 时长为12小时".
                tvIntroduceHelp.setText("截止到目前, 时长为" + userInfo.getUser_help_total() + "小时");
            }
        } else {
            tvIntroduceHelp.setText("暂无");
        }
        tvEducationTile.setVisibility(View.VISIBLE);
        tvIntroduceEducation.setVisibility(View.VISIBLE);
        // Codes 0 through 6 each map to a label; any other code leaves the text view's previous
        // content.
        switch (userInfo.getEducation()) {
            case 0:
                tvIntroduceEducation.setText("保密");
                break;
            case 1:
                tvIntroduceEducation.setText("初中及以下");
                break;
            case 2:
                tvIntroduceEducation.setText("高中");
                break;
            case 3:
                tvIntroduceEducation.setText("大学及以上");
                break;
            case 4:
                tvIntroduceEducation.setText("大专");
                break;
            case 5:
                tvIntroduceEducation.setText("本科");
                break;
            case 6:
                tvIntroduceEducation.setText("硕士");
                break;
        }
        // A null or empty training list shows "暂无". Otherwise each entry becomes one line.
        if (userInfo.getTrain_list() == null || userInfo.getTrain_list().size() == 0) {
            tvIntroduceTrain.setText("暂无");
        } else {
            try {
                int size = userInfo.getTrain_list().size();
                StringBuffer train = new StringBuffer();
                // Each line is "start-end", two spaces, the name and a newline, so two entries
                // give two lines and a trailing newline. One time that fails to parse as a long
                // throws, and the whole text falls back to "暂无".
                for (int i = 0; i < size; i++) {
                    CounselorDetailNewRequest.DataBean.UserInfoBean.TrainListBean trainListBean = userInfo.getTrain_list().get(i);
                    train.append(UtilsDate.getDatePhp(Long.valueOf(trainListBean.getStart_time())) + "-" +
                            UtilsDate.getDatePhp(Long.valueOf(trainListBean.getEnd_time())) + "  " + trainListBean.getTrain_name() + "\n");
                }
                tvIntroduceTrain.setText(train.toString());
            } catch (Exception e) {
                e.printStackTrace();
                tvIntroduceTrain.setText("暂无");
            }
        }
    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String errorMsg) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_counselor_deail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onRetry() {

    }

    CounselorDetailNewRequest counselorDetailRequest;
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;

    /**
     * All bound click targets share this handler. Several cases return early while userInfo is
     * null or when UtilsIntent.isLoad fails.
     */
    @OnClick({R.id.iv_user_head, R.id.ll_comment_more, R.id.ll_wenda_more, R.id.rl_essay_more, R.id.rl_admire, R.id.iv_help,
            R.id.head_back, R.id.rl_chat_new, R.id.tv_shujie_now, R.id.rl_head_share, R.id.ll_class_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.iv_help:
                outLog();
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.iv_user_head:
                // Opens a viewer with real_log_base, which is only known once the profile has
                // loaded.
                if (userInfo == null) return;
                outLog();
                ImgShowActivity.launch(activity, userInfo.getReal_log_base());
                break;
            case R.id.ll_class_layout:
                // Created on first tap and reused on later taps.
                if (classRuleDialog == null) {
                    classRuleDialog = new CounselorClassRuleDialog(context);
                }
                classRuleDialog.show();
                break;
            case R.id.tv_shujie_now:
                if (userInfo == null) return;
                if (!UtilsIntent.isLoad(context)) return;
                // With boundless service active, a tap only logs and opens no screen.
                if (isHaveBoundless) {
                    outLog();
                } else {
                    outLog();
                    // orderFrom 1 opens the boundless order flow; anything else opens the normal
                    // order screen for this counselor.
                    if (orderFrom == 1) {
                        NewOrderActivity.launchBoundless(context, counselorId, true);
                    } else {
                        NewOrderActivity.launch(context, counselorId);
                    }

                }
                break;
            case R.id.ll_comment_more:
                outLog();
                CounselorCommentActivity.launch(context, counselorId);
                break;
            case R.id.ll_wenda_more:
                outLog();
                CounselorWendaLlistActivity.launch(context, counselorId);
                break;
            case R.id.rl_admire:
                AdmireActivity.launch(context, counselorId, "1");
                break;
            case R.id.rl_chat_new:
                ConversationInfo conversationInfo = new ConversationInfo();
                if (userInfo == null) return;
                if (!UtilsIntent.isLoad(context)) return;
                try {
                    // If the signed-in user has a nonzero identity while the global role is 0, the
                    // alert is shown and no chat starts.
                    if (Global.getUserInfoBeanX().getIdentity() != 0 && Global.getRole() == 0) {
                        soulAlertDialog.show();
                        return;
                    }
                } catch (ClassCastException classCastException) {
                    // If reading the identity throws ClassCastException, the same check is made on
                    // the role from getUserInfoBean instead.
                    if (Global.getUserInfoBean().getRole() != 0 && Global.getRole() == 0) {
                        soulAlertDialog.show();
                        return;
                    }
                }
                // The conversation is keyed by the counselor's user_id and titled with the true
                // name before UtilsChat opens it.
                conversationInfo.setId(userInfo.getUser_id());
                conversationInfo.setTitle(userInfo.getTrue_name());
                UtilsChat.startChat(conversationInfo);
                break;
            case R.id.rl_essay_more:
                EssayListActivity.launch(context, counselorId);
                break;
            case R.id.rl_head_share:
                // Avoids calling show again while the sheet is already open.
                if (mShareBottomDialog.isShowing()) return;
                mShareBottomDialog.show();
                break;
        }
    }

    /**
     * Receives the outcome of the share sent from the share sheet; only a failure gives the user
     * feedback.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the failure message in a snack and also writes it to the error log.
            UtilsSnack.getInstance(activity).showError(t.getMessage());
            Log.e("why", "t.getMessage()=" + t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Created in initView; initListener, the share click and the share callback all depend on it
     * being non-null.
     */
    private ShareBottomDialog mShareBottomDialog;

}
