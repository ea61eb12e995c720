/*
 * Shows one question post with its counselor answers, a ten-step warmth meter and a paged list of
 * friend replies, and lets the viewer reply by text or by a recorded voice clip. Every server call
 * goes through WenDaPresenter with an integer code, and the JSON reply comes back to
 * resultSuccess, which switches on that code and often chains a follow-up request, such as posting
 * a reply (6) then refreshing (8), or deleting (9) then refreshing (10). Answer audio and the
 * user's own recording both play through a bound PlaybackService and share the single song field,
 * with playHttp deciding whether a tap toggles, resumes or loads a new clip. Unless the role is 0,
 * the post is locked on open (code 3). On exit, role 1 unlocks it (code 4) and leaves only when
 * that reply arrives, while other roles leave at once.
 */
package com.welmeria.soulmate.activity.mindsocial;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.EditDraftDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.editmsg.UserMsgShowActivity;
import com.welmeria.soulmate.activity.questionandanswer.ReplyActivity;
import com.welmeria.soulmate.adapter.WenDaDetailAdapter;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.mind.FriendReplyRequest;
import com.welmeria.soulmate.bean.mind.QuestionUserAnswerBean;
import com.welmeria.soulmate.bean.warm.WarmItem;
import com.welmeria.soulmate.bean.wenda.WenDaDetailRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.player.IPlayback;
import com.welmeria.soulmate.player.PlayState;
import com.welmeria.soulmate.player.PlaybackService;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsDir;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.dialog.ReplyOperateDialog;
import com.welmeria.soulmate.view.dialog.ShareBottomDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.sobot.chat.core.HttpUtils;
import com.sobot.chat.utils.ExtAudioRecorder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.litepal.crud.DataSupport;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Implements IView so the presenter can deliver results, View.OnClickListener for the recording
 * panels, and IPlayback.Callback so PlaybackService can report pause and completion once register
 * has run.
 */
public class NewWenDaDetailActivity extends BaseActivity<IView<String>, WenDaPresenter> implements IView<String>, View.OnClickListener, IPlayback.Callback {
    /**
     * Directory for the user's own recordings; playHttp treats any song starting with this prefix
     * as a recording rather than answer audio.
     */
    private static final String pathRecord = UtilsDir.getExternalSdCardPath()  + "/soul/record/";
    /**
     * Cache directory for downloaded answer audio; a URL maps to pathDown plus its last path
     * segment, so two URLs with the same file name share one cached file.
     */
    private static final String pathDown = UtilsDir.getExternalSdCardPath() + "/soul/down/";
    private static final String AudioName = "/pathRecord/soul/soul.raw";
    private static final String NewAudioName = "/pathRecord/new.wav";// 播放的文件
    /**
     * These three settings size and open the AudioRecord in creatAudioRecord: 8000 Hz, stereo,
     * 16-bit PCM.
     */
    private static int sampleRateInHz = 8000;
    private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO; // 立体声
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Friend-reply adapter, built over the list in data; later handlers call setNewData whenever
     * they swap that list.
     */
    BaseQuickAdapter adapter;
    @BindView(R.id.iv_reply_edit)
    ImageView ivReplyEdit;
    @BindView(R.id.refresh_layout)
    PtrClassicFrameLayout refreshlayout;
    @BindView(R.id.recycleview)//子评论列表
            RecyclerView recycleview;
    /**
     * data1 holds the page most recently returned under code 5; data is the full list the reply
     * adapter shows, appended to as pages arrive.
     */
    List<QuestionUserAnswerBean> data1 = new ArrayList<>();
    List<QuestionUserAnswerBean> data = new ArrayList<>();
    RecyclerView recyclerViewTop;
    /**
     * Counselor answers at the top of the page, filled from topData by the code 0 response; its
     * callbacks handle voice taps, best-answer picks and likes.
     */
    WenDaDetailAdapter topAdapter;
    private List<WenDaDetailRequest.ListBean> topData = new ArrayList<>();
    /**
     * Null until the first successful detail response; the share callback returns early while it
     * is null.
     */
    private WenDaDetailRequest.InfoBean infoBean;
    View headView;
    RecyclerView warmList;
    TextView tvWarmTxt;
    TextView tvSendWarm;
    ImageView ivWarmCoupon;
    CircleImageView ivHeadImg;
    TextView tvName;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTime;
    TextView tvTag;
    ImageView ivChildDivider;
    ImageView ivWenDaDivider;
    TextView tvFriendTitle;
    LinearLayout tvCounselorAnalysis;
    CustomWebView webview;
    @BindView(R.id.rl_head_share)
    RelativeLayout rlShare;

    private AnimationDrawable voiceAnimation;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input_txt)//发表父评论的输入框
            EditText edInputTxt;
    @BindView(R.id.tv_txt_send)//发表父评论
            TextView tvTxtSend;
    @BindView(R.id.tv_reply_txt)//回复文字（跳转）
            TextView tvReplyTxt;
    @BindView(R.id.tv_reply_voice)//回复语音（跳转）
            TextView tvReplyVoice;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    @BindView(R.id.ll_input_txt)
    LinearLayout llInputTxt;
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;

    /**
     * The Audio and Best dialogs are created on first use and then reused; all three fields are
     * passed to destroyDialog in onDestroy.
     */
    private SoulAlertDialog soulAlertDialogTxt;
    private SoulAlertDialog soulAlertDialogAudio;
    private SoulAlertDialog soulAlertDialogBest;
    /**
     * Shared by every reply row; each tap sets its item and whether delete is offered before
     * showing it.
     */
    private ReplyOperateDialog replyOperateDialog;

    private RelativeLayout rlListenTest;
    private TextView tvRecordAfterEsc;
    private TextView tvRecordDuration;
    private TextView tvRecordRestart;
    private TextView tvRecordPublish;
    private View recordAfterLayout;
    private View recordBeforeLayout;
    private TextView tvRecordStatue;
    private TextView tvRecordTimeNow;
    private TextView tvRecordBeforeEsc;
    private ImageView ivRecordImg;
    private ImageView ivRecordPlay;
    /**
     * animView and tvStatue point at the icon and duration label of the answer row last tapped;
     * the next tap, complete and onPause restore them using itemDuration.
     */
    private ImageView animView;
    private TextView tvStatue;

    /**
     * Poster's user id as a string, set by the code 0 response; replies whose author matches get
     * the poster marker. While it is empty, no row matches.
     */
    private String question_user_id = "";
    private String url = "";
    /**
     * True while answer audio is downloading or buffering; the voice tap callback returns at once
     * while it is set.
     */
    private volatile boolean isAudioLoading = false;

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wen_da_detail;
    }

    @Override
    public void requestLoading() {
    }

    /**
     * Sets up the header, the three lists, the record panels and the audio objects, and starts the
     * detail request. initListener later dereferences topAdapter, adapter, replyOperateDialog and
     * mShareBottomDialog, so it depends on this method having run first.
     */
    @Override
    public void initView() {
        headTitle.setText("帖子详情");
        rlShare.setVisibility(View.VISIBLE);
        showLoading();
        page_name = "question_info";
        // Id placed under the "id" extra by launch; every request and every draft row is keyed by
        // it.
        question_id = getIntent().getStringExtra("id");
        // Detail request under code 0; the reply is handled in case 0 of resultSuccess.
        parameter = getPresenter().getWenDaDetail(0, question_id);
        headView = findViewById(R.id.head_view);
        warmList = headView.findViewById(R.id.warm_list);
        tvWarmTxt = headView.findViewById(R.id.tv_warm_txt);
        tvSendWarm = headView.findViewById(R.id.tv_send_warm);
        ivWarmCoupon = headView.findViewById(R.id.iv_half_coupon);
        recyclerViewTop = headView.findViewById(R.id.recycleview_top);

        rxPermissions = new RxPermissions(this);
        topAdapter = new WenDaDetailAdapter(R.layout.item_wenda_reply, topData, context, rxPermissions);
        // Fills mWarmData with ten empty slots before the warm adapter wraps that same list.
        initWarmData(0);
        // Each slot is a dot on the warmth meter: status 1 draws yellow, status 0 gray, the
        // connecting line takes the same color, and the slot at index warmNum hides both dots.
        // With warmNum 3, slots 0 to 2 are yellow (slot 2 also shows the sun), slot 3 has no dot
        // and slots 4 to 9 are gray.
        warmAdatper = new BaseQuickAdapter<WarmItem, BaseViewHolder>(R.layout.item_warm_layout, mWarmData) {
            @Override
            protected void convert(BaseViewHolder helper, WarmItem item) {
                if (item.getStatue() == 0) {
                    if (warmNum == helper.getLayoutPosition()) {
                        helper.getView(R.id.item_round_yellow).setVisibility(View.GONE);
                        helper.getView(R.id.item_round_gray).setVisibility(View.GONE);
                    } else {
                        helper.setVisible(R.id.item_round_gray, true);
                        helper.getView(R.id.item_round_yellow).setVisibility(View.GONE);
                    }
                    helper.setBackgroundColor(R.id.item_line, Color.parseColor("#E6E6EA"));
                } else {
                    if (warmNum == helper.getLayoutPosition()) {
                        helper.getView(R.id.item_round_yellow).setVisibility(View.GONE);
                        helper.getView(R.id.item_round_gray).setVisibility(View.GONE);
                    } else {
                        helper.setVisible(R.id.item_round_yellow, true);
                        helper.getView(R.id.item_round_gray).setVisibility(View.GONE);
                    }
                    helper.setBackgroundColor(R.id.item_line, Color.parseColor("#FFE040"));
                }
                if (item.isSunShow()) {
                    helper.getView(R.id.item_sun).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_sun).setVisibility(View.GONE);
                }
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        warmList.setLayoutManager(manager);
        warmList.setAdapter(warmAdatper);

        // Vertical scrolling is turned off, so this nested list never scrolls by itself inside the
        // page.
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerViewTop.setAdapter(topAdapter);

        //最上方的父评论的控件
        ivHeadImg = headView.findViewById(R.id.iv_head_img);
        tvName = headView.findViewById(R.id.tv_name);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        tvTime = headView.findViewById(R.id.tv_time);
        tvTag = headView.findViewById(R.id.tv_tag);
        ivChildDivider = headView.findViewById(R.id.iv_child_divider);
        ivWenDaDivider = headView.findViewById(R.id.iv_counselor_wenda_divider);
        tvFriendTitle = headView.findViewById(R.id.tv_friend_reply);
        tvCounselorAnalysis = headView.findViewById(R.id.ll_counselor_analysis);
        ivChildDivider.setVisibility(View.GONE);
        tvFriendTitle.setVisibility(View.GONE);

        //bottom音频

        recordTask = new TimerTask() {
            @Override
            public void run() {
                second++;
                Message message = new Message();
                message.what = 0;
                message.obj = second + "";
                handler.sendEmptyMessage(0);
            }
        };
        playTask = new TimerTask() {
            @Override
            public void run() {
                countsecond--;
                Message message = new Message();
                message.what = 1;
                message.obj = countsecond + "";
                handler.sendEmptyMessage(1);
            }
        };

        // The record panel views are looked up before anything can show them. creatAudioRecord
        // opens the AudioRecord and am is used by onKeyDown. The service binding completes later
        // in onServiceConnected, so mPlaybackService is null until then.
        initRecordView();

        creatAudioRecord();
        am = (AudioManager) getSystemService(AUDIO_SERVICE);
        bindPlaybackService();

        // Role 0 never sees the reply bar. Other roles request a lock (code 3); until that reply
        // succeeds, isCanReply stays false and both reply buttons show lockWaring instead.
        if (Global.getRole() == 0) {//不显示底部留言
            llReplyLayout.setVisibility(View.GONE);
        } else {
            getPresenter().lockQuestion(3, question_id);
            llReplyLayout.setVisibility(View.VISIBLE);
        }


        // Ijk player for the play, pause and toggle helpers; onDestroy releases it and sets it to
        // null.
        mMediaPlayer = new IjkMediaPlayer();

        //子评论列表
        adapter = new BaseQuickAdapter<QuestionUserAnswerBean, BaseViewHolder>(R.layout.item_friend_reply_layout, data) {
            // Binds one friend reply: avatar, name with the poster marker when the author is the
            // poster, time, text, an operate button, and a preview of its first sub-reply.
            @Override
            protected void convert(BaseViewHolder helper, final QuestionUserAnswerBean item) {
                helper.getView(R.id.tv_reply_child).setVisibility(View.GONE);
                helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                ImgUtils.showImgHead(context, item.getLogo(), (ImageView) helper.getView(R.id.item_head_img));
                if (question_user_id.equals(item.getUser_id())) {
                    helper.setText(R.id.item_name, item.getUser_name() + "(发布者)");
                } else {
                    helper.setText(R.id.item_name, item.getUser_name());
                }
                helper.setText(R.id.item_time, item.getQuestion_timer());
                helper.setText(R.id.item_content, item.getAnswer_text());
                helper.setVisible(R.id.item_operate, true);
                // The same ReplyOperateDialog is reused for every row; delete is offered only when
                // the reply's user id equals the signed-in user's id as a string.
                helper.setOnClickListener(R.id.item_operate, new View.OnClickListener() {//删除弹窗
                    @Override
                    public void onClick(View v) {
                        if (item.getUser_id().equals("" + Global.getUserInfoBean().getUserId())) {
                            replyOperateDialog.setDeleteShow(true);
                        } else {
                            replyOperateDialog.setDeleteShow(false);
                        }
                        replyOperateDialog.setQuestionUserListBean(item);
                        replyOperateDialog.show();
                    }
                });

                // A total of 1 shows only the first sub-reply; above 1 it also shows a link with
                // the total count; 0 or less hides both. Both preview branches assume the
                // sub-reply list holds at least one entry.
                if (item.getQuestion_user_answer_total() == 1) {
                    helper.setVisible(R.id.tv_reply_child, true);
                    if (question_user_id.equals(item.getQuestion_user_answer_list().get(0).getUser_id() + "")) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + "(发布者) : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        // Colors the name plus the poster marker. For a 3-character name the span
                        // covers 0 to 8, since the marker is 5 characters, leaving the colon and
                        // the text uncolored.
                        builder.setSpan(redSpan, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length() + "(发布者)".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                        helper.setVisible(R.id.tv_reply_child, true);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + " : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        // For other authors only the name is colored, from 0 to the name's length.
                        builder.setSpan(redSpan, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                    }
                    helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                } else if (item.getQuestion_user_answer_total() > 1) {
                    helper.setVisible(R.id.tv_reply_child, true);
                    if (question_user_id.equals(item.getQuestion_user_answer_list().get(0).getUser_id() + "")) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + "(发布者) : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        builder.setSpan(redSpan, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length() + "(发布者)".length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                        helper.setVisible(R.id.tv_reply_child, true);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + " : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        builder.setSpan(redSpan, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                    }

                    helper.setVisible(R.id.tv_reply_more, true);
                    helper.setText(R.id.tv_reply_more, "查看全部" + item.getQuestion_user_answer_total() + "条回复>");
                } else {
                    helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_reply_child).setVisibility(View.GONE);
                }
                helper.setOnClickListener(R.id.rl_parent_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the reply's own detail screen with its author, its id, the
                        // question id and the item.
                        FriendReplyDetailActivity.launch(activity, item.getUser_id(), item.getId() + "", question_id, item);
                    }
                });

                helper.setOnClickListener(R.id.item_head_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // For identity 0 the avatar tap does nothing; other identities open the
                        // author's profile.
                        if (Global.getUserInfoBeanX().getIdentity() == 0) {
                            return;
                        }

                        UserMsgShowActivity.launch(context, item.getUser_id(), false);
                    }
                });
            }
        };

        recycleview.setLayoutManager(new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleview.setAdapter(adapter);
        // The text-send button stays hidden until the soft keyboard opens; the keyboard listener
        // in initListener toggles it.
        tvReplyTxt.setVisibility(View.GONE);
        tvTxtSend.setVisibility(View.GONE);

        // Created here, but their callbacks are attached in initListener.
        replyOperateDialog = new ReplyOperateDialog(context);

        mShareBottomDialog = new ShareBottomDialog(context);
        mShareBottomDialog.setTitle("分享一下，让更多朋友给ta一点温暖和建议吧！");
    }

    /**
     * One Timer field serves both the recording count-up and the preview countdown. Each start
     * creates a new Timer because a cancelled java.util.Timer cannot schedule again, and cancel
     * stops only the latest one.
     */
    private Timer mTimer = new Timer();

    private ShareBottomDialog mShareBottomDialog;

    /**
     * Looks up the two record panels, before (recording) and after (preview and publish), and
     * routes all their buttons to this activity's onClick(View).
     */
    private void initRecordView() {
        recordBeforeLayout = findViewById(R.id.record_layout_before);
        tvRecordStatue = recordBeforeLayout.findViewById(R.id.tv_record_statue_before);
        tvRecordStatue.setText("点击开始录音");
        tvRecordTimeNow = recordBeforeLayout.findViewById(R.id.tv_record_time);
        tvRecordBeforeEsc = recordBeforeLayout.findViewById(R.id.tv_record_before_esc);
        ivRecordImg = recordBeforeLayout.findViewById(R.id.tv_record_img);

        recordAfterLayout = findViewById(R.id.record_layout_after);
        rlListenTest = recordAfterLayout.findViewById(R.id.rl_record_listen);
        tvRecordAfterEsc = recordAfterLayout.findViewById(R.id.tv_record_after_esc);
        tvRecordRestart = recordAfterLayout.findViewById(R.id.tv_record_restart);
        tvRecordPublish = recordAfterLayout.findViewById(R.id.tv_record_publish);
        tvRecordDuration = recordAfterLayout.findViewById(R.id.tv_record_duration);
        ivRecordPlay = recordAfterLayout.findViewById(R.id.iv_record_play);

        ivRecordImg.setOnClickListener(this);
        tvRecordBeforeEsc.setOnClickListener(this);
        rlListenTest.setOnClickListener(this);
        tvRecordAfterEsc.setOnClickListener(this);
        tvRecordRestart.setOnClickListener(this);
        tvRecordPublish.setOnClickListener(this);
    }

    /**
     * Wires callbacks for the answer list, the keyboard, the reply dialog, warmth,
     * pull-to-refresh, paging and sharing.
     */
    @Override
    public void initListener() {
        super.initListener();
        //语音回调
        topAdapter.setPlayInterface(new DialogInterface2<String, BaseViewHolder>() {
            @Override
            public void clickSend(int flag, String value, BaseViewHolder helper) {
                // Taps are ignored while a clip is downloading or buffering.
                if (isAudioLoading) {
                    return;
                }
                // Remembers the row position and holder so the download callback can find the
                // row's voice icon once the file arrives.
                topAdapter.setIndex(helper.getLayoutPosition());//屏幕复用问题
                topAdapter.setHelper(helper);
                // Marks the last action as playback, so doWhat will not open the recording panel.
                doWhatType = 1;
                // Restores the previously tapped row to its idle icon and saved duration text
                // before taking over the new row.
                if (animView != null) {
                    animView.setBackgroundResource(R.drawable.ic_voice_03);
                    animView = null;
                }
                if (tvStatue != null) {
                    tvStatue.setText(itemDuration);
                    tvStatue = null;
                }
                animView = helper.getView(R.id.item_voice);
                tvStatue = helper.getView(R.id.item_audio_time);
                // Saves the row's duration text so complete and onPause can put it back.
                itemDuration = tvStatue.getText().toString();
                animView.setBackgroundResource(R.drawable.animation_voice_list);

                AnimationDrawable mAnimation = (AnimationDrawable) animView.getBackground();

                // While either recording panel is visible, tapping an answer voice only
                // updates the icons and does not play.
                if (recordBeforeLayout.isShown() || recordAfterLayout.isShown()) {
                    return;
                }

                // flag is the row position and value the audio URL or path; playHttp decides
                // whether to toggle or load.
                playHttp(flag, value, mAnimation);
            }
        });

        //父评论详情跳转 回调
        topAdapter.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int flag, String value) {
                // flag 0 asks for confirmation and then marks value as the best answer (code 2);
                // flag 1 likes it after the login check (code 7). The confirm listener is replaced
                // on every call, so it uses the latest value.
                if (flag == 0) {
                    if (soulAlertDialogBest == null) {
                        soulAlertDialogBest = new SoulAlertDialog(context);
                        soulAlertDialogBest.setMsg("是否确定设置为最佳答案？");
                    }
                    soulAlertDialogBest.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            getPresenter().setBestAnswer(2, question_id, value);
                        }
                    });
                    soulAlertDialogBest.show();
                } else if (flag == 1) {//赞
                    if (UtilsIntent.isLoad(context)) {
                        // Code 7 is shared with sending warmth; case 7 reloads the detail for
                        // both.
                        getPresenter().zanReply(7, value);
                    }
                }
            }
        });

        //父评论输入框输入文字
        keyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());

        keyboardStateHelper.setNavigation(UtilsScreen.getNavigationHeight(activity));
        keyboardStateHelper.setContext(this);
        // Typed text lives in a draft row while the keyboard is closed: opening restores it into
        // the field, and closing saves it and clears the field. The send button is visible only
        // while the keyboard is open, so tv_txt_send reads the restored text.
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBoardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                tvTxtSend.setVisibility(View.VISIBLE);
                ivReplyEdit.setVisibility(View.GONE);
                //获取草稿,并填充
                List<EditDraftDao> all = DataSupport.where("question_id = ?", question_id).find(EditDraftDao.class);
                if (all != null && all.size() > 0) {
                    String draft = all.get(all.size() - 1).getContent();
                    if (!TextUtils.isEmpty(draft)) {
                        edInputTxt.setText(draft);
                    }
                }
            }

            @Override
            public void onSoftKeyBoardClosed() {
                tvTxtSend.setVisibility(View.GONE);
                ivReplyEdit.setVisibility(View.VISIBLE);

                String text = edInputTxt.getText().toString();
                // Non-empty text replaces the draft and leaves a hint that a draft is pending;
                // empty text deletes the draft and restores the default hint.
                if (!TextUtils.isEmpty(text)) {
                    DataSupport.deleteAll(EditDraftDao.class, "question_id = ?", question_id);
                    EditDraftDao cardBean = new EditDraftDao(question_id, text);
                    cardBean.save();
                    edInputTxt.setText("");
                    edInputTxt.setHint("草稿待发送");
                } else {
                    DataSupport.deleteAll(EditDraftDao.class, "question_id = ?", question_id);
                    edInputTxt.setText("");
                    edInputTxt.setHint("你的言语值得被倾听……");
                }

            }

        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        //底部删除弹窗回调
        replyOperateDialog.setDialogInterface(new DialogInterface<QuestionUserAnswerBean>() {
            @Override
            public void clickSend(int flag, QuestionUserAnswerBean value) {
                // flag 1 opens the reply's detail screen and flag 2 deletes it (code 9, refreshed
                // in case 10); the dialog is dismissed in every case.
                if (flag == 1) {
                    FriendReplyDetailActivity.launch(activity, value.getUser_id(), value.getId() + "", question_id, value);
                } else if (flag == 2) {
                    getPresenter().deleteReply(9, value.getId() + "");
                }
                replyOperateDialog.dismiss();
            }
        });

        // Needs infoBean loaded. "0" means the viewer has not sent warmth yet, so code 7 sends it;
        // "1" shows a warning; any other value does nothing.
        tvSendWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilsIntent.isLoad(context)) {
                    if ("0".equals(infoBean.getQuestionHasHug())) {
                        getPresenter().zanQuestion(7,question_id);
                    } else if ("1".equals(infoBean.getQuestionHasHug())) {
                        UtilsSnack.getInstance(activity).showWaring("您已送过温暖");
                    }

                }
            }
        });

        // Pull-to-refresh is disabled; if enabled, the handler below would reset to page 1 and
        // reload replies under code 5.
        refreshlayout.setEnabled(false);
        refreshlayout.setHeaderView(new RefreshHeadView(context));

        refreshlayout.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getPresenter().getFriendReplyList(5, question_id, page, 10);
            }
        });


        // Load-more asks for the current page of 10. Case 5 moves page forward only after a
        // non-empty page, so a failed request retries the same page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getFriendReplyList(5, question_id, page, 10);
            }
        }, recycleview);

        //监听分享回调dialog
        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int flag, Integer value) {
                // flag 0 shares the post as a mini-program card on SHARE_MEDIA.WEIXIN, using the
                // post title, the description and a path carrying question_id; any other flag
                // shows a not-supported warning. Nothing is shared before infoBean loads.
                if (flag == 0) {
                    if (infoBean == null) {
                        return;
                    }
                    UMMin umMin = new UMMin("http://resource.share.example/public/images/pic_20190508142403.jpg");//兼容低版本的网页链接
                    umMin.setThumb(new UMImage(context, "http://resource.share.example/public/images/pic_20190508142403.jpg"));// 小程序消息封面图片
                    umMin.setTitle(infoBean.getQuestionTitle()); // 小程序消息title
                    umMin.setDescription(infoBean.getQuestionDes()); // 小程序消息描述
                    umMin.setPath("pages/question/questionDetail?questionid=" + question_id);//小程序页面路径
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(activity)
                            .setPlatform(SHARE_MEDIA.WEIXIN)
                            .withMedia(umMin)
                            .setCallback(shareListener)
                            .share();
                    mShareBottomDialog.dismiss();
                } else {
                    UtilsSnack.getInstance(activity).showWaring("暂不支持朋友圈，敬请期待！");
                }
            }
        });
    }

    private SoftKeyboardStateHelper keyboardStateHelper;
    private int page = 1;

    /**
     * Runs the pending action for doWhatType. For 0, which the voice-reply button sets before
     * asking for permissions, it pauses any playback, makes sure pathRecord exists, resets the
     * clock to 00:00 and shows the recording panel.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        if (doWhatType == 0) {
            if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                mPlaybackService.pause();
            }
            File floder = new File(pathRecord);
            if (!floder.exists()) {
                floder.mkdirs();
            }
            tvRecordStatue.setText("点击开始录音");
            second = 0;
            tvRecordTimeNow.setText(showTime(second));
            ivRecordImg.setImageResource(R.drawable.ic_record_normal);
            recordBeforeLayout.setVisibility(View.VISIBLE);
            recordAfterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the page for a question id, which initView reads back from the "id" extra.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, NewWenDaDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Handles the header and reply-bar buttons. The back button and the back key share the exit
     * rule: role 1 first unlocks (code 4) and finishes in case 4, other roles finish at once. If
     * the unlock fails, resultFailure only shows the failure state and the page stays open.
     */
    @OnClick({R.id.rl_head_share, R.id.tv_txt_send, R.id.tv_reply_voice, R.id.tv_reply_txt, R.id.head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:

                setResult(RESULT_OK);
                if (Global.getRole() == 1) {
                    getPresenter().unLockQuestion(4, question_id);
                } else {
                    outLogFinish();
                }

                break;
            case R.id.rl_head_share:
                if (!mShareBottomDialog.isShowing()) {
                    mShareBottomDialog.show();
                }
                break;

            case R.id.tv_reply_txt:
                if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                    playAnimation(playIndex, playIndex, 0);
                    mPlaybackService.pause();
                }

                // Reply gate set by case 3; lockWaring is empty unless the lock reply carried a
                // message.
                if (!isCanReply) {
                    UtilsSnack.getInstance(activity).showError(lockWaring);
                    return;
                }

                // Text replies are written on ReplyActivity; infoBean must already be loaded here.
                ReplyActivity.launch(activity, question_id, infoBean.getQuestionTitle());
                break;

            case R.id.tv_reply_voice:
                if (!isCanReply) {
                    UtilsSnack.getInstance(activity).showError(lockWaring);
                    return;
                }
                // Resets both counters and asks for the microphone and storage permissions; doWhat
                // with doWhatType 0 then opens the recording panel.
                doWhatType = 0;
                second = 0;
                countsecond = 0;
                if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                    playAnimation(playIndex, playIndex, 0);
                    mPlaybackService.pause();
                }
                requsestPermissionList(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

            // Only identity 0 may post from here. When getUserInfoBeanX throws ClassCastException,
            // the role from getUserInfoBean is checked instead, again allowing only 0. Empty text
            // is rejected, and the login check gates the request (code 6).
            case R.id.tv_txt_send:
                try {
                    if (Global.getUserInfoBeanX().getIdentity() != 0) {
                        UtilsSnack.getInstance(activity).showError("请到疏解师端回复帖子！");
                        return;

                    }
                } catch (ClassCastException e) {
                    if (Global.getUserInfoBean().getRole() != 0) {
                        UtilsSnack.getInstance(activity).showError("请到疏解师端回复帖子！");
                        return;
                    }
                }
                if (TextUtils.isEmpty(edInputTxt.getText().toString())) {
                    UtilsToast.showToast("回复内容不能为空！");
                    return;
                }
                if (UtilsIntent.isLoad(context)) {
                    getPresenter().friendReply(6, question_id, edInputTxt.getText().toString());
                    showLoading();
                    // The field is cleared at once; the draft row is deleted only when case 6
                    // succeeds.
                    edInputTxt.setText("");
                }

                break;
        }
    }

    private boolean isCanReply = false;
    private String lockWaring = "";

    /**
     * Dispatches every presenter result by its code: 0 detail, 1 voice publish, 2 best answer, 3
     * lock, 4 unlock, 5 reply page, 6 text reply, 7 warmth or like, 8 refresh after posting, 9
     * delete, 10 refresh after deleting, 101 follow-up detail. Codes without a case, such as 102,
     * are dropped after showSuccess.
     */
    @Override
    public void resultSuccess(int what, String result) {
        showSuccess();
        switch (what) {

            case 0:
                WenDaDetailRequest modelfromJson = UtilsGson.getModelfromJson(result, WenDaDetailRequest.class);
                // Cases that compare codes directly treat "002" as success.
                if (modelfromJson != null && modelfromJson.getCode().equals("002")) {
                    topData = modelfromJson.getList();
                    // The best-answer control shows only when the viewer posted the question, has
                    // role 0, and no best answer is set (QuestionBest 0).
                    if (modelfromJson.getInfo().getQuestionUserId() == Global.getUserInfoBean().getUserId()
                            && Global.getRole() == 0) {
                        topAdapter.setShowBestSet(modelfromJson.getInfo().getQuestionBest() == 0);
                    }
                    infoBean = modelfromJson.getInfo();

                    ImgUtils.showImgHead(context, infoBean.getUserLogo(), ivHeadImg);

                    tvName.setText(infoBean.getUserName());
                    tvTag.setText("#" + infoBean.getQuestionCat() + "#");
                    tvTime.setText(infoBean.getQuestionTimer());
                    tvContent.setText(infoBean.getQuestionDes());
                    tvTitle.setText(infoBean.getQuestionTitle());

                    // The warmth count arrives as a string and is parsed with Integer.valueOf.
                    // Below 10, the send button shows and the text gives the remaining count; for
                    // example, 7 leaves 3. At 10 or more, the coupon image replaces the button.
                    if (Integer.valueOf(infoBean.getQuestionHug()) < 10) {
                        tvSendWarm.setVisibility(View.VISIBLE);
                        ivWarmCoupon.setVisibility(View.GONE);
                        tvWarmTxt.setText("还差" + (10 - Integer.valueOf(infoBean.getQuestionHug())) + "个温暖，Ta可获得一张半价咨询劵");
                    } else {
                        tvSendWarm.setVisibility(View.GONE);
                        ivWarmCoupon.setVisibility(View.VISIBLE);
                        tvWarmTxt.setText("已满10个温暖，获得一张半价咨询券。");
                    }

                    // warmNum marks the first empty slot; the rebuilt list is passed back to the
                    // adapter, which already wraps it.
                    warmNum = Integer.valueOf(infoBean.getQuestionHug());
                    initWarmData(Integer.valueOf(infoBean.getQuestionHug()));
                    warmAdatper.setNewData(mWarmData);

                    question_user_id = modelfromJson.getInfo().getQuestionUserId() + "";


                    // Only the first successful detail response also sends code 101; case 101
                    // clears isSecondRequest and sends code 102, which has no case.
                    if (isSecondRequest) {
                        getPresenter().getWenDaDetail(101, question_id);
                    }
                    //获取回复列表
                    getPresenter().getFriendReplyList(5, question_id, page, 10);

                    // The reply list has just been requested for the current page; this happens
                    // after every detail response, including those triggered by warmth, best
                    // answer and voice publish. With no counselor answers, the divider and the
                    // answer section are hidden; otherwise the answers replace the adapter data.
                    if (topData.size() == 0) {//无人回复
                        ivWenDaDivider.setVisibility(View.GONE);
                        tvCounselorAnalysis.setVisibility(View.GONE);
                    } else {
                        topAdapter.setNewData(topData);
                    }
                }
                break;

            case 1://录音答案回复
                BaseEntity modelfrom = UtilsGson.getModelfromJson(result, BaseEntity.class);

                // On success the record panel is hidden, the detail is reloaded and Event(15) is
                // posted on EventBus for other screens; a failure shows the server message.
                if (modelfrom != null && modelfrom.getCode().equals("002")) {

                    UtilsSnack.getInstance(activity).showSuccess(modelfrom.getMsg());

                    recordAfterLayout.setVisibility(View.GONE);
                    recordAfterLayout.setVisibility(View.GONE);

                    getPresenter().getWenDaDetail(0, question_id);

                    EventBus.getDefault().post(new Event(15));
                } else if (modelfrom != null) {
                    UtilsSnack.getInstance(activity).showError(modelfrom.getMsg());
                }

                break;

            case 2://设置问贴最佳答案
                BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                // Success reloads the detail so the best-answer control updates, and posts
                // Event(15) like case 1.
                if (baseEntity != null && baseEntity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(baseEntity.getMsg());
                    getPresenter().getWenDaDetail(0, question_id);
                    EventBus.getDefault().post(new Event(15));
                } else if (baseEntity != null) {
                    UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                }
                break;

            case 3://锁贴子
                BaseEntity baseEntity1 = UtilsGson.getModelfromJson(result, BaseEntity.class);
                // isSuccessNoNotice decides the gate without its own notice; on failure, the
                // server message is kept for the reply buttons.
                if (UtilsGson.isSuccessNoNotice(baseEntity1)) {
                    isCanReply = true;
                } else {
                    if (baseEntity1 != null) {
                        lockWaring = baseEntity1.getMsg();
                    }
                    isCanReply = false;
                }
                break;

            case 4: //退出页面
                // Unlock confirmed, so the page can finish.
                outLogFinish();
                break;

            case 5: //获取自己回复贴子
                // Pages through friend replies, 10 per page. With 25 replies, page 1 gives 10 and
                // sets data to them, and page becomes 2. Page 2 appends 10 and page 3 appends 5.
                // Page 4 returns none, so loading ends. A first page whose total is 0 hides the
                // header and returns before refreshComplete; code "005" ends loading.
                FriendReplyRequest friendReplyRequest1 = UtilsGson.getModelfromJsonToast(result, FriendReplyRequest.class);
                // data1 is cleared and then replaced by the response list; data keeps the
                // accumulated rows.
                data1.clear();
                if (friendReplyRequest1 != null && friendReplyRequest1.getCode().equals("002")) {
                    data1 = friendReplyRequest1.getData().getQuestion_user_list();
                    if (data1.size() != 0) {
                        if (page != 1) {
                            data.addAll(data1);
                        } else {
                            if (friendReplyRequest1.getData().getQuestion_user_total() == 0) {
                                ivChildDivider.setVisibility(View.GONE);
                                tvFriendTitle.setVisibility(View.GONE);
                                return;
                            } else {
                                ivChildDivider.setVisibility(View.VISIBLE);
                                tvFriendTitle.setVisibility(View.VISIBLE);
                                data.clear();
                                data.addAll(data1);
                            }
                        }
                        adapter.setNewData(data);
                        adapter.loadMoreComplete();
                        page++;
                    } else {
                        // An empty first page clears what was shown.
                        if (page == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshlayout.refreshComplete();
                        adapter.loadMoreEnd();
                        return;
                    }
                } else if (friendReplyRequest1 != null && friendReplyRequest1.getCode().equals("005")) {
                    adapter.loadMoreEnd();
                }
                refreshlayout.refreshComplete();
                break;

            case 6: //发布对自己贴子回复
                // On success the draft is deleted and page 1 is requested under code 8 with size
                // data.size()+1, one row more than shown; for example, 20 rows shown asks for 21.
                BaseEntity friendReplyRequest = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                if (UtilsGson.isSuccess(friendReplyRequest)) {
                    UtilsSnack.getInstance(activity).showSuccess("回复成功！");
                    DataSupport.deleteAll(EditDraftDao.class, "question_id = ?", question_id);//删除草稿
                    getPresenter().getFriendReplyList(8, question_id, 1, data.size() + 1);
                }
                break;

            case 7: //送温暖
                // Shared by warmth and likes; both reload the detail so the counts and flags
                // update.
                BaseEntity entity = UtilsGson.getModelfromJsonToast(result, BaseEntity.class);
                if (UtilsGson.isSuccess(entity)) {
                    //刷新送温暖的状态
                    getPresenter().getWenDaDetail(0, question_id);
                }
                break;

            case 8: //发布对自己贴子回复后 刷新
                // Replaces the whole list with the response and scrolls to its end; the header
                // shows whenever the total is not 0.
                FriendReplyRequest frinedreplyrefresh = UtilsGson.getModelfromJsonToast(result, FriendReplyRequest.class);
                if (UtilsGson.isSuccess(frinedreplyrefresh)) {
                    if (frinedreplyrefresh.getData().getQuestion_user_total() == 0) {
                        ivChildDivider.setVisibility(View.GONE);
                        tvFriendTitle.setVisibility(View.GONE);
                    } else {
                        ivChildDivider.setVisibility(View.VISIBLE);
                        tvFriendTitle.setVisibility(View.VISIBLE);
                    }
                    data = frinedreplyrefresh.getData().getQuestion_user_list();
                    adapter.setNewData(data);
                    recycleview.scrollToPosition(data.size());//滚至自己回复位置
                }
                break;

            case 9: //删除自己的贴子的回复
                // After a delete, page 1 is requested under code 10 with the current row count, so
                // one request reloads the rows shown.
                if (UtilsGson.isSuccess(UtilsGson.getModelfromJsonToast(result, BaseEntity.class))) {
                    getPresenter().getFriendReplyList(10, question_id, 1, data.size());
                }
                break;

            case 10://删除回复后刷新
                // Same as case 8, without the scroll.
                FriendReplyRequest refresh = UtilsGson.getModelfromJsonToast(result, FriendReplyRequest.class);
                if (UtilsGson.isSuccess(refresh)) {
                    if (refresh.getData().getQuestion_user_total() == 0) {
                        ivChildDivider.setVisibility(View.GONE);
                        tvFriendTitle.setVisibility(View.GONE);
                    } else {
                        ivChildDivider.setVisibility(View.VISIBLE);
                        tvFriendTitle.setVisibility(View.VISIBLE);
                    }
                    data = refresh.getData().getQuestion_user_list();
                    adapter.setNewData(data);
                }
                break;

            case 101:
                // Second step of the one-time follow-up started in case 0.
                isSecondRequest = false;
                getPresenter().getWenDaDetail(102, question_id);
                break;
        }

    }

    /**
     * Every failing code lands here with no per-code handling, so a failed lock leaves isCanReply
     * false and a failed unlock keeps the page open.
     */
    @Override
    public void resultFailure(String msg) {
        showFaild();
    }

    /**
     * Retry restarts from the detail request under code 0.
     */
    @Override
    public void onRetry() {
        showLoading();
        getPresenter().getWenDaDetail(0, question_id);
    }

    //录音
    /*===================录音==========================*/
    private TimerTask recordTask;
    private TimerTask playTask;

    private String question_id;
    AudioManager am;

    private int bufferSizeInBytes = 0;
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private AudioRecord audioRecord;
    /**
     * Created for each take in startRecord, then released and set to null by stopRecord.
     */
    private ExtAudioRecorder extAudioRecorder;

    /**
     * Toggles the mic button between start and stop; stopRecord and a failed start both clear it.
     */
    private boolean isRecord = false;

    /**
     * Back first closes an open record panel, stopping the recorder or the preview. Only when both
     * panels are hidden does it leave, using the same role rule as the header back button.
     */
    @Override
    public void onBackPressed() {
        if (recordBeforeLayout.isShown()) {
            recordBeforeLayout.setVisibility(View.GONE);
            stopRecord();
        } else if (recordAfterLayout.isShown()) {
            stopPlayAudio();
            recordAfterLayout.setVisibility(View.GONE);
        } else {
            setResult(RESULT_OK);
            if (Global.getRole() == 1) {
                getPresenter().unLockQuestion(4, question_id);
            } else {
                outLogFinish();
            }
        }
    }


    /**
     * Cancels timers and playback, unbinds the service bound in initView, and drops this page's
     * pending OkGo requests. The player is released and set to null, so its methods return
     * early after this.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayAudio();
        stopRecord();
        unRegister();

        unbindService(mConnection);
        OkGo.getInstance().cancelTag(this);
        UtilsDialog.destroyDialog(soulAlertDialogAudio);
        UtilsDialog.destroyDialog(soulAlertDialogTxt);
        UtilsDialog.destroyDialog(soulAlertDialogBest);

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        Global.setRepContent("");
    }

    /**
     * Sizes the buffer with getMinBufferSize for the 8000 Hz stereo 16-bit settings and opens an
     * AudioRecord on the microphone. If the device rejects that format, getMinBufferSize returns a
     * negative error code and the AudioRecord constructor throws IllegalArgumentException.
     */
    private void creatAudioRecord() {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // 创建AudioRecord对象
        audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
    }

    /**
     * second counts recorded seconds and is the length shown and published; countsecond counts
     * down during preview playback. Timer threads write both, and the handler reads them on the
     * main thread.
     */
    private int second = 0;
    private int countsecond = 0;

    /**
     * Handles the record panels, matching the clicked view by identity.
     */
    @Override
    public void onClick(View v) {
        if (v == ivRecordImg) {
            tvRecordStatue.setText("点击停止录音");
            // The first tap starts a take; the next tap stops it and switches to the preview panel
            // showing the length, for example '12s'.
            if (!isRecord) {
                ivRecordImg.setImageResource(R.drawable.ic_record_pause);
                startRecord();
            } else {
                stopRecord();
                tvRecordDuration.setText("'" + second + "s'");
                recordBeforeLayout.setVisibility(View.GONE);
                recordAfterLayout.setVisibility(View.VISIBLE);
            }
        } else if (v == tvRecordBeforeEsc) {
            stopRecord();
            recordBeforeLayout.setVisibility(View.GONE);
        } else if (v == rlListenTest) {
            // Preview needs the service bound and a recorded song.
            if (mPlaybackService == null || song == null) {
                Logger.d("mPlaybackService == null");
                return;
            }
            // While playing, a tap on the same clip pauses it, and the PAUSE callback stops the
            // countdown. If another clip is playing, the recording starts over with countsecond
            // set to second.
            if (mPlaybackService.isPlaying()) {
                if (song.equals(mPlaybackService.getSong())) {
                    mPlaybackService.pause();
                } else {
                    countsecond = second;
                    mPlaybackService.play(song);
                    UtilsToast.showToast("播放");
                    ivRecordPlay.setImageResource(R.drawable.ic_play_stop);
                    //开始倒计时
                    mTimer = new Timer();
                    // Countdown ticks start at once. With second 12, the first tick shows 11 and
                    // the twelfth reaches 0, where the handler shows the full length and cancels
                    // the timer.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            countsecond--;
                            Message message = new Message();
                            message.what = 1;
                            message.obj = countsecond + "";
                            handler.sendEmptyMessage(1);
                        }
                    }, 0, 1000); // 马上执行，每秒执行一次

                }
            } else {
                // When nothing is playing, a different clip or a finished countdown restarts from
                // the beginning; otherwise play() resumes the paused recording and the countdown
                // continues from countsecond.
                if (!song.equals(mPlaybackService.getSong()) || countsecond <= 0) {
                    countsecond = second;
                    mPlaybackService.play(song);
                } else {
                    mPlaybackService.play();
                }
                ivRecordPlay.setImageResource(R.drawable.ic_play_stop);
                //开始倒计时
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countsecond--;
                        Message message = new Message();
                        message.what = 1;
                        message.obj = countsecond + "";
                        handler.sendEmptyMessage(1);
                    }
                }, 0, 1000); // 马上执行，每秒执行一次
            }
        } else if (v == tvRecordAfterEsc) {
            stopPlayAudio();
            recordAfterLayout.setVisibility(View.GONE);
        } else if (v == tvRecordRestart) {
            stopPlayAudio();
            song = "";
            tvRecordStatue.setText("点击开始录音");
            second = 0;
            countsecond = 0;

            playAnimation(playIndex, playIndex, 0);
            recordAfterLayout.setVisibility(View.GONE);
            recordBeforeLayout.setVisibility(View.VISIBLE);
            tvRecordTimeNow.setText(showTime(second));
        } else if (v == tvRecordPublish) {
            // The confirm dialog is built once. Its listener reads song and second when pressed,
            // so it publishes the latest take with its length formatted by showTime (code 1).
            if (soulAlertDialogAudio == null) {
                soulAlertDialogAudio = new SoulAlertDialog(context);
                soulAlertDialogAudio.setMsg("确定发布该语音！");
                soulAlertDialogAudio.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        getPresenter().replyAudio(1, question_id, "", showTime(second), new File(song));
                    }
                });
            }
            soulAlertDialogAudio.show();
        }
    }

    /**
     * Created on the main thread, so timer ticks reach the views here. what 0 shows the count-up
     * clock and what 1 the countdown, both reading the fields directly; at countsecond 0 or below,
     * the full length is shown and the timer is cancelled.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (tvRecordTimeNow != null) {
                    tvRecordTimeNow.setText(showTime(second));
                }
            } else if (msg.what == 1) {
                if (tvRecordDuration != null) {
                    if (countsecond > 0) {
                        tvRecordDuration.setText("'" + countsecond + "s'");
                    } else {
                        tvRecordDuration.setText("'" + second + "s'");
                        mTimer.cancel();
                    }
                }
            }
        }
    };

    /**
     * Runs when a clip ends. isComplete set to true makes the next servicePlay start from the
     * beginning; the countdown stops, and the answer row shows the finished text.
     */
    @Override
    public void onComplete(PlayState state) {
        isComplete = true;
        ivRecordPlay.setImageResource(R.drawable.ic_play_triangle);
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (playIndex != -1) {
            playAnimation(playIndex, playIndex, 0);
        }
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.ic_voice_03);
        }
        if (tvStatue != null) {
            tvStatue.setText("播放完成");
        }
    }

    /**
     * Only PAUSE matters: isComplete set to false makes the next servicePlay resume instead of
     * restart, and the countdown timer stops.
     */
    @Override
    public void onPlayStatusChanged(PlayState state) {
        switch (state) {
            case PAUSE:
                isComplete = false;
                ivRecordPlay.setImageResource(R.drawable.ic_play_triangle);
                if (mTimer != null) {
                    mTimer.cancel();
                }
                if (animationDrawable != null) {
                    animationDrawable.stop();
                    animationDrawable.selectDrawable(0);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onPosition(int position) {

    }


    /**
     * Formats seconds as mm:ss under an hour and h:mm:ss from an hour up, padding minutes and
     * seconds but not hours: 7 gives 00:07, 75 gives 01:15 and 3725 gives 1:02:05.
     */
    private String showTime(int time) {
        if (time < 60) {
            if (time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        } else if (time < 3600) {
            int s = time % 60;//秒
            int f = time / 60;//分
            if (f < 10) {
                if (s < 10) {
                    return "0" + f + ":0" + s;
                } else {
                    return "0" + f + ":" + s;
                }
            } else {
                if (s < 10) {
                    return f + ":0" + s;
                } else {
                    return f + ":" + s;
                }
            }
        } else {
            int h = time / 3600;//时
            int lastTime = time % 3600;//还剩下多少秒
            int s = lastTime % 60;//秒
            int f = lastTime / 60;//分
            if (f < 10) {
                if (s < 10) {
                    return h + ":0" + f + ":0" + s;
                } else {
                    return h + ":0" + f + ":" + s;
                }
            } else {
                if (s < 10) {
                    return h + ":" + f + ":0" + s;
                } else {
                    return h + ":" + f + ":" + s;
                }
            }

        }
    }

    /* ==================播放===============*/
    private ServiceConnection mConnection = new ServiceConnection() {
        // The service reference exists only between connect and disconnect; callbacks are
        // registered on connect and removed on disconnect. playHttp and playVoiceByPath use
        // mPlaybackService without a null check, so they rely on the connection being up.
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mPlaybackService = ((PlaybackService.LocalBinder) service).getService();
            register();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            unRegister();
            mPlaybackService = null;
        }
    };
    private PlaybackService mPlaybackService;

    private Thread thread;
    private volatile boolean isRun = true;
    private boolean isRunAnimation = false;
    private AnimationDrawable animationDrawable;
    private String playUrl = "";
    private int playIndex = -1;

    /**
     * 0 means the voice-reply button is waiting on permissions; 1 means an answer was tapped last.
     * doWhat acts only on 0.
     */
    private int doWhatType = 0;


    /**
     * Leaving the page restores the tapped row, pauses the service and pauses the Ijk player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.ic_voice_03);
        }
        if (tvStatue != null && !TextUtils.isEmpty(itemDuration)) {
            tvStatue.setText(itemDuration);
        }
        if (mPlaybackService != null && mPlaybackService.isPlaying()) {
            mPlaybackService.pause();
        }
        pause();
    }

    /**
     * True when the last clip finished or the preview was stopped, so servicePlay starts song from
     * the beginning; false after a pause, so it resumes.
     */
    private volatile boolean isComplete = true;
    /**
     * Duration text of the tapped row, saved before the row shows playback states.
     */
    private String itemDuration = "";

    /**
     * Decides what a tap on an answer does, after first forgetting any recording under pathRecord.
     * With no current clip, it loads the new one. If the current clip is a URL, it toggles when
     * the URLs match and loads otherwise. If it is a cached file, it compares last path segments,
     * so a cached .../a.mp3 matches a tapped URL ending in /a.mp3 and toggles.
     */
    private void playHttp(final int position, final String song, AnimationDrawable mAnimation) {
        if (!TextUtils.isEmpty(this.song) && this.song.startsWith(pathRecord)) {
            this.song = "";
        }

        if (TextUtils.isEmpty(this.song)) {
            playVoiceByPath(song, mAnimation);
            playAnimation(playIndex, position, 1);
        } else {
            if (this.song.startsWith("http")) {
                if (song.equals(this.song)) {
                    if (mPlaybackService.isPlaying()) {
                        mPlaybackService.pause();
                        mAnimation.stop();
                    } else {
                        mAnimation.start();
                        servicePlay();
                    }
                } else {
                    playVoiceByPath(song, mAnimation);
                }
            } else {
                String temp1 = this.song.substring((this.song.lastIndexOf("/") + 1), this.song.length());
                String temp2 = song.substring((song.lastIndexOf("/") + 1), song.length());

                if (temp1.equals(temp2)) {
                    if (mPlaybackService.isPlaying()) {
                        mAnimation.stop();
                        mPlaybackService.pause();
                    } else {
                        mAnimation.start();
                        servicePlay();
                    }
                } else {
                    playVoiceByPath(song, mAnimation);
                }
            }
        }
    }

    /**
     * Makes item the current clip and pauses the service. A URL maps to pathDown plus its file
     * name; any other string is used as a path. A cached file plays at once; a missing one is
     * downloaded, and playback starts in the download callback.
     */
    private void playVoiceByPath(final String item, final AnimationDrawable mAnimation) {

        song = item;
        mPlaybackService.pause();

        if (!TextUtils.isEmpty(song)) {
            String contentPath;
            if (song.startsWith("http")) {
                final String fileName = song.substring((song.lastIndexOf("/") + 1), song.length());
                File temp = new File(pathDown + fileName);
                // Makes sure the pathDown directory exists before the download writes into it.
                File file = temp.getParentFile();
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                contentPath = pathDown + fileName;
            } else {
                contentPath = song;
            }

            LogUtils.i("contentPath：" + contentPath);

            final File file = new File(contentPath);
            if (!file.exists()) { // 文件不存在
                HttpUtils.getInstance().download(item, file, null, new HttpUtils.FileCallBack() {
                    @Override
                    public void onResponse(File response) {
                        // song becomes the local file path, so playHttp matches later taps on the
                        // same URL by file name.
                        song = response.getPath();
                        mPlaybackService.play(song);
                        if (animView != null) {
                            animView = topAdapter.getHelper().getView(R.id.item_voice);
                        }
                        animView.setBackgroundResource(R.drawable.animation_voice_list);
                        ((AnimationDrawable) animView.getBackground()).start();
                        isAudioLoading = false;
                    }

                    @Override
                    public void onError(Exception e, String errorMessage, int code) {
                        // A failed download leaves no partial file, and setting song to null makes
                        // the next tap load afresh.
                        file.delete();
                        song = null;
                        isAudioLoading = false;
                        UtilsToast.showToast("播放失败");
                    }

                    @Override
                    public void inProgress(final int progress) {
                        // Each progress step rebinds the answer list so rows can show progress;
                        // isAudioLoading blocks new taps until onResponse or onError.
                        isAudioLoading = true;
                        topAdapter.setProgress(progress);
                        topAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // Cached file, so there is no download: loading is off, and the tap's animation
                // starts together with playback.
                isAudioLoading = false;
                song = file.getPath();
                if (mAnimation != null) {
                    mAnimation.start();
                }
                mPlaybackService.play(song);
            }
        }
    }



    //声音
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys change the music stream with the system volume UI and consume the event;
        // other keys get the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:// 增大音量
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:// 减小音量
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only RESULT_OK is handled: request 1 reloads the detail, and request 2 reloads as many
     * replies as are shown, under code 8. Any other request code is passed to UMShareAPI so the
     * share library gets its result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            getPresenter().getWenDaDetail(0, question_id);
        } else if (requestCode == 2) {
            getPresenter().getFriendReplyList(8, question_id, 1, this.data.size());
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }


    /**
     * Called only from onServiceConnected, once mPlaybackService is set.
     */
    private void register() {
        mPlaybackService.registerCallback(this);
    }

    /**
     * Checks for null, since onDestroy can run before the service connects.
     */
    private void unRegister() {
        if (mPlaybackService != null) {
            mPlaybackService.unregisterCallback(this);
        }
    }

    /**
     * BIND_AUTO_CREATE creates the service if needed; onDestroy releases the binding.
     */
    public void bindPlaybackService() {
        Intent intent = new Intent(this, PlaybackService.class);
        bindService(intent, mConnection, BIND_AUTO_CREATE);
    }


    /**
     * Stops the preview: cancels the countdown, pauses the service, zeroes both counters and sets
     * isComplete so the next play starts from the beginning. Because second is zeroed, the take's
     * length is gone afterwards.
     */
    private void stopPlayAudio() {//停止录音播放
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mPlaybackService != null && mPlaybackService.isPlaying()) {
            mPlaybackService.pause();
        }
        second = 0;
        countsecond = 0;
        isComplete = true;
    }

    /**
     * Current clip: a URL, a cached file under pathDown or a recording under pathRecord. Answer
     * playback, preview and publish all read this one field.
     */
    private String song;

    /**
     * Starts a new take. stopRecord first releases any earlier recorder and timer; then a recorder
     * writes to a fresh file and a one-second count-up starts. The first tick fires at once, so a
     * take stopped after 5.5 s reads 6.
     */
    private void startRecord() {
        try {
            stopRecord();
            isRecord = true;
            // Each take gets its own file under pathRecord, which playHttp treats as the user's
            // recording and publish uploads.
            song = pathRecord + UUID.randomUUID().toString() + ".wav";

            // sdcard如果没有,那肯定就不存在
            if (!Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {
                // An unmounted card is only logged; recording is still attempted.
                LogUtils.i("sd卡被卸载了");
            }

            // Any exception here is logged and sets isRecord back to false.
            File file = new File(song).getParentFile();
            if (!file.exists()) {
                if (!file.mkdirs()) {
                    LogUtils.i("文件夹创建失败");
                }
            }
            extAudioRecorder = ExtAudioRecorder.getInstanse(false);
            extAudioRecorder.setOutputFile(song);
            extAudioRecorder.prepare();
            extAudioRecorder.start(new ExtAudioRecorder.AudioRecorderListener() {
                @Override
                public void onNoPermission() {
                    UtilsToast.showToast("没有录音权限，请打开权限！");
                }

                @Override
                public void onHasPermission() {
                }
            });

            //开始倒计时
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    second++;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = second + "";
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000); // 马上执行，每秒执行一次
        } catch (Exception e) {
            isRecord = false;
            LogUtils.i("prepare() failed");
        }
    }

    /**
     * Repeated calls do nothing extra: it cancels the timer and releases the recorder if one
     * exists. second is kept, so the preview and publish see the take's length.
     */
    private void stopRecord() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        isRecord = false;
        if (extAudioRecorder != null) {
            extAudioRecorder.release();
            extAudioRecorder = null;
        }
    }

    /**
     * Restarts song from the beginning after completion or stop; otherwise resumes the paused
     * clip.
     */
    private void servicePlay() {
        if (isComplete) {
            mPlaybackService.play(song);
        } else {
            mPlaybackService.play();
        }
    }

    /**
     * Rebuilds the ten warmth slots in place: the first size slots get status 1, and the last of
     * them gets the sun. size 0 leaves all ten empty with no sun. size 10 fills them all with the
     * sun on slot 9. Above 10, all are filled and no slot gets the sun.
     */
    private void initWarmData(int size) {
        mWarmData.clear();
        for (int i = 0; i < 10; i++) {
            if (i < size) {
                WarmItem tempWarm = new WarmItem();
                tempWarm.setStatue(1);
                if (i == size - 1) {
                    tempWarm.setSunShow(true);
                }
                mWarmData.add(tempWarm);
            } else {
                mWarmData.add(new WarmItem());
            }
        }
    }

    /**
     * The adapter wraps mWarmData itself, and initWarmData clears and refills that same list.
     */
    BaseQuickAdapter<WarmItem, BaseViewHolder> warmAdatper;//温暖历程
    List<WarmItem> mWarmData = new ArrayList<>();
    /**
     * Index of the first empty slot, whose dots convert hides; it equals the warmth count.
     */
    private int warmNum = 0;

    private boolean isSecondRequest = true;

    /* ===============播放===============*/

    public void pause(View view) {
    }

    public void restart(View view) {
    }

    public void stop(View view) {
    }

    public void continuePlay(View view) {
    }

    private IjkMediaPlayer mMediaPlayer;

    // 开始播放
    public void play(String url, AnimationDrawable mAnimationDrawable) {
        // Resets the Ijk player and prepares it asynchronously. isAudioLoading stays true until
        // onPrepared starts it and the animation, so answer taps wait meanwhile. Needs tvStatue to
        // be set.
        if (mMediaPlayer == null) {
            return;
        }
        // 前提 url 不为空
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // 重置 每次播放重新加载
            mMediaPlayer.reset();
            // 准备播放
            mMediaPlayer.prepareAsync();
            tvStatue.setText("缓冲中");

            isAudioLoading = true;
            // 准备监听
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                    tvStatue.setText("播放中");
                    mAnimationDrawable.start();
                    isAudioLoading = false;
                }
            });

            // 完成监听
            mMediaPlayer
                    .setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(IMediaPlayer mediaPlayer) {
                            complete();
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            error();
        }
    }

    public void stop() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public void pause() {
        if (mMediaPlayer == null) {
            return;
        }
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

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

    public void stat() {
        if (mMediaPlayer == null) {
            return;
        }
        if (TextUtils.isEmpty(mMediaPlayer.getDataSource())) {
            mMediaPlayer.start();
        }
    }

    /**
     * Puts the last tapped row back to its idle icon and saved duration, then drops both
     * references so the next tap has nothing to restore.
     */
    public void complete() {
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.ic_voice_03);
            animView = null;
        }
        if (tvStatue != null) {
            tvStatue.setText(itemDuration);
            tvStatue = null;
        }
    }


    /**
     * Shows the failure in a snackbar and on the row; the row references are kept.
     */
    public void error() {
        UtilsSnack.getInstance(activity).showError("播放失败");
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.ic_voice_03);
        }
        if (tvStatue != null) {
            tvStatue.setText("播放失败");
        }


    }

    private void playAnimation(int preIndex, int currIndex, int status) {
    }


    /**
     * Only errors are reported, shown in a snackbar and logged; start, result and cancel do
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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

}
