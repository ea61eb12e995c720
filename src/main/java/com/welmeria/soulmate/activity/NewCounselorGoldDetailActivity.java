/*
 * Shows one counselor's profile page. When the view is set up it sends several presenter requests,
 * each tagged with a small integer type id. resultSuccess routes each reply by that id to fill the
 * header, status badge, introduction, skill tags, Q&A, comments, essays and order button. The
 * profile reply (type 0) and the remaining-time reply (type 6) share the isHaveBoundless flag and
 * the order button text, so the button's final state depends on which reply arrives last. userInfo
 * is set only by a successful profile reply, and the share, chat, order and avatar actions return
 * early until it exists.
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
import com.welmeria.soulmate.adapter.EssayMainAdapter;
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
import com.welmeria.soulmate.view.dialog.CounselorGoldMedalDialog;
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
 * Activity whose views are bound through ButterKnife in onCreate. It acts as its own IView, so
 * ConversationPresenter reports each result back into resultSuccess with the type id given when
 * the request was sent.
 */
public class NewCounselorGoldDetailActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_service0)
    ImageView ivService0;
    @BindView(R.id.tv_service0)
    TextView tvService0;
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
    @BindView(R.id.ll_service_layout)
    LinearLayout llServiceLayout;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_name_layout)
    LinearLayout llNameLayout;
    @BindView(R.id.starbar_num_recycle)
    RecyclerView starbarNum;
    @BindView(R.id.tv_help_index)
    TextView tvHelpIndex;
    @BindView(R.id.tv_answer_num)
    TextView tvAnswerNum;
    @BindView(R.id.tv_please_degree)
    TextView tvPleaseDegree;
    @BindView(R.id.tag_title)
    TextView tagTitle;
    @BindView(R.id.tag_recycleview)
    RecyclerView tagRecycleview;
    @BindView(R.id.iv_statue)
    TextView ivStatue;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_statue_line)
    TextView tvStatueLine;
    @BindView(R.id.tv_statue_divider)
    ImageView tvStatueDivider;
    @BindView(R.id.tv_introduce_personal)
    TextView tvIntroducePersonal;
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
    @BindView(R.id.ll_introduce_layout)
    LinearLayout llIntroduceLayout;
    @BindView(R.id.tv_education_tile)
    TextView tvEducationTile;
    @BindView(R.id.tv_introduce_education)
    TextView tvIntroduceEducation;
    @BindView(R.id.rl_essay_layout)
    RelativeLayout rlEssayLayout;
    @BindView(R.id.rl_essay_more)
    RelativeLayout rlEssayMore;
    @BindView(R.id.recycleview_essay)
    RecyclerView recycleviewEssay;
    @BindView(R.id.rl_wenda_layout)
    RelativeLayout rlWendaLayout;
    @BindView(R.id.tv_wenda_num)
    TextView tvWendaNum;
    @BindView(R.id.recycleview_hiufu)
    RecyclerView recycleviewHiufu;
    @BindView(R.id.ll_comment_layout)
    LinearLayout llCommentLayout;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.recycleview_comment)
    RecyclerView recycleviewComment;
    @BindView(R.id.ll_comment_more)
    LinearLayout llCommentMore;
    @BindView(R.id.tv_shujie_now)
    TextView tvShujieNow;
    @BindView(R.id.tv_shujie_unit)
    TextView tvShujieUnit;
    @BindView(R.id.ll_shujie_layout)
    LinearLayout llShujieLayout;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_comment_title)
    LinearLayout llCommentTitle;
    @BindView(R.id.ll_wenda_more)
    LinearLayout llWendaMore;
    @BindView(R.id.ll_wenda_title)
    LinearLayout llWendaTitle;
    /**
     * Backing list handed to the star bar adapter. The star count is set later by setNum from the
     * ability level; this list is never filled.
     */
    private List<Integer> stardata = new ArrayList<>();
    private StarBarAdapter starBarAdapter;
    CounselorDetailNewRequest counselorDetailRequest;
    /**
     * Read from the intent extra "id" and passed to every request and to each screen opened from
     * here.
     */
    private String counselorId = "";
    /**
     * A successful profile reply replaces this with the comma-split skills. Because Arrays.asList
     * backs it, the list is fixed-size from then on.
     */
    List<String> tagData = new ArrayList<>();
    BaseQuickAdapter<String, BaseViewHolder> tagAdapter;
    /**
     * Holds the full list from the last comment reply, while the adapter may show only a two-item
     * sublist. That sublist starts at index 0, so positions still index this list correctly.
     */
    private List<CommentRequest.CounselorCommentBean> commentData = new ArrayList<>();
    CounselorCommentAdapter commentAdapter;
    /**
     * Full Q&A list from the last reply. Click positions come from a sublist that starts at 0, so
     * they index this list directly.
     */
    List<WenDaRequest.CounselorWenDaBean> wenDaData = new ArrayList<>();
    CounselorWendaAdapter wenDaAdapter;


    /**
     * Becomes 1 only when the activity is launched with order_from 1. That value switches the
     * order button to the weekly unlimited price and the boundless order screen.
     */
    private int orderFrom = 0;
    /**
     * Set true once the remaining-time reply reports type 13 or 14. While true, the profile reply
     * leaves the order button text alone and a tap on the button only logs.
     */
    private boolean isHaveBoundless = false;
    private CounselorGoldMedalDialog goldMedalDialog;
    private CounselorClassRuleDialog classRuleDialog;
    private SoulAlertDialog soulAlertDialog;
    @BindView(R.id.rl_chat_new)
    RelativeLayout rlChatNew;
    @BindView(R.id.rl_refund_money)
    RelativeLayout rlRefundMoney;
    @BindView(R.id.iv_chat_new)
    ImageView ivChatNew;
    @BindView(R.id.ll_ziliao_layout)
    LinearLayout llZiLiaoLayout;
    private ShareBottomDialog mShareBottomDialog;
    private EssayMainAdapter essayAdapter;
    private List<EssayListBean> essayData = new ArrayList<>();
    private String onlinePhone;
    /**
     * Assigned only in the successful branch of the profile reply and null until then. Every click
     * path that reads it checks for null first.
     */
    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo;
    /**
     * Only errors are reported: the message is shown in a snackbar and written to the log. Start,
     * result and cancel do nothing.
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
            UtilsSnack.getInstance(activity).showError(t.getMessage());
            Log.e("why", "t.getMessage()=" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        // Reads the intent extras and sends six requests; the first argument of each is the type
        // id that later arrives in resultSuccess. It then builds the adapters and the star and
        // essay lists. The return value of the profile request is kept in the inherited parameter
        // field. Reply data is handled only in resultSuccess, never here.
        page_name = "talent_info";
        showLoading();
        mShareBottomDialog = new ShareBottomDialog(context);
        counselorId = getIntent().getStringExtra("id");
        parameter = getPresenter().getCounselorByIdNew(0, counselorId);
        orderFrom = getIntent().getIntExtra("order_from", 0);
        getPresenter().getCounselorStatueById(2, counselorId);
        getPresenter().getCounselorWenDa(4, counselorId, 1, "");
        getPresenter().getCounselorComment(5, counselorId, 1);
        getPresenter().getTimeLeave(6, counselorId);
        // Asks for page 1 with "5". However many essays come back, the essay handler shows at most
        // three.
        getPresenter().getEssayList(7, counselorId, 1, "5");
        initAdapter();
        // Turns off nested scrolling for both lists, so they do not take part in nested scrolling
        // with their parent.
        recycleviewHiufu.setNestedScrollingEnabled(false);
        recycleviewComment.setNestedScrollingEnabled(false);
        if ((int) SpUtils.getData(context, "talent_info_assistant", 0) == 0) {
            ivHelp.setVisibility(View.GONE);
        } else {
            ivHelp.setVisibility(View.GONE);
        }
        // Built once and reused by the chat click when the identity check stops the chat from
        // opening.
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("请切换到疏解师端操作！");
        starBarAdapter = new StarBarAdapter(stardata);
        // A horizontal layout so the stars line up in one row.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        starbarNum.setLayoutManager(manager);
        starbarNum.setAdapter(starBarAdapter);
        recycleviewEssay.setLayoutManager(new LinearLayoutManager(context));
        essayAdapter = new EssayMainAdapter(essayData, context);
        recycleviewEssay.setAdapter(essayAdapter);
        rlWendaLayout.setVisibility(View.VISIBLE);
        llCommentLayout.setVisibility(View.GONE);
        rlWendaLayout.setVisibility(View.GONE);
    }


    public static void launch(Context context, String id, int orderFrom) {
        // Passes both extras. initView reads back "id" and "order_from".
        Intent intent = new Intent(context, NewCounselorGoldDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("order_from", orderFrom);
        context.startActivity(intent);
    }

    public static void launch(Context context, String id) {
        // Leaves out order_from, so initView reads the default 0, which gives the normal
        // per-15-minute price and the normal order screen.
        Intent intent = new Intent(context, NewCounselorGoldDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void initListener() {
        // Dereferences wenDaAdapter, essayAdapter and mShareBottomDialog, so initView must have
        // created all three first (wenDaAdapter inside initAdapter).
        super.initListener();
        wenDaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                outLog();
                // Looks up the question id in the full wenDaData list. The position is valid
                // because the displayed sublist begins at index 0.
                NewWenDaDetailActivity.launch(context, wenDaData.get(position).getQuestionId());
            }
        });
        essayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The numeric article id becomes a string by concatenating it with an empty
                // string.
                EssayDetailActivity.launch(context, essayData.get(position).getArt_id() + "");
            }
        });
        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer data) {
                // Only position 0 shares. It needs userInfo for the title and description, so a
                // tap before the profile reply does nothing. Any other position shows a warning
                // and leaves the dialog open.
                if (position == 0) {
                    if (userInfo == null) {
                        return;
                    }
                    UMMin umMin = new UMMin("http://resource.counsel-app.example/public/images/miniprogram/bannerShare.png");
                    umMin.setThumb(new UMImage(context, "http://resource.counsel-app.example/public/images/miniprogram/bannerShare.png"));
                    // The title is chosen by UtilsString.showChoice from the true name and the
                    // user name. The intro text becomes the description.
                    String name = UtilsString.showChoice(userInfo.getTrue_name(), userInfo.getUser_name());
                    umMin.setTitle(name);
                    umMin.setDescription(userInfo.getIntro());
                    // The mini-program page receives the counselor id plus two flags fixed at 0 as
                    // query parameters.
                    umMin.setPath("pages/index/introduce?userid=" + counselorId + "&isgolder=0&isshared=0");
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    // Shares to the SHARE_MEDIA.WEIXIN platform. The dialog closes right after the
                    // share starts, and failures surface only through shareListener.onError.
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(shareListener).share();
                    mShareBottomDialog.dismiss();
                } else {
                    UtilsSnack.getInstance(activity).showWaring("暂不支持朋友圈，敬请期待！");
                }
            }
        });
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int type, Object o) {
        // Dispatches on the type id given at request time: 0 profile, 2 status, 4 Q&A, 5 comments,
        // 6 remaining time, 7 essays. Other ids fall through and are ignored. Most replies are
        // JSON strings parsed with UtilsGson. Where the code is checked directly, "002" marks
        // success.
        switch (type) {
            case 0:
                // Loading is hidden as soon as the profile reply arrives, before its content is
                // checked.
                hideLoading();
                counselorDetailRequest = UtilsGson.getModelfromJson((String) o, CounselorDetailNewRequest.class);
                if (counselorDetailRequest != null) {
                    // Any code other than "002" leaves the page as laid out, with userInfo still
                    // null.
                    if ("002".equals(counselorDetailRequest.getCode())) {
                        userInfo = counselorDetailRequest.getData().getUser_info();
                        // Prefers real_logo and falls back to logo when real_logo is null or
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
                        // Must come after userInfo is assigned, because showExpandText reads
                        // userInfo without a null check.
                        showExpandText();
                        // Skills are split at commas. "a,b,c" gives three tags laid out four to a
                        // row, a single skill one; an empty string hides the tag title and grid.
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
                        // Only the string "1" shows the divider and the two new-entry labels. Any
                        // other value, including null, hides them.
                        if ("1".equals(userInfo.getIs_new_enter())) {
                            tvStatueDivider.setVisibility(View.VISIBLE);
                            ivStatue.setVisibility(View.VISIBLE);
                            tvStatue.setVisibility(View.VISIBLE);
                        } else {
                            tvStatueDivider.setVisibility(View.GONE);
                            ivStatue.setVisibility(View.GONE);
                            tvStatue.setVisibility(View.GONE);
                        }
                        // Maps call status to the badge: 0 gets a red background, 4 and 40 get
                        // green, and 1, 3, 30 and any unlisted value get orange. Codes 0, 1 and
                        // unlisted values all share one label.
                        switch (userInfo.getCall_status()) {
                            case 0://离开
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_red_round_24);
                                break;
                            case 1:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 30://预约
                                tvStatueLine.setText("可预约");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 3://接单
                                tvStatueLine.setText("疏解中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                            case 4://在线
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                            case 40://在线
                                tvStatueLine.setText("可接单");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_green_round_24);
                                break;
                            default:
                                tvStatueLine.setText("休息中");
                                tvStatueLine.setBackgroundResource(R.drawable.bg_orange_round_24);
                                break;
                        }
                        // Raises the introduction block in its parent's drawing order after its
                        // content changes. The Q&A and comment handlers repeat this call.
                        llIntroduceLayout.bringToFront();
                        starBarAdapter.setNum(userInfo.getAbility_level());
                        // For example, ability level 3 shows "S3". The same level is handed to the
                        // star bar above.
                        tvClass.setText("S" + userInfo.getAbility_level());
                        // Skipped when a type 13 or 14 remaining-time reply has already arrived,
                        // so that reply's button text is kept.
                        if (!isHaveBoundless) {
                            // Launched with order_from 1: shows marketing_week as a weekly price.
                            // Otherwise special_sale picks the price.
                            if (orderFrom == 1) {
                                tvShujieNow.setText("无限疏解 ¥" + userInfo.getMarketing_week());
                                tvShujieUnit.setText("/周");
                            } else {
                                // special_sale 0 shows mediate_fee unchanged. 1 passes it through
                                // UtilsMath.div against div(100.0, the special config's
                                // type_value, 2) at scale 2. 3 uses UtilsPrice.getSaleFirstPrice.
                                // Any other value leaves the button text as laid out.
                                if (userInfo.getSpecial_sale() == 0) {
                                    tvShujieNow.setText("立即下单 ¥" + userInfo.getMediate_fee() + "/");
                                    tvShujieUnit.setText("15分钟");
                                } else if (userInfo.getSpecial_sale() == 1) {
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
            case 2://状态
                // Unlike the other replies, this one arrives as a typed object and is cast rather
                // than parsed before being passed to isSuccess.
                CounselorStatueRequest statueRequest = (CounselorStatueRequest) o;
                UtilsGson.isSuccess(statueRequest);
                break;
            case 4://问答
                WenDaRequest wenDaRequest = UtilsGson.getModelfromJson(o.toString(), WenDaRequest.class);
                if (wenDaRequest != null) {
                    if ("002".equals(wenDaRequest.getCode())) {
                        rlWendaLayout.setVisibility(View.VISIBLE);
                        // The header shows the server's total count, which can be larger than the
                        // number of items listed.
                        tvWendaNum.setText("（" + wenDaRequest.getTotal() + "条）");
                        wenDaData = wenDaRequest.getList();
                        // Five questions show the first two and the more link. Two questions show
                        // both and hide the link. An empty list hides the whole section.
                        if (wenDaData.size() != 0) {
                            if (wenDaData.size() > 2) {
                                llWendaMore.setVisibility(View.VISIBLE);
                                wenDaAdapter.setNewData(wenDaData.subList(0, 2));
                            } else {
                                wenDaAdapter.setNewData(wenDaData);
                                llWendaMore.setVisibility(View.GONE);
                            }
                        } else {
                            rlWendaLayout.setVisibility(View.GONE);
                        }

                    } else if ("005".equals(wenDaRequest.getCode())) {
                        // "005" hides the section. Any other code leaves its visibility as it was,
                        // which is hidden after initView.
                        rlWendaLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 5://评论
                CommentRequest commentRequest = UtilsGson.getModelfromJson(o.toString(), CommentRequest.class);
                if (commentRequest != null) {
                    if ("002".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.VISIBLE);
                        tvCommentNum.setText("（" + commentRequest.getTotal() + "条）");
                        commentData = commentRequest.getList();
                        if (commentData.size() != 0) {
                            // Five comments list the first two. The more link is made visible
                            // whenever at least one comment exists.
                            if (commentData.size() > 2) {
                                commentAdapter.setNewData(commentData.subList(0, 2));
                                llCommentMore.setVisibility(View.VISIBLE);
                            } else {
                                commentAdapter.setNewData(commentData);
                                llCommentMore.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty list hides the comment section even though the code was
                            // "002".
                            llCommentLayout.setVisibility(View.GONE);
                        }
                    } else if ("005".equals(commentRequest.getCode())) {
                        llCommentLayout.setVisibility(View.GONE);
                    }
                    llIntroduceLayout.bringToFront();
                }
                break;
            case 6://余额
                OrderLeaveTimeRequest orderLeaveTimeRequest = UtilsGson.getModelfromJson((String) o, OrderLeaveTimeRequest.class);
                if (UtilsGson.isSuccess(orderLeaveTimeRequest)) {
                    // Type 13 or 14 switches the order button into unlimited mode. Other types
                    // restore the normal size and unit.
                    if (orderLeaveTimeRequest.getData().getType() == 13 || orderLeaveTimeRequest.getData().getType() == 14) {
                        isHaveBoundless = true;
                        // Text size is set in pixels from the dimension resources: the smaller x18
                        // for the two-line unlimited text, and x26 when the normal price is
                        // restored.
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x18));
                        // The end time is formatted through UtilsDate.getDateMinutePhp after a
                        // line break, and the unit label is hidden because the text stands alone.
                        tvShujieNow.setText("点击进行无限疏解\n有效期至" + UtilsDate.getDateMinutePhp(orderLeaveTimeRequest.getData().getEnd_time()));
                        tvShujieUnit.setVisibility(View.GONE);
                    } else {
                        // Clearing the flag here does not write a price. Only the profile reply
                        // sets the price text, so if it came first the button keeps whatever text
                        // it already had.
                        isHaveBoundless = false;
                        tvShujieNow.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.x26));
                        tvShujieUnit.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 7:
                EssayListRequest essayListRequest = UtilsGson.getModelfromJson((String) o, EssayListRequest.class);
                if (UtilsGson.isSuccess(essayListRequest)) {
                    // Replaces the list used for click lookups. Because the adapter's sublist
                    // starts at 0, positions stay valid.
                    essayData = essayListRequest.getData().getInfo().getData();
                    if (essayData.size() == 0) {
                        rlEssayLayout.setVisibility(View.GONE);
                    } else {
                        // Four or more essays show the first three plus the more link. One to
                        // three show all and hide the link. Zero hides the section.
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
    public void resultFailure(String msg) {

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_new_counselor_glod;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.head_back
            , R.id.rl_admire
            , R.id.rl_chat_new
            , R.id.tv_shujie_now
            , R.id.ll_comment_more
            , R.id.rl_gold_renzheng_layout
            , R.id.iv_help
            , R.id.ll_wenda_more
            , R.id.rl_head_share
            , R.id.ll_class_layout
            , R.id.rl_essay_more
            , R.id.iv_user_head
    })
    public void onViewClicked(View view) {
        // Routes every click declared in @OnClick. The share, chat, order and avatar actions
        // depend on data from the profile reply.
        switch (view.getId()) {
            case R.id.iv_user_head:
                if (userInfo != null) {
                    outLog();
                    // Opens the full image from getReal_log_base, but only once the profile has
                    // loaded.
                    ImgShowActivity.launch(activity, userInfo.getReal_log_base());
                }
                break;
            case R.id.ll_class_layout:
                // Created on first tap and reused afterwards. The gold-medal dialog below follows
                // the same pattern.
                if (classRuleDialog == null)
                    classRuleDialog = new CounselorClassRuleDialog(context);
                classRuleDialog.show();
                break;
            case R.id.rl_essay_more:
                EssayListActivity.launch(context, counselorId);
                break;
            case R.id.rl_head_share:
                // Ignores the tap while the share dialog is already showing.
                if (mShareBottomDialog.isShowing()) {
                    return;
                }
                mShareBottomDialog.show();
                break;
            case R.id.ll_wenda_more:
                outLog();
                CounselorWendaLlistActivity.launch(context, counselorId);
                break;
            case R.id.iv_help:
                outLog();
                // Asks for the phone-call permission through the inherited requestPermission.
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.rl_gold_renzheng_layout:
                if (goldMedalDialog == null)
                    goldMedalDialog = new CounselorGoldMedalDialog(context);
                goldMedalDialog.show();
                break;
            case R.id.ll_comment_more:
                outLog();
                CounselorCommentActivity.launch(context, counselorId);
                break;
            case R.id.rl_admire:
                // Passes the counselor id and the fixed string "1" to the admire screen.
                AdmireActivity.launch(context, counselorId, "1");
                break;
            case R.id.head_back://返回
                outLogFinish();
                break;
            case R.id.tv_shujie_now:
                // Needs the loaded profile and UtilsIntent.isLoad to pass; otherwise the tap does
                // nothing.
                if (userInfo == null) {
                    return;
                }
                if(!UtilsIntent.isLoad(context)){
                    return;
                }
                // Recorded before the boundless check, so it is set even when the tap only logs.
                Global.setFromUserIdIM(counselorId);
                if (isHaveBoundless) {
                    //限时不能点击
                    outLog();
                } else {
                    outLog();
                    // order_from 1 opens the boundless order flow. Otherwise the normal order
                    // screen opens.
                    if (orderFrom == 1) {
                        NewOrderActivity.launchBoundless(context, counselorId, true);
                    } else {
                        NewOrderActivity.launch(context, counselorId);
                    }
                }
                break;
            case R.id.rl_chat_new:
                ConversationInfo bean = new ConversationInfo();
                if (userInfo == null) {
                    return;
                }
                if(!UtilsIntent.isLoad(context)){
                    return;
                }
                // Reads identity through getUserInfoBeanX. If that throws ClassCastException, it
                // checks the role from getUserInfoBean instead. In either path, a non-zero value
                // together with Global.getRole() equal to 0 shows the alert and returns before the
                // chat opens.
                try {
                    if (Global.getUserInfoBeanX().getIdentity() != 0 && Global.getRole() == 0) {
                        soulAlertDialog.show();
                        return;
                    }
                } catch (ClassCastException c) {
                    if (Global.getUserInfoBean().getRole() != 0 && Global.getRole() == 0) {
                        soulAlertDialog.show();
                        return;
                    }
                }
                // The chat opens with the counselor's user_id as the conversation id and the true
                // name as its title.
                bean.setId(userInfo.getUser_id());
                bean.setTitle(userInfo.getTrue_name());
                UtilsChat.startChat(bean);
                break;
            default:
                break;
        }
    }


    /**
     * Builds the skill tag grid with orange text and background, plus the comment and Q&A lists.
     * Each adapter starts with its empty field list, which resultSuccess later replaces through
     * setNewData.
     */
    private void initAdapter() {
        tagAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_skill_key_36, tagData) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_name, item);
                helper.setTextColor(R.id.tv_item_name, context.getResources().getColor(R.color.colorOrange2));
                helper.setBackgroundRes(R.id.tv_item_name, R.drawable.bg_key_orange2_13);
            }
        };
        // Four columns, so five skills fill one row and start a second.
        tagRecycleview.setLayoutManager(new GridLayoutManager(context, 4));
        tagRecycleview.setAdapter(tagAdapter);
        commentAdapter = new CounselorCommentAdapter(commentData, context);
        recycleviewComment.setLayoutManager(new LinearLayoutManager(context));
        recycleviewComment.setAdapter(commentAdapter);
        wenDaAdapter = new CounselorWendaAdapter(wenDaData, context, R.layout.item_wenda_new_counselor_layot);
        wenDaAdapter.setContentMax(true);
        recycleviewHiufu.setLayoutManager(new LinearLayoutManager(context));
        recycleviewHiufu.setAdapter(wenDaAdapter);
    }

    @Override
    public void doWhat() {
        super.doWhat();

    }

    /**
     * Fills and shows the expanded introduction: best therapy, help duration, education and
     * training history. Each falls back to a placeholder when missing or unparsable. Reads
     * userInfo without a null check, so it is called only from the successful profile branch.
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
        // An empty total shows the placeholder. A total with no end time gives a sentence with the
        // hours only. With an end time, the date is added before the hours.
        if (!TextUtils.isEmpty(userInfo.getUser_help_total())) {
            if (TextUtils.isEmpty(userInfo.getUser_help_end())) {
                tvIntroduceHelp.setText("截止到目前, 时长为" + userInfo.getUser_help_total() + "小时");
            } else {
                // validate that the end time is numeric before formatting it
                try {
                    Long.valueOf(userInfo.getUser_help_end());
                    // A help_end such as "abc" makes Long.valueOf throw NumberFormatException, so
                    // the catch writes the placeholder instead.
                    tvIntroduceHelp.setText("截止到" + UtilsDate.getDatePhp(Long.valueOf(userInfo.getUser_help_end())) + ", 时长为" + userInfo.getUser_help_total() + "小时");
                } catch (Exception c) {
                    tvIntroduceHelp.setText("暂无");
                    // The education switch and the training list below still run.
                }
            }
        } else {
            tvIntroduceHelp.setText("暂无");
        }
        tvEducationTile.setVisibility(View.VISIBLE);
        tvIntroduceEducation.setVisibility(View.VISIBLE);
        // Education codes 0 to 6 each map to a label. Any other value leaves the text as laid out.
        switch (userInfo.getEducation()) {//学历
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
        // A null or empty training list shows the placeholder.
        if (userInfo.getTrain_list() != null && userInfo.getTrain_list().size() != 0) {
            try {
                int size = userInfo.getTrain_list().size();
                StringBuffer stringBuffer = new StringBuffer();
                // Writes one line per entry: start date, hyphen, end date, two spaces, name, then
                // a newline. A single unparsable timestamp in any entry throws, and the catch
                // replaces the whole text with the placeholder, so earlier entries are dropped
                // too.
                for (int i = 0; i < size; i++) {
                    CounselorDetailNewRequest.DataBean.UserInfoBean.TrainListBean train = userInfo.getTrain_list().get(i);
                    stringBuffer.append(UtilsDate.getDatePhp(Long.valueOf(train.getStart_time()))
                            + "-" + UtilsDate.getDatePhp(Long.valueOf(train.getEnd_time()))
                            + "  " + train.getTrain_name() + "\n");
                }
                tvIntroduceTrain.setText(stringBuffer.toString());
            } catch (Exception c) {
                c.printStackTrace();
                tvIntroduceTrain.setText("暂无");
            }
        } else {
            tvIntroduceTrain.setText("暂无");
        }
    }
}
