/*
 * Shows a counselor's profile page: it loads the profile, status, Q&A, reviews, remaining-time and
 * essay data by counselor id, and plays an optional voice introduction. initView sends every
 * request through the ConversationPresenter, each with its own request code, and resultSuccess
 * routes each reply by that code to fill one section of the screen. The profile reply (code 0) and
 * the remaining-time reply (code 6) share the isHaveBoundless flag and write the same price text,
 * so the order in which they arrive decides what is shown. Voice playback keeps its state in one
 * IjkMediaPlayer plus the song and isAudioLoading fields, and onDestroy releases that player.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import com.welmeria.soulmate.activity.ImgShowActivity;
import com.welmeria.soulmate.activity.NewCounselorGoldDetailActivity;
import com.welmeria.soulmate.activity.essay.EssayDetailActivity;
import com.welmeria.soulmate.activity.mindsocial.NewWenDaDetailActivity;
import com.welmeria.soulmate.adapter.CounselorCommentAdapter;
import com.welmeria.soulmate.adapter.CounselorWendaAdapter;
import com.welmeria.soulmate.adapter.EssayMainAdapter;
import com.welmeria.soulmate.adapter.StarBarAdapter;
import com.welmeria.soulmate.base.BaseScreenAllActivity;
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
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.UtilsPrice;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsString;
import com.welmeria.soulmate.view.dialog.AnalysisOnlineDialog;
import com.welmeria.soulmate.view.dialog.CounselorClassRuleDialog;
import com.welmeria.soulmate.view.dialog.CounselorGoldMedalDialog;
import com.welmeria.soulmate.view.dialog.PlatformIntroDialog;
import com.welmeria.soulmate.view.dialog.ShareBottomDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class SelfMarkingGoldActivity extends BaseScreenAllActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    /**
     * Stays null until a profile reply with code "002" arrives; the share, avatar and voice
     * actions read it afterwards.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    /**
     * Backing list handed to the StarBarAdapter; the star count itself is set later with setNum
     * from the ability level.
     */
    private List<Integer> stardata = new ArrayList<>();
    //五星適配器
    private StarBarAdapter starBarAdapter;
    @BindView(R.id.starbar_num_recycle)
    RecyclerView starbarNum;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_voice_animation)
    ImageView ivVoiceAnimation;
    @BindView(R.id.tv_service0)
    TextView tvService0;


    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.iv_statue)
    TextView ivStatue;
    @BindView(R.id.iv_service0)
    ImageView ivService0;
    @BindView(R.id.iv_service1)
    ImageView ivService1;
    @BindView(R.id.iv_service2)
    ImageView ivService2;
    @BindView(R.id.iv_service3)
    ImageView ivService3;
    @BindView(R.id.tv_service1)
    TextView tvService1;
    @BindView(R.id.tv_service2)
    TextView tvService2;
    @BindView(R.id.tv_service3)
    TextView tvService3;
    @BindView(R.id.iv_introduce_divider)
    ImageView ivIntroduceDivider;
    @BindView(R.id.tv_skill_tile)
    TextView tvSkillTile;
    @BindView(R.id.tv_introduce_skill)
    TextView tvIntroduceSkill;
    @BindView(R.id.tv_help_tile)
    TextView tvHelpTile;
    @BindView(R.id.tv_introduce_help)
    TextView tvIntroduceHelp;
    @BindView(R.id.tv_train_tile)
    TextView tvTrainTile;
    @BindView(R.id.tv_introduce_train)
    TextView tvIntroduceTrain;
    @BindView(R.id.tv_education_tile)
    TextView tvEducationTile;
    @BindView(R.id.tv_introduce_education)
    TextView tvIntroduceEducation;
    @BindView(R.id.recycleview_comment)
    RecyclerView recycleviewComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_comment_title)
    LinearLayout llCommentTitle;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.recycleview_hiufu)
    RecyclerView recycleviewHiufu;
    @BindView(R.id.tv_wenda_num)
    TextView tvWendaNum;
    @BindView(R.id.ll_wenda_title)
    LinearLayout llWendaTitle;
    @BindView(R.id.ll_wenda_more)
    LinearLayout llWendaMore;
    @BindView(R.id.tag_title)
    TextView tagTitle;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rl_head_share)
    RelativeLayout rlShare;
    @BindView(R.id.iv_chat_new)
    ImageView ivChatNew;
    @BindView(R.id.tv_introduce_personal)
    TextView tvIntroducePersonal;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_please_degree)
    TextView tvPleaseDegree;
    @BindView(R.id.tv_help_index)
    TextView tvHelpIndex;
    @BindView(R.id.rl_chat_new)
    RelativeLayout rlChatNew;
    CounselorDetailNewRequest counselorDetailRequest;
    @BindView(R.id.tv_shujie_now)
    TextView tvShujieNow;
    @BindView(R.id.tv_shujie_unit)
    TextView tvShujieUnit;
    @BindView(R.id.tv_statue_divider)
    ImageView tvStatueDivider;
    @BindView(R.id.tv_statue_line)
    TextView tvStatueLine;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.ll_shujie_layout)
    LinearLayout llShujieLayout;
    @BindView(R.id.ll_ziliao_layout)
    LinearLayout llZiLiaoLayout;
    /**
     * Counselor id read from the "id" extra; every request and the share path are built from it.
     */
    private String counselorId = "";
    @BindView(R.id.tag_recycleview)
    RecyclerView tagRecycleview;
    BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    /**
     * Replaced by a fixed-size Arrays.asList view when skills arrive, so the list must not be
     * resized afterwards.
     */
    List<String> tagData = new ArrayList<>();
    private List<CommentRequest.CounselorCommentBean> commentData = new ArrayList<>();
    CounselorCommentAdapter commentAdapter;
    CounselorWendaAdapter wenDaAdapter;
    List<WenDaRequest.CounselorWenDaBean> wenDaData = new ArrayList<>();
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.rl_wenda_layout)
    RelativeLayout rlWendaLayout;
    private PlatformIntroDialog mPlatformIntroDialog;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    /**
     * Source of the order, read from the "order_from" extra; the value 1 switches the price line
     * to the weekly offer.
     */
    private int orderFrom = 0;
    private Activity mActivity;
    /**
     * Set by the remaining-time reply when the counselor has an active unlimited plan, which makes
     * the profile reply leave the price line alone.
     */
    private boolean isHaveBoundless = false;
    private CounselorGoldMedalDialog goldMedalDialog;
    private CounselorClassRuleDialog classRuleDialog;
    private ShareBottomDialog mShareBottomDialog;
    @BindView(R.id.rl_essay_layout)
    RelativeLayout rlEssayLayout;
    @BindView(R.id.recycleview_essay)
    RecyclerView recycleviewEssay;
    private List<EssayListBean> essayData = new ArrayList<>();
    private EssayMainAdapter essayAdapter;
    @BindView(R.id.rl_essay_more)
    RelativeLayout rlEssayMore;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    AnimationDrawable animation;
    private AnalysisOnlineDialog analysisOnlineDialog;
    private String onlinePhone;
    private SoulAlertDialog soulAlertDialog;
    /**
     * True from prepareAsync until the player reports prepared, completed or error; taps on the
     * voice row are ignored while it is set.
     */
    private boolean isAudioLoading = false;
    /**
     * Url of the last prepared clip; while it is empty, the next tap on the voice row prepares the
     * clip instead of toggling playback.
     */
    private String song = "";
    private IjkMediaPlayer mMediaPlayer;

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        // page_name and parameter are fields of the base activity; parameter keeps the value the
        // presenter returns for the profile request.
        page_name = "talent_info";
        mActivity = this;
        showLoading();
        mShareBottomDialog = new ShareBottomDialog(context);
        counselorId = getIntent().getStringExtra("id");
        // Request codes 0, 2, 4, 5, 6 and 7 are echoed back in resultSuccess, so each code here
        // must match its case there.
        parameter = getPresenter().getCounselorByIdNew(0, counselorId);
        orderFrom = getIntent().getIntExtra("order_from", 0);
        // The background of the voice icon must be an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) ivVoiceAnimation.getBackground();
        getPresenter().getCounselorStatueById(2, counselorId);
        // Page 1 of the Q&A list; the last argument is passed as an empty string.
        getPresenter().getCounselorWenDa(4, counselorId, 1, "");
        getPresenter().getCounselorComment(5, counselorId, 1);
        getPresenter().getTimeLeave(6, counselorId);
        // Page 1 of the essay list with a page size of "5"; at most three of these are shown.
        getPresenter().getEssayList(7, counselorId, 1, "5");
        // resultSuccess relies on the adapters built here and below, so its callbacks must not run
        // before this method returns.
        initAdapter();
        // Nested scrolling is turned off on the inner lists so that they scroll with the page
        // around them.
        recycleviewHiufu.setNestedScrollingEnabled(false);
        recycleviewComment.setNestedScrollingEnabled(false);
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("请切换到疏解师端操作！");
        starBarAdapter = new StarBarAdapter(stardata);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        starbarNum.setLayoutManager(manager);
        starbarNum.setAdapter(starBarAdapter);
        recycleviewEssay.setLayoutManager(new LinearLayoutManager(context));
        essayAdapter = new EssayMainAdapter(essayData, context);
        recycleviewEssay.setAdapter(essayAdapter);
        analysisOnlineDialog = new AnalysisOnlineDialog(context);
        // One player serves the whole screen; onDestroy releases it and sets the field to null.
        mMediaPlayer = new IjkMediaPlayer();
    }

    public static void launch(Context context, String id, int order_from) {
        // This overload opens NewCounselorGoldDetailActivity, not this class, and passes both the
        // id and the order source.
        Intent intent = new Intent(context, NewCounselorGoldDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_from", order_from);
        context.startActivity(intent);
    }

    public static void launch(Context context, String id) {
        // Opens this activity without "order_from", so orderFrom falls back to 0.
        Intent intent = new Intent(context, SelfMarkingGoldActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        // The adapter only holds the first two entries of wenDaData, so an adapter position is
        // also the right index into the full list.
        wenDaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                NewWenDaDetailActivity.launch(context, wenDaData.get(position).getQuestionId());
            }
        });
        // Positions match essayData for the same reason: the adapter shows a prefix of that list.
        essayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EssayDetailActivity.launch(context, "" + essayData.get(position).getArt_id());
            }
        });

        analysisOnlineDialog.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int type, String mString) {
                // Only type 1 carries a phone number; the number is stored before the CALL_PHONE
                // permission is requested.
                if (type == 1) {
                    onlinePhone = mString;
                    requsestPermission(Manifest.permission.CALL_PHONE);
                }
            }
        });
        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int type, Integer bean) {
                // Type 0 shares a mini-program card to the WEIXIN platform; every other type only
                // shows a warning and leaves the dialog open.
                if (type == 0) {
                    // Nothing can be shared before the profile has loaded, because the title and
                    // description come from userInfo.
                    if (userInfo == null) {
                        return;
                    }
                    UMMin umMin = new UMMin("http://resource.app.example/public/images/miniprogram/bannerShare.png");
                    UMImage image = new UMImage(context, "http://resource.app.example/public/images/miniprogram/bannerShare.png");
                    umMin.setThumb(image);
                    umMin.setTitle(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    umMin.setDescription(userInfo.getIntro());
                    // The path carries the counselor id plus isgolder=0 and isshared=1 as query
                    // parameters.
                    umMin.setPath("pages/index/introduce?userid=" + counselorId + "&isgolder=0&isshared=1");
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(shareListener).share();

                    // The dialog is dismissed only after the share has been started.
                    mShareBottomDialog.dismiss();
                } else {
                    UtilsSnack.getInstance(mActivity).showWaring("暂不支持朋友圈，敬请期待！");
                }
            }
        });
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int requestCode, Object data) {
        // Replies are matched by the request code given in initView; codes that have no case are
        // ignored.
        switch (requestCode) {
            case 0:
                // The loading indicator shown in initView is hidden as soon as the profile reply
                // arrives, even if it fails to parse or its code is not "002".
                hideLoading();
                counselorDetailRequest = UtilsGson.getModelfromJson((String) data, CounselorDetailNewRequest.class);
                // Only the code "002" counts as success here; any other code leaves every profile
                // view as the layout defined it.
                if (counselorDetailRequest != null && "002".equals(counselorDetailRequest.getCode())) {
                    userInfo = counselorDetailRequest.getData().getUser_info();
                    // The real photo is preferred, and the ordinary logo is used when real_logo is
                    // empty.
                    ImgUtils.showImgHead(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivUserHead);
                    tvRole.setText(userInfo.getUser_title());
                    tvName.setText(userInfo.getTrue_name());
                    tvHelpIndex.setText(UtilsFormat.valueFormat(userInfo.getHelp_index()));
                    tvAnswerNum.setText(userInfo.getAnswer_num());
                    tvPleaseDegree.setText(userInfo.getUser_satisfy());
                    if (!TextUtils.isEmpty(userInfo.getDes())) {
                        tvIntroducePersonal.setText(userInfo.getDes());
                    } else {
                        tvIntroducePersonal.setText("暂无");
                    }
                    // Must run after userInfo is assigned, because showExpandText reads it
                    // directly.
                    showExpandText();
                    // Tags are shown when there is skill text, a single skill included. An empty
                    // string hides the whole tag row and its title.
                    if (!TextUtils.isEmpty(userInfo.getSkill())) {
                        tagData = Arrays.asList(userInfo.getSkill()
                                .split(","));
                        tagAdapter.setNewData(tagData);
                        tagRecycleview.setVisibility(View.VISIBLE);
                        tagTitle.setVisibility(View.VISIBLE);
                    } else {
                        tagRecycleview.setVisibility(View.GONE);
                        tagTitle.setVisibility(View.GONE);
                    }
                    // The fourth service icon and its label are always made visible for this
                    // profile.
                    ivService3.setVisibility(View.VISIBLE);
                    tvService3.setVisibility(View.VISIBLE);

                    // The status views appear only when is_new_enter is exactly "1"; any other
                    // value, null included, hides them.
                    if ("1".equals(userInfo.getIs_new_enter())) {
                        tvStatueDivider.setVisibility(View.VISIBLE);
                        ivStatue.setVisibility(View.VISIBLE);
                        tvStatue.setVisibility(View.VISIBLE);
                    } else {
                        tvStatueDivider.setVisibility(View.GONE);
                        ivStatue.setVisibility(View.GONE);
                        tvStatue.setVisibility(View.GONE);
                    }
                    // Both 4 and 40 show the available label in green; 30 and 3 use orange; any
                    // code not listed shows the resting label on orange, while 0 shows it on red.
                    switch (userInfo.getCall_status()) {
                        case 0:
                            tvStatueLine.setText("休息中");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_red_round_24);
                            break;
                        case 4:
                            tvStatueLine.setText("可接单");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                            break;
                        case 30:
                            tvStatueLine.setText("可预约");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                            break;
                        case 3:
                            tvStatueLine.setText("疏解中");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                            break;
                        case 40:
                            tvStatueLine.setText("可接单");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                            break;
                        default:
                            tvStatueLine.setText("休息中");
                            tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                            break;
                    }
                    // Moves the introduce layout above its siblings again after this section's
                    // views have changed; the Q&A and review replies do the same.
                    llIntroduceLayout.bringToFront();
                    starBarAdapter.setNum(userInfo.getAbility_level());
                    // The class label is "S" followed by the raw level, so level 3 reads "S3" and
                    // also gives three stars.
                    tvClass.setText("S" + userInfo.getAbility_level());


                    // If the remaining-time reply has already marked an unlimited plan, the price
                    // line keeps that text; if this reply comes first, the later time reply
                    // overwrites it.
                    if (!isHaveBoundless) {
                        if (orderFrom == 1) {
                            // Order source 1 shows the weekly marketing price with a "/周" unit
                            // instead of the 15-minute fee.
                            tvShujieNow.setText("无限疏解 ¥" + userInfo.getMarketing_week());
                            tvShujieUnit.setText("/周");
                        } else {
                            // special_sale 0 shows the plain fee, 1 shows a discounted fee, and 3
                            // shows the first-order price; any other value leaves the price text
                            // unchanged.
                            if (userInfo.getSpecial_sale() == 0) {
                                tvShujieNow.setText("立即下单 ¥" + userInfo.getMediate_fee() + "/");
                                tvShujieUnit.setText("15分钟");
                            } else if (userInfo.getSpecial_sale() == 1) {
                                // The fee is run through UtilsMath.div against 100 divided by the
                                // configured special-sale value, both steps at scale 2, so the
                                // configured value sets the discount.
                                tvShujieNow.setText("立即下单 ¥" + UtilsMath.div(userInfo.getMediate_fee(),
                                        UtilsMath.div(100.0, Global.getSpecialConfigDao().getType_value(), 2), 2) + "/");
                                tvShujieUnit.setText("15分钟");
                            } else if (userInfo.getSpecial_sale() == 3) {
                                tvShujieNow.setText("立即下单 ¥" + UtilsPrice.getSaleFirstPrice(userInfo.getMediate_fee()) + "/");
                                tvShujieUnit.setText("15分钟");
                            }
                        }
                    }
                    // The voice row is shown only when a voice intro url exists, which also keeps
                    // playHttp from getting an empty url from the row.
                    if (TextUtils.isEmpty(userInfo.getVoice_intro())) {
                        rlVoice.setVisibility(View.GONE);
                    } else {
                        rlVoice.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 4:
                WenDaRequest wenDaRequest = UtilsGson.getModelfromJson(data.toString(), WenDaRequest.class);
                if (wenDaRequest != null) {
                    if ("002".equals(wenDaRequest.getCode())) {
                        // The total shown in brackets comes from the server and can be larger than
                        // the number of items listed below.
                        tvWendaNum.setText("（" + wenDaRequest.getTotal() + "条）");
                        wenDaData = wenDaRequest.getList();
                        // For example, 5 items show the first two plus the "more" link, 2 items
                        // show both without the link, and 0 items hide the whole Q&A block.
                        if (wenDaData.size() != 0 && wenDaData.size() <= 2) {
                            wenDaAdapter.setNewData(wenDaData);
                            llWendaMore.setVisibility(View.GONE);
                        } else if (wenDaData.size() > 2) {
                            llWendaMore.setVisibility(View.VISIBLE);
                            // subList is a view of wenDaData, so the item click handler can index
                            // either list.
                            wenDaAdapter.setNewData(wenDaData.subList(0, 2));
                        } else {
                            rlWendaLayout.setVisibility(View.GONE);
                        }
                    } else if ("005".equals(wenDaRequest.getCode())) {
                        rlWendaLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 5:
                CommentRequest commentRequest = UtilsGson.getModelfromJson(data.toString(), CommentRequest.class);
                if (commentRequest != null) {
                    if ("002".equals(commentRequest.getCode())) {
                        tvCommentNum.setText("（" + commentRequest.getTotal() + "条）");
                        commentData = commentRequest.getList();
                        // Same split as the Q&A list: one or two reviews are shown in full, more
                        // show the first two plus "more", and none hides the section.
                        if (commentData.size() != 0 && commentData.size() <= 2) {
                            commentAdapter.setNewData(commentData);
                            llCommentMore.setVisibility(View.GONE);
                        } else if (commentData.size() > 2) {
                            commentAdapter.setNewData(commentData.subList(0, 2));
                            llCommentMore.setVisibility(View.VISIBLE);
                        } else {
                            llCommentLayout.setVisibility(View.GONE);
                        }
                    } else if ("005".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 2:
                // The status reply is cast and checked, but the result is not used.
                UtilsGson.isSuccess((CounselorStatueRequest) data);
                break;
            case 6:
                OrderLeaveTimeRequest orderLeaveTimeRequest = UtilsGson.getModelfromJson((String) data, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(orderLeaveTimeRequest)) {
                    // Plan types 13 and 14 count as an active unlimited plan; this replaces the
                    // price line with the plan's expiry and hides the unit label.
                    if (orderLeaveTimeRequest.getData().getType() == 13 || orderLeaveTimeRequest.getData().getType() == 14) {
                        isHaveBoundless = true;
                        // getDimension already returns pixels, so the size is applied as
                        // COMPLEX_UNIT_PX to avoid scaling it a second time.
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                        tvShujieNow.setText("点击进行无限疏解\n有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()));
                        tvShujieUnit.setVisibility(View.GONE);
                    } else {
                        isHaveBoundless = false;
                        // Without an unlimited plan only the size and the unit label are restored;
                        // the price text stays whatever the profile reply wrote.
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                        tvShujieUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7:
                EssayListRequest essayListRequest = UtilsGson.getModelfromJson((String) data, EssayListRequest.class);
                if (UtilsGson.isSuccess(essayListRequest)) {
                    essayData = essayListRequest.getData().getInfo().getData();
                    // An empty list hides the essay block; for example, 4 essays show the first
                    // three and the "more" row, and 3 or fewer show all of them without it.
                    if (essayData.size() == 0) {
                        rlEssayLayout.setVisibility(View.GONE);
                    } else {
                        if (essayData.size() > 3) {
                            rlEssayMore.setVisibility(View.VISIBLE);
                            essayAdapter.setNewData(essayData.subList(0, 3));
                        } else {
                            rlEssayMore.setVisibility(View.GONE);
                            essayAdapter.setNewData(essayData);
                        }
                        // The block is made visible again explicitly, because the layout may start
                        // with it hidden.
                        rlEssayLayout.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public void onRetry() {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_self_gold_marking;
    }

    /**
     * Ids listed here that have no case below, such as the chat, refund and comment-title views,
     * reach the switch and do nothing.
     */
    @OnClick({R.id.head_back, R.id.rl_voice, R.id.rl_head_share, R.id.iv_intro_plate, R.id.rl_chat_new, R.id.rl_refund_money, R.id.iv_user_head, R.id.tv_push,
            R.id.ll_comment_title, R.id.ll_wenda_title, R.id.ll_comment_more, R.id.rl_essay_more, R.id.ll_wenda_more, R.id.iv_help
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.iv_intro_plate:
                // The platform intro dialog is created on first use and then reused.
                if (mPlatformIntroDialog == null) {
                    mPlatformIntroDialog = new PlatformIntroDialog(context);
                }
                mPlatformIntroDialog.show();
                break;
            case R.id.iv_user_head:
                // The avatar opens the full image only after the profile has loaded, using the
                // real_log_base url.
                if (userInfo != null) {
                    outLog();
                    ImgShowActivity.launch(this, userInfo.getReal_log_base());
                }
                break;
            case R.id.rl_head_share:
                // Guards against opening the share sheet a second time while it is already
                // showing.
                if (mShareBottomDialog.isShowing()) {
                    return;
                }
                mShareBottomDialog.show();
                break;
            case R.id.rl_voice:
                // Taps are dropped while a clip is being prepared, so the player is not reset in
                // the middle of prepareAsync.
                if (isAudioLoading) {
                    return;
                }
                playHttp(userInfo.getVoice_intro(), animation);
                break;


        }
    }

    private void initAdapter() {
        // Each skill string becomes one orange tag; the grid below lays them out four per row.
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_skill_key_36, tagData) {
            @Override
            protected void convert(BaseViewHolder viewHolder, String skillBean) {
                viewHolder.setText(R.id.tv_item_name, skillBean);
                viewHolder.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.colorOrange2));
                viewHolder.setBackgroundRes(R.id.tv_item_name, R.drawable.bg_key_orange2_13);
            }
        };
        tagRecycleview.setLayoutManager(new GridLayoutManager(context, 4));
        tagRecycleview.setAdapter(tagAdapter);

        // Both adapters start with the current empty lists; the replies later swap in data through
        // setNewData.
        commentAdapter = new CounselorCommentAdapter(commentData, context);
        recycleviewComment.setLayoutManager(new LinearLayoutManager(context));
        recycleviewComment.setAdapter(commentAdapter);


        wenDaAdapter = new CounselorWendaAdapter(wenDaData, context, R.layout.item_wenda_new_counselor_layot);
        // The Q&A adapter is switched to its setContentMax mode with true before it is attached.
        wenDaAdapter.setContentMax(true);
        recycleviewHiufu.setLayoutManager(new LinearLayoutManager(context));
        recycleviewHiufu.setAdapter(wenDaAdapter);
    }

    /**
     * 显示出来
     */
    private void showExpandText() {
        // Makes the skill, help-time and training rows visible before filling them, and uses the
        // placeholder text for each field that is empty.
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

        // The help line needs a total; with an end time the date is shown, and without one the
        // text says up to now.
        if (!TextUtils.isEmpty(userInfo.getUser_help_total())) {
            if (!TextUtils.isEmpty(userInfo.getUser_help_end())) {
                // The end time is first parsed alone so that a value that is not a number shows
                // the placeholder instead of throwing in the date format below.
                try {
                    Long.valueOf(userInfo.getUser_help_end());
                } catch (Exception e) {
                    tvIntroduceHelp.setText("暂无");
                    // This early return also skips the education and training steps further down,
                    // so those views keep their earlier text.
                    return;
                }
                tvIntroduceHelp.setText("截止到" + UtilsDate.getDatePhp(Long.valueOf(userInfo.getUser_help_end())) + ", 时长为" + userInfo.getUser_help_total() + "小时");
            } else {
                tvIntroduceHelp.setText("截止到目前" + ", 时长为" + userInfo.getUser_help_total() + "小时");
            }
        } else {
            tvIntroduceHelp.setText("暂无");
        }
        tvEducationTile.setVisibility(View.VISIBLE);
        tvIntroduceEducation.setVisibility(View.VISIBLE);
        // Codes 0 to 6 map to education labels; any other code leaves the education text
        // unchanged.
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

        if (userInfo.getTrain_list() == null || userInfo.getTrain_list().size() == 0) {
            tvIntroduceTrain.setText("暂无");
        } else {
            // Each training entry adds one line of start date, end date and name; a bad timestamp
            // in any entry replaces the whole list with the placeholder.
            try {
                int trainLength = userInfo.getTrain_list().size();
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < trainLength; i++) {
                    CounselorDetailNewRequest.DataBean.UserInfoBean.TrainListBean trainListBean = userInfo.getTrain_list().get(i);
                    stringBuffer.append(UtilsDate.getDatePhp(Long.valueOf(trainListBean.getStart_time())) + "-"
                            + UtilsDate.getDatePhp(Long.valueOf(trainListBean.getEnd_time())) + "  " +
                            trainListBean.getTrain_name() + "\n");
                }
                tvIntroduceTrain.setText(stringBuffer.toString());
            } catch (Exception e) {
                e.printStackTrace();
                tvIntroduceTrain.setText("暂无");
            }
        }


    }


    /**
     * 网络歌曲
     */
    private void playHttp(final String url, final AnimationDrawable animation) {

        // An empty url does nothing; the first tap prepares the clip, and later taps pause or
        // resume the clip that is already prepared.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (TextUtils.isEmpty(song)) {
            play(url, animation);
        } else {
            // The animation is switched from the state before toggle, so a playing clip stops its
            // animation and a paused clip starts it.
            if (mMediaPlayer.isPlaying()) {
                animation.stop();
            } else {
                animation.start();
            }
            toggle();
        }
    }

    /**
     * 播放音乐
     */
    public void play(String url, AnimationDrawable animation) {
        // Does nothing once onDestroy has released the player, or when the url is empty.
        if (mMediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        try {
            // reset puts the player back to its idle state so that a new data source can be set
            // even if a clip was already loaded.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            showLoading();
            isAudioLoading = true;
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // song is set only when preparation succeeds, so after an error the next tap
                    // tries to prepare the clip again.
                    song = url;
                    hideLoading();
                    mMediaPlayer.start();
                    // On success the status label changes to a playing text and the voice icon
                    // starts animating.
                    tvStatue.setText("播放中");
                    animation.start();
                    isAudioLoading = false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    hideLoading();
                    // At the end of the clip the animation stops; song stays set, so the next tap
                    // goes through toggle instead of preparing again.
                    animation.stop();
                    isAudioLoading = false;
                }
            });
            mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    hideLoading();
                    isAudioLoading = false;
                    // Returning true marks the error as handled; the animation is not touched
                    // here.
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // If setting the source or preparing throws, the loading indicator is hidden and the
            // exception message is shown.
            hideLoading();
            UtilsSnack.getInstance(mActivity).showError(e.getMessage());
        }


    }

    /**
     * 停止音乐
     */
    public void stop() {
        // Stops playback only while the clip is playing; nothing is done after the player has been
        // released.
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }

    }

    /**
     * 暂停音乐
     */
    public void pause() {
        // Pauses only a clip that is playing, so calling it while paused or idle does nothing.
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 暂停或播放音乐
     */
    public void toggle() {
        // Flips between pause and start based on isPlaying; playHttp calls it once a clip has been
        // prepared.
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * Passed to every share started from the share dialog; only the error callback does anything.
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

            // Shows the share error to the user and also writes its message to the log.
            UtilsSnack.getInstance(mActivity).showError(t.getMessage());
            Log.e("why","t.getMessage()="+t.getMessage());
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped if it is playing, then released and set to null, so later calls to
        // play, stop, pause or toggle return early.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Resets the shared content held by Global to an empty string when this screen is
        // destroyed.
        Global.setRepContent("");
    }
}
