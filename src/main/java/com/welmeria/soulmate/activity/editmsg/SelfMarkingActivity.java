/*
 * Shows one counselor's profile page: avatar, status, rating, price, introduction, skill tags,
 * comments, Q&A and essays, plus a voice intro that can be played. initView fires six presenter
 * requests, each with an integer tag (0, 2, 4, 5, 6, 7). Their answers come back through
 * resultSuccess, which switches on the tag and fills the matching section. Two pieces of state
 * link those answers: userInfo, set by tag 0 and read by sharing, the avatar viewer, the voice
 * button and showExpandText; and isHaveBoundless, set by tag 6 and checked when tag 0 writes the
 * price. The voice intro runs through one IjkMediaPlayer. The field song records whether a clip
 * has been prepared, so later taps pause or resume the clip instead of loading it again. onDestroy
 * releases the player.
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

/**
 * Acts as its own IView, so ConversationPresenter reports every request result back to this
 * activity through resultSuccess.
 */
public class SelfMarkingActivity extends BaseScreenAllActivity<IView<Object>, ConversationPresenter> implements IView<Object> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.iv_statue)
    TextView ivStatue;
    @BindView(R.id.tv_statue_line)
    TextView tvStatueLine;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_statue_divider)
    ImageView tvStatueDivider;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_shujie_unit)
    TextView tvShujieUnit;
    @BindView(R.id.tv_shujie_now)
    TextView tvShujieNow;
    @BindView(R.id.ll_shujie_layout)
    LinearLayout llShujieLayout;
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.tv_help_index)
    TextView tvHelpIndex;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_please_degree)
    TextView tvPleaseDegree;
    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;
    @BindView(R.id.iv_service0)
    ImageView ivService0;
    @BindView(R.id.iv_service1)
    ImageView ivService1;
    @BindView(R.id.iv_service2)
    ImageView ivService2;
    @BindView(R.id.iv_service3)
    ImageView ivService3;
    @BindView(R.id.tv_service0)
    TextView tvService0;
    @BindView(R.id.tv_service1)
    TextView tvService1;
    @BindView(R.id.tv_service2)
    TextView tvService2;
    @BindView(R.id.tv_service3)
    TextView tvService3;
    @BindView(R.id.ll_ziliao_layout)
    LinearLayout llZiLiaoLayout;
    @BindView(R.id.starbar_num_recycle)
    RecyclerView starbarNum;
    @BindView(R.id.tv_introduce_personal)
    TextView tvIntroducePersonal;
    @BindView(R.id.tv_skill_tile)
    TextView tvSkillTile;
    @BindView(R.id.iv_introduce_divider)
    ImageView ivIntroduceDivider;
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
    @BindView(R.id.tag_title)
    TextView tagTitle;
    @BindView(R.id.tag_recycleview)
    RecyclerView tagRecycleview;
    @BindView(R.id.ll_comment_title)
    LinearLayout llCommentTitle;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.recycleview_comment)
    RecyclerView recycleviewComment;
    @BindView(R.id.tv_wenda_num)
    TextView tvWendaNum;
    @BindView(R.id.rl_wenda_layout)
    RelativeLayout rlWendaLayout;
    @BindView(R.id.recycleview_hiufu)
    RecyclerView recycleviewHiufu;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.ll_wenda_more)
    LinearLayout llWendaMore;
    @BindView(R.id.rl_essay_layout)
    RelativeLayout rlEssayLayout;
    @BindView(R.id.rl_essay_more)
    RelativeLayout rlEssayMore;
    @BindView(R.id.recycleview_essay)
    RecyclerView recycleviewEssay;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.ll_wenda_title)
    LinearLayout llWendaTitle;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_chat_new)
    RelativeLayout rlChatNew;
    @BindView(R.id.iv_chat_new)
    ImageView ivChatNew;
    @BindView(R.id.rl_head_share)
    RelativeLayout rlShare;

    private StarBarAdapter starBarAdapter;
    /**
     * Backing list handed to StarBarAdapter. The shown code never fills it; the rating is pushed
     * through setNum instead.
     */
    private List<Integer> stardata = new ArrayList<>();
    /**
     * Null until the tag 0 response arrives with code "002". Every handler that reads it runs
     * after that point, or checks it first, as sharing and the avatar tap do.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    /**
     * Taken from the "id" extra and sent with every presenter request, and also placed in the
     * share path.
     */
    private String counselorId = "";
    BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    /**
     * Replaced with a fixed-size list once skills arrive. The adapter keeps the empty list it was
     * built with until setNewData is called.
     */
    List<String> tagData = new ArrayList<>();
    private AnalysisOnlineDialog analysisOnlineDialog;
    private SoulAlertDialog soulAlertDialog;
    private ShareBottomDialog mShareBottomDialog;
    private PlatformIntroDialog mPlatformIntroDialog;
    private Activity mActivity;//Activity对象
    /**
     * Number handed back by the online dialog. It is kept here before the CALL_PHONE permission is
     * requested.
     */
    private String onlinePhone;
    private CounselorClassRuleDialog classRuleDialog;
    private CounselorGoldMedalDialog goldMedalDialog;
    CounselorCommentAdapter commentAdapter;
    /**
     * Replaced with the server list on each tag 5 success. The adapter gets either the whole list
     * or its first two entries.
     */
    private List<CommentRequest.CounselorCommentBean> commentData = new ArrayList<>();
    /**
     * Replaced on each tag 4 success. The item click indexes into this full list; that works
     * because the adapter shows only its leading entries, so positions match.
     */
    List<WenDaRequest.CounselorWenDaBean> wenDaData = new ArrayList<>();

    @BindView(R.id.iv_voice_animation)
    ImageView ivVoiceAnimation;
    /**
     * Background of ivVoiceAnimation. The layout must give that view an AnimationDrawable
     * background, or the cast in initView throws.
     */
    AnimationDrawable animation;
    CounselorWendaAdapter wenDaAdapter;

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    CounselorDetailNewRequest counselorDetailRequest;
    private int orderFrom = 0;//等于1时显示无限疏解周价
    private boolean isHaveBoundless = false; //是否有无限倾述权限

    /**
     * Full essay list from the last tag 7 success. Clicks index into it, and the adapter shows at
     * most its first three items.
     */
    private List<EssayListBean> essayData = new ArrayList<>();
    private EssayMainAdapter essayAdapter;


    @Override
    public void initView() {
        page_name = "talent_info";
        mActivity = this;
        // The loading indicator shown here is hidden when the tag 0 result arrives.
        showLoading();
        mShareBottomDialog = new ShareBottomDialog(context);
        counselorId = getIntent().getStringExtra("id");
        // Tag 0 asks for the profile. Each tag from here on picks the case that handles the answer
        // in resultSuccess: 2 status, 4 Q&A, 5 comments, 6 unlimited-plan status, 7 essays.
        parameter = getPresenter().getCounselorByIdNew(0, counselorId);
        // Missing extra gives 0, the normal per-15-minute price. launch never sets it.
        orderFrom = getIntent().getIntExtra("order_from", 0);
        // Must run after the views are bound. A background that is not an AnimationDrawable throws
        // here.
        animation = (AnimationDrawable) ivVoiceAnimation.getBackground();
        getPresenter().getCounselorStatueById(0 + 2, counselorId);
        getPresenter().getCounselorWenDa(0 + 4, counselorId, 1, "");
        getPresenter().getCounselorComment(0 + 5, counselorId, 1);
        getPresenter().getTimeLeave(0 + 6, counselorId);
        // Essays are fetched as page 1, with "5" passed along in the request.
        getPresenter().getEssayList(0 + 7, counselorId, 1, "5");

        // Creates the tag, comment and Q&A adapters. initListener attaches click listeners to
        // wenDaAdapter and essayAdapter, so it needs initView to have run first.
        initAdapter();
        // Turns off nested scrolling on these lists, so they scroll with the page around them and
        // do not handle flings on their own.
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
        // The player is created last. play, stop, pause and toggle all return early while it is
        // null, which is true again after onDestroy.
        mMediaPlayer = new IjkMediaPlayer();
    }

    /**
     * Starts the page with only the counselor id. orderFrom stays 0, so the regular price is
     * shown.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, SelfMarkingActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void initListener() {
        super.initListener();
        wenDaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                outLog();
                // Position indexes wenDaData, the full list. The adapter shows its first two
                // entries, so the index points at the same item.
                NewWenDaDetailActivity.launch(context, wenDaData.get(position).getQuestionId());
            }
        });

        essayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                EssayDetailActivity.launch(context, essayData.get(position).getArt_id() + "");
            }
        });
        //拨打电话动态权限获取回调
        analysisOnlineDialog.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int type, String data) {
                if (type == 1) {
                    onlinePhone = data;
                    requsestPermission(Manifest.permission.CALL_PHONE);
                }
            }
        });

        //分享功能点击回调
        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int type, Integer data) {
                if (type == 0) {
                    // Until the profile has loaded there is nothing to share; the tap is ignored
                    // and the dialog stays open.
                    if (userInfo == null) {
                        return;
                    }
                    UMMin umMin = new UMMin("http://resource.app.example/public/images/miniprogram/bannerShare.png");
                    umMin.setThumb(new UMImage(context, "http://resource.app.example/public/images/miniprogram/bannerShare.png"));
                    // Title comes from showChoice over the real name and the user name. The
                    // description is the user's intro.
                    umMin.setTitle(UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name()));
                    umMin.setDescription(userInfo.getIntro());
                    // Mini-program path carries the counselor id, so the shared card opens this
                    // counselor.
                    umMin.setPath("pages/index/introduce?userid=" + counselorId + "&isgolder=0&isshared=1");
                    umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
                    new ShareAction(mActivity).setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umMin)
                            .setCallback(shareListener).share();
                    // Closed only after a share has started. The warning branch leaves the dialog
                    // open.
                    mShareBottomDialog.dismiss();
                } else {
                    UtilsSnack.getInstance(mActivity).showWaring("暂不支持朋友圈，敬请期待！");
                }
            }
        });
    }

    /**
     * Only errors are reported, as a snackbar plus a log line. Start, result and cancel are
     * silent.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override

        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            UtilsSnack.getInstance(mActivity).showError(t.getMessage());
            Log.e("why", "t.getMessage()=" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int tag, Object object) {
        CommentRequest commentRequest;
        WenDaRequest wenDaRequest;
        OrderLeaveTimeRequest leaveTimeRequest;
        switch (tag) {
            case 0://疏解师信息
                // Hidden before parsing, so a null parse or a code other than "002" still clears
                // the indicator but leaves the section unchanged.
                hideLoading();
                counselorDetailRequest = UtilsGson.getModelfromJson((String) object, CounselorDetailNewRequest.class);
                if (counselorDetailRequest != null) {
                    if ("002".equals(counselorDetailRequest.getCode())) {
                        userInfo = counselorDetailRequest.getData().getUser_info();
                        // Real_logo is preferred, with logo as the fallback when it is empty.
                        ImgUtils.showImgHead(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivUserHead);
                        tvRole.setText(userInfo.getUser_title());//疏解师头衔称号
                        tvName.setText(userInfo.getTrue_name());
                        tvHelpIndex.setText(UtilsFormat.valueFormat(userInfo.getHelp_index()));
                        tvAnswerNum.setText(userInfo.getAnswer_num());
                        tvPleaseDegree.setText(userInfo.getUser_satisfy());
                        if (!TextUtils.isEmpty(userInfo.getDes())) {
                            tvIntroducePersonal.setText(userInfo.getDes());
                        } else {
                            tvIntroducePersonal.setText("暂无");
                        }
                        // Reads userInfo, so it must come after userInfo is assigned above.
                        showExpandText();
                        // Tags are shown when there is skill text. "a,b" gives two tags, a single
                        // skill "a" one; an empty string hides the whole tag block.
                        // Arrays.asList returns a fixed-size list backed by the split array.
                        if (!TextUtils.isEmpty(userInfo.getSkill())) {
                            tagData = Arrays.asList(userInfo.getSkill().split(","));
                            tagAdapter.setNewData(tagData);
                            tagRecycleview.setVisibility(View.VISIBLE);
                            tagTitle.setVisibility(View.VISIBLE);
                        } else {
                            tagRecycleview.setVisibility(View.GONE);
                            tagTitle.setVisibility(View.GONE);
                        }
                        ivService3.setVisibility(View.VISIBLE);
                        tvService3.setVisibility(View.VISIBLE);
                        // Only for "1" are the divider, the status label and the status text
                        // shown. Any other value, null included, hides all three.
                        if ("1".equals(userInfo.getIs_new_enter())) {
                            tvStatueDivider.setVisibility(View.VISIBLE);
                            ivStatue.setVisibility(View.VISIBLE);
                            tvStatue.setVisibility(View.VISIBLE);
                        } else {
                            tvStatueDivider.setVisibility(View.GONE);
                            ivStatue.setVisibility(View.GONE);
                            tvStatue.setVisibility(View.GONE);
                        }
                        int callStatus = counselorDetailRequest.getData().getUser_info().getCall_status();
                        // Maps the call status to a label and a colour. 0 gives red "resting"; 3
                        // gives orange "in session"; 4 and 40 give green "accepting"; 30 gives
                        // orange "bookable"; every other value, such as 5, 10 or 20, gives orange
                        // "resting".
                        switch (callStatus) {
                            case 0:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_red_round_24);
                                break;
                            case 10:
                            case 20:
                            case 5:
                            default:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 3:
                                tvStatueLine.setText("疏解中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 4:
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                            case 30:
                                tvStatueLine.setText("可预约");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 40:
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                        }
                        // Raises the introduction block above its siblings in the parent's drawing
                        // order. Each list case repeats this after changing visibility.
                        llIntroduceLayout.bringToFront();

                        starBarAdapter.setNum(userInfo.getAbility_level());
                        // Level 3, for example, draws three as the star count and shows "S3".
                        tvClass.setText("S" + userInfo.getAbility_level());
                        // The price text is skipped once tag 6 has granted the unlimited plan, so
                        // its "tap to start unlimited" text is not overwritten. If tag 0 arrives
                        // first, tag 6 overwrites this price text later.
                        if (!isHaveBoundless) {
                            if (orderFrom == 1) {
                                tvShujieNow.setText("无限疏解 ¥" + userInfo.getMarketing_week());
                                tvShujieUnit.setText("/周");
                            } else {
                                // Special_sale 0 shows the plain fee. 1 shows the discounted fee
                                // and 3 the first-order price. Any other value leaves the text
                                // from the layout.
                                if (userInfo.getSpecial_sale() == 0) {
                                    tvShujieNow.setText("立即下单 ¥" + userInfo.getMediate_fee() + "/");
                                    tvShujieUnit.setText("15分钟");
                                } else if (userInfo.getSpecial_sale() == 1) { //专属特惠
                                    // The fee is divided by 100 / type_value, each division to two
                                    // places. If UtilsMath.div divides as its name reads, fee 50
                                    // with type value 80 gives 100 / 80 = 1.25, then 50 / 1.25 =
                                    // 40.
                                    tvShujieNow.setText("立即下单 ¥" + (UtilsMath.div(userInfo.getMediate_fee(), UtilsMath.div(100.0, Global.getSpecialConfigDao().getType_value(), 2), 2)) + "/");
                                    tvShujieUnit.setText("15分钟");
                                } else if (userInfo.getSpecial_sale() == 3) {
                                    tvShujieNow.setText("立即下单 ¥" + UtilsPrice.getSaleFirstPrice(userInfo.getMediate_fee()) + "/");
                                    tvShujieUnit.setText("15分钟");
                                }
                            }
                        }

                        // The voice button appears only when there is an intro clip URL. This is
                        // also what keeps the click handler's userInfo read behind a loaded
                        // profile.
                        if (TextUtils.isEmpty(userInfo.getVoice_intro())) {
                            rlVoice.setVisibility(View.GONE);
                        } else {
                            rlVoice.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;


            case 2://疏解师状态
                // The status response is only checked for success; nothing on screen changes.
                UtilsGson.isSuccess((CounselorStatueRequest) object);
                break;
            case 4://问答
                wenDaRequest = UtilsGson.getModelfromJson(object.toString(), WenDaRequest.class);
                if (wenDaRequest != null) {
                    if ("002".equals(wenDaRequest.getCode())) {
                        // Total comes from the server, so it can exceed the number of rows shown.
                        tvWendaNum.setText("（" + wenDaRequest.getTotal() + "条）");
                        wenDaData = wenDaRequest.getList();
                        // 0 items hides the whole Q&A block. 1 or 2 items are all shown with
                        // "more" hidden. Above 2, for example 5, the first two are shown
                        // (subList(0, 2)) and "more" appears.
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
            case 5://评论
                commentRequest = UtilsGson.getModelfromJson(object.toString(), CommentRequest.class);
                if (commentRequest != null) {
                    if ("002".equals(commentRequest.getCode())) {
                        tvCommentNum.setText("（" + commentRequest.getTotal() + "条）");
                        commentData = commentRequest.getList();
                        // Same rule as Q&A: 0 hides the section, 1–2 are shown in full, and above
                        // 2 shows the first two with "more". Code "005" below also hides it.
                        if (commentData.size() == 0 || commentData.size() > 2) {
                            if (commentData.size() > 2) {
                                commentAdapter.setNewData(commentData.subList(0, 2));
                                llCommentMore.setVisibility(View.VISIBLE);
                            } else {
                                llCommentLayout.setVisibility(View.GONE);
                            }
                        } else {
                            commentAdapter.setNewData(commentData);
                            llCommentMore.setVisibility(View.GONE);

                        }
                    } else if ("005".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;

            case 6://无限疏解状态
                leaveTimeRequest = UtilsGson.getModelfromJson((String) object, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(leaveTimeRequest)) {
                    // Types 13 and 14 mean an unlimited plan is active. The price line becomes a
                    // smaller two-line prompt ending in the formatted end time, and the unit is
                    // hidden.
                    if (leaveTimeRequest.getData().getType() == 13 || leaveTimeRequest.getData().getType() == 14) {
                        isHaveBoundless = true;
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                        tvShujieNow.setText("点击进行无限疏解\n有效期至" + UtilsDate.getDateMinutePhp(leaveTimeRequest.getData().getEnd_time()));
                        tvShujieUnit.setVisibility(View.GONE);
                    } else {
                        // Any other type restores the larger price text size and the unit. The
                        // price text itself comes from tag 0.
                        isHaveBoundless = false;
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                        tvShujieUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;

            case 7://作品集
                EssayListRequest request = UtilsGson.getModelfromJson((String) object, EssayListRequest.class);
                if (UtilsGson.isSuccess(request)) {
                    // Essays use a limit of three rather than two. 0 hides the block; 1–3 show all
                    // with "more" hidden; 4 or more show the first three with "more" visible.
                    essayData = request.getData().getInfo().getData();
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
    public void onRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and connects the @OnClick handler for this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_self_marking;
    }


    @OnClick({2131296804, 2131297086, 2131297151, 2131297268, 2131298567, 2131297629, 2131297009, 2131297148,
            2131297650, 2131297622, 2131297649, 2131297734, 2131297654, 2131297013})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.rl_voice://播放声频
                // Taps are ignored while a clip is preparing, so a second prepareAsync cannot
                // start over the first.
                if (isAudioLoading) {
                    return;
                }
                playHttp(userInfo.getVoice_intro(), animation);
                break;
            case R.id.rl_head_share:

                // Prevents the share dialog being shown again while it is already open.
                if (mShareBottomDialog.isShowing()) {
                    return;
                }
                mShareBottomDialog.show();
                break;
            case R.id.iv_intro_plate:

                // The intro dialog is created on first tap and reused afterwards.
                if (mPlatformIntroDialog == null) {
                    mPlatformIntroDialog = new PlatformIntroDialog(context);
                }
                mPlatformIntroDialog.show();

                break;
            case R.id.iv_user_head://展示头像
                // Ignored until the profile has loaded. The full-size viewer opens with
                // real_log_base.
                if (userInfo != null) {
                    outLog();
                    ImgShowActivity.launch(mActivity, userInfo.getReal_log_base());
                }
                break;

        }
    }

    private void initAdapter() {
        // Skill tags are all drawn in orange on a rounded orange background, four to a row from
        // the grid below.
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_skill_key_36, tagData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_name, item);
                helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.colorOrange2));
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.bg_key_orange2_13);
            }
        };

        tagRecycleview.setLayoutManager(new GridLayoutManager(context, 4));
        tagRecycleview.setAdapter(tagAdapter);
        commentAdapter = new CounselorCommentAdapter(commentData, context);
        recycleviewComment.setLayoutManager(new LinearLayoutManager(context));
        recycleviewComment.setAdapter(commentAdapter);
        wenDaAdapter = new CounselorWendaAdapter(wenDaData, context,R.layout.item_wenda_new_counselor_layot);
        // Q&A rows use a dedicated item layout, with setContentMax turned on.
        wenDaAdapter.setContentMax(true);
        recycleviewHiufu.setLayoutManager(new LinearLayoutManager(context));
        recycleviewHiufu.setAdapter(wenDaAdapter);
    }


    /**
     * Fills the skill, help-hours, education and training rows from userInfo. It needs userInfo to
     * be non-null.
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
        // With total 120 and a numeric end time, the text reads "as of <date>, 120 hours". With no
        // end time it reads "as of now, 120 hours". An empty total gives "none".
        if (!TextUtils.isEmpty(userInfo.getUser_help_total())) {
            if (!TextUtils.isEmpty(userInfo.getUser_help_end())) {//已经有截止时间
                // 截止时间不是数字时不再继续填充后面的资料
                try {
                    // Parsed once only to test that it is a number. Failure returns from the
                    // method, so the education and training rows are not filled after this point.
                    Long.valueOf(userInfo.getUser_help_end());
                } catch (Exception e) {
                    tvIntroduceHelp.setText("暂无");
                    return;
                }
                tvIntroduceHelp.setText("截止到" + UtilsDate.getDatePhp(Long.valueOf(userInfo.getUser_help_end()).longValue()) + ", 时长为" + userInfo.getUser_help_total() + "小时");
            } else {//无截止时间
                tvIntroduceHelp.setText("截止到目前, 时长为" + userInfo.getUser_help_total() + "小时");
            }
        } else {
            tvIntroduceHelp.setText("暂无");
        }
        tvEducationTile.setVisibility(View.VISIBLE);
        tvIntroduceEducation.setVisibility(View.VISIBLE);
        // Codes 0–6 map to the labels below. Any other code leaves the text from the layout.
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
        // A null or empty list gives "none".
        if (userInfo.getTrain_list() == null || userInfo.getTrain_list().size() == 0) {
            tvIntroduceTrain.setText("暂无");
        } else {
            try {
                int size = userInfo.getTrain_list().size();
                StringBuffer train = new StringBuffer();
                for (int i = 0; i < size; i++) {
                    CounselorDetailNewRequest.DataBean.UserInfoBean.TrainListBean trainListBean = userInfo.getTrain_list().get(i);
                    // Each course adds one line, "start-end  name". A start or end that is not
                    // numeric throws and replaces the whole text with "none".
                    train.append(UtilsDate.getDatePhp(Long.valueOf(trainListBean.getStart_time()).longValue()) + "-" +
                            UtilsDate.getDatePhp(Long.valueOf(trainListBean.getEnd_time()).longValue()) + "  " + trainListBean.getTrain_name() + "\n");
                }
                tvIntroduceTrain.setText(train.toString());
            } catch (Exception e) {
                tvIntroduceTrain.setText("暂无");
                e.printStackTrace();
            }
        }
    }

    /**
     * URL of the clip that last finished preparing. An empty value means nothing is loaded yet, so
     * the next tap prepares the clip instead of toggling.
     */
    private String song = "";

    /**
     * 播放声频
     *
     * @param params
     * @param animation
     */
    private void playHttp(String params, AnimationDrawable animation) {
        // Picks between loading and toggling. The first tap, or any tap after a failed
        // preparation, calls play. Later taps flip the animation to match, then pause or resume
        // through toggle.
        if (TextUtils.isEmpty(params)) return;
        if (TextUtils.isEmpty(song)) {
            play(params, animation);
        } else {
            if (mMediaPlayer.isPlaying()) {
                animation.stop();
            } else {
                animation.start();
            }
            toggle();
        }
    }

    private IjkMediaPlayer mMediaPlayer;


    public void play(final String url, final AnimationDrawable animation) {
        if (mMediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // Reset brings the player back to its idle state, which setDataSource needs, whether
            // or not a clip was loaded before. prepareAsync returns at once, and the listeners
            // below handle the rest.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
            showLoading();
            // Cleared when preparation finishes or fails, or playback completes. While it is true,
            // the voice button does nothing.
            isAudioLoading = true;
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // Song is set only on success, so a failed preparation leaves it empty and the
                    // next tap tries play again.
                    song = url;

                    hideLoading();
                    mMediaPlayer.start();
                    // The same tvStatue view that shows the new-member status now reads "playing".
                    tvStatue.setText("播放中");
                    animation.start();
                    isAudioLoading = false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    hideLoading();
                    animation.stop();
                    isAudioLoading = false;
                }
            });
            mMediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    hideLoading();
                    isAudioLoading = false;
                    // Returning true marks the error as handled by this listener. The flag is
                    // cleared so the button works again, while song stays empty.
                    return true;
                }
            });
        } catch (Exception e) {
            // A setDataSource or prepare failure lands here. The snackbar shows the exception
            // message.
            e.printStackTrace();
            hideLoading();
            UtilsSnack.getInstance(mActivity).showError(e.getMessage());
        }
    }


    /**
     * Set true in play and cleared by the prepared, completion and error listeners. Only the voice
     * button reads it.
     */
    private boolean isAudioLoading = false;

    /**
     * Stops only a clip that is playing. A prepared but paused clip is left as is.
     */
    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    /**
     * Pauses only while playing, so calling it on an idle or paused player does nothing.
     */
    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Switches between pause and start from the player's current state. playHttp updates the
     * animation just before calling it.
     */
    public void toggle() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any playback, then releases the player and nulls the reference, so the other
        // player methods return early from then on.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Clears shared content held in Global when the page closes.
        Global.setRepContent("");
    }

}
