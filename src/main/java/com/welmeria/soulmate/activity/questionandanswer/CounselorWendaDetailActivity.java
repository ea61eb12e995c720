/*
 * Shows one question's detail screen: a header holding the question, a ten-step warmth strip and a
 * nested list of counselor answers, followed by a paged list of friend replies. Every load goes
 * through WenDaPresenter, and its answer comes back to resultSuccess keyed by a request number:
 * the detail is request 0 and the reply pages are request 5. Likes, best-answer choices and
 * published replies each trigger a reload. For roles other than 0, the question is locked on entry
 * before replies are allowed. Voice replies are recorded to a wav file, previewed through the
 * bound PlaybackService with a one-second Timer feeding the main-thread handler, then uploaded.
 * mPlaybackService stays null until binding completes, so most callers check it first.
 */
package com.welmeria.soulmate.activity.questionandanswer;

import android.Manifest;
import android.app.Activity;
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
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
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
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsDir;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.customer.RefreshHeadView;
import com.welmeria.soulmate.view.dialog.ShareBottomDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.lidroid.xutils.util.LogUtils;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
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

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * Acts as its own view for the presenter, receives PlaybackService callbacks, and handles clicks
 * on the recording panel itself instead of through ButterKnife.
 */
public class CounselorWendaDetailActivity extends BaseActivity<IView<String>, WenDaPresenter> implements IView<String>, View.OnClickListener, IPlayback.Callback {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.rl_head_share)
    RelativeLayout rlShare;
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_reply_voice)
    TextView tvReplyVoice;
    @BindView(R.id.ll_input_txt)
    LinearLayout llInputTxt;
    @BindView(R.id.refreshlayout)
    PtrClassicFrameLayout refreshlayout;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    /**
     * The recording panel views are found by hand in initRecordView. The "before" layout records
     * and the "after" layout previews and publishes. At most one of the two is shown, and
     * onBackPressed closes them in that order.
     */
    private ImageView ivRecordImg;
    private RelativeLayout rlListenTest;
    private TextView tvRecordDuration;
    private TextView tvRecordBeforeEsc;
    private TextView tvRecordAfterEsc;
    private TextView tvRecordTimeNow;
    private TextView tvRecordStatue;
    private TextView tvRecordPublish;
    private TextView tvRecordRestart;
    private ImageView ivRecordPlay;
    private View recordBeforeLayout;
    private View recordAfterLayout;
    /**
     * Counselor answers shown inside the header view. Its list is replaced with topData on each
     * successful detail load.
     */
    WenDaDetailAdapter topAdapter;
    RecyclerView recyclerViewTop;
    CircleImageView ivHeadImg;
    TextView tvName;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTime;
    TextView tvTag;
    /**
     * Inflated without a parent and installed as the header of the friend-reply adapter, so the
     * question and the answers scroll together with the replies.
     */
    View headView;
    ImageView ivChildDivider;
    ImageView ivWenDaDivider;
    TextView tvFriendTitle;
    LinearLayout tvCounselorAnalysis;
    BaseQuickAdapter adapter;
    /**
     * The current audio source shared by recording, preview and answer playback. It holds a local
     * wav path after recording, a remote path after an answer tap, or "" after a restart.
     */
    private String song;
    private AnimationDrawable animationDrawable;
    private TimerTask recordTask;
    private TimerTask playTask;
    private Thread thread;
    AudioManager am;
    private static final String NewAudioName = "/pathRecord/new.wav";
    private static final String AudioName = "/pathRecord/soul/soul.raw";
    public static final String mVoicePath = "/sdcard/Record/";
    /**
     * Local directory that doWhat creates before recording. playHttp treats a song under this
     * prefix as stale and clears it.
     */
    private static final String pathRecord = UtilsDir.getExternalSdCardPath() + "/soul/record/";
    /**
     * Download directory: playVoiceByPath maps a remote clip to this directory plus the clip's
     * file name.
     */
    private static final String pathDown = UtilsDir.getExternalSdCardPath() + "/soul/down/";
    private volatile boolean isRun = true;
    private boolean isRunAnimation = false;
    /**
     * Set only inside mConnection. Binding is asynchronous, so this stays null for a while after
     * initView and again after a disconnect.
     */
    private PlaybackService mPlaybackService;
    private String playUrl = "";
    /**
     * Starts at -1, and onComplete skips playAnimation while it is still -1.
     */
    private int playIndex = -1;
    private SoulAlertDialog soulAlertDialogTxt;
    private SoulAlertDialog soulAlertDialogAudio;
    private SoulAlertDialog soulAlertDialogBest;
    /**
     * Selects what doWhat does: 0 is set by the voice-reply button and opens the recording panel,
     * and 1 is set when an answer clip is tapped.
     */
    private int doWhatType = 0;
    private String question_id;//当前问题id
    /**
     * Filled by creatAudioRecord from AudioRecord.getMinBufferSize for the rate, channel and
     * encoding below, then used as the AudioRecord buffer size.
     */
    private int bufferSizeInBytes = 0;
    /**
     * Sample rate passed to getMinBufferSize and to the AudioRecord constructor in
     * creatAudioRecord.
     */
    private static int sampleRateInHz = 8000;
    // 指定音频量化位数 ,在AudioFormaat类中指定了以下各种可能的常量。通常我们选择ENCODING_PCM_16BIT和ENCODING_PCM_8BIT PCM代表的是脉冲编码调制，它实际上是原始音频样本
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    // 立体声输入
    private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private AudioRecord audioRecord;
    private ExtAudioRecorder extAudioRecorder;
    private boolean isRecord = false;  // 设置正在录制的状态
    /**
     * One Timer is shared by the recording count-up and the preview countdown. Each start makes a
     * new Timer, because a cancelled java.util.Timer cannot schedule tasks again.
     */
    private Timer mTimer = new Timer();
    private int second = 0;// 记录录音持续时间
    private int countsecond = 0;// 记录倒计时持续时间
    private String url = "";
    private ShareBottomDialog mShareBottomDialog;
    private ImageView animView;
    private TextView tvStatue;
    /**
     * True means the next servicePlay starts song from the beginning. A PAUSE callback sets it
     * false so the clip resumes instead, and completion or stopPlayAudio sets it true again.
     */
    private volatile boolean isComplete = true;
    /**
     * The tapped answer's original duration text, saved so complete() and onPause can put it back
     * after the label showed a buffering or playing status.
     */
    private String itemDuration = "";
    /**
     * Set while the media player prepares a clip; the answer play callback ignores taps until
     * onPrepared clears it.
     */
    private volatile boolean isAudioLoading = false;
    /**
     * Result of the lock request (request 3). Both reply buttons refuse with lockWaring while this
     * is false, and it starts false.
     */
    private boolean isCanReply = false;
    private String lockWaring = "";

    /**
     * The question poster's user id as a string, compared with each reply's user id to add the
     * poster marker in the reply list.
     */
    private String question_user_id = "";

    /**
     * Next page number to request for friend replies. It is reset to 1 on pull-to-refresh and
     * increased after each non-empty page in request 5.
     */
    private int page = 1;

    CustomWebView webview;
    BaseQuickAdapter<WarmItem, BaseViewHolder> warmAdatper;
    RecyclerView warmList;
    List<WarmItem> mWarmData = new ArrayList<>();
    /**
     * The current warmth count. The strip cell at this position hides both of its dots, which
     * marks where the count ends.
     */
    private int warmNum = 0;
    TextView tvSendWarm;
    ImageView ivWarmCoupon;
    TextView tvWarmTxt;

    /**
     * data1 holds the latest page from request 5, and data is the accumulated list the reply
     * adapter shows.
     */
    List<QuestionUserAnswerBean> data1 = new ArrayList<>();
    List<QuestionUserAnswerBean> data = new ArrayList<>();

    /**
     * Created on the main thread, so the timer tasks post here to touch views. what 0 refreshes
     * the recording clock and what 1 refreshes the preview countdown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Recording tick: second is already increased by the timer task, so the clock shows
            // the elapsed time, for example 65 shows as "01:05".
            if (msg.what == 0) {
                if (tvRecordTimeNow != null) {
                    tvRecordTimeNow.setText(showTime(second));
                }
            } else if (msg.what == 1) {
                if (tvRecordDuration != null) {
                    // Countdown tick. With second = 5 the label reads 4s, 3s, 2s and 1s. Once
                    // countsecond reaches 0 it shows the full 5s again.
                    if (countsecond > 0) {
                        tvRecordDuration.setText("'" + countsecond + "s'");
                    } else {
                        tvRecordDuration.setText("'" + second + "s'");
                        // Stops the countdown once it has run out, so the label does not keep
                        // decreasing past zero.
                        mTimer.cancel();
                    }
                }
            }
        }

    };

    /**
     * Connects this activity to PlaybackService and registers it for onComplete and
     * onPlayStatusChanged while the service is bound.
     */
    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            // The service returns a local binder, so the service object is used directly in this
            // process.
            mPlaybackService = ((PlaybackService.LocalBinder) service).getService();
            register();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // Unregisters before dropping the reference, because unRegister is a no-op once
            // mPlaybackService is null.
            unRegister();
            mPlaybackService = null;
        }
    };

    public void continuePlay(View v) {
    }

    public void stop(View v) {
    }

    public void restart(View v) {
    }

    public void pause(View v) {
    }

    /**
     * Called only after mPlaybackService is set in onServiceConnected, so it needs no null check.
     */
    private void register() {
        mPlaybackService.registerCallback(this);
    }

    /**
     * Null-safe because onDestroy calls it whether or not the service ever connected.
     */
    private void unRegister() {
        if (mPlaybackService != null) {
            mPlaybackService.unregisterCallback(this);
        }
    }

    public void bindPlaybackService() {
        bindService(new Intent(this, PlaybackService.class), mConnection, 0 | 1);
    }

    /**
     * Only RESULT_OK is handled. Request 1 reloads the whole detail, and request 2 reloads replies
     * from page 1 sized to the count already shown, so the list keeps its length. Any other
     * request code goes to the share SDK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 1) {
                    getPresenter().getWenDaDetail(0, question_id);
                } else if (requestCode == 2) {
                    // The page size is data.size(). For example, with 23 replies shown it asks for
                    // page 1 with 23 items as request 8, whose handler scrolls to the end.
                    getPresenter().getFriendReplyList(8, question_id, 1, data.size());
                } else {
                    //在调用回调时把activity回调到sharelib中
                    UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
                }

                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    /**
     * Resets the preview. The countdown timer is cancelled, service playback is paused, both
     * counters are cleared, and isComplete is set so the next listen starts from the beginning.
     */
    private void stopPlayAudio() {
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
     * Builds an AudioRecord for the mic with the fixed rate, stereo channel and 16-bit PCM
     * settings, using the minimum buffer size those settings allow.
     */
    private void creatAudioRecord() {
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes);
    }

    /**
     * Begins a new wav recording and a one-second count-up. Any recorder or timer that is still
     * running is stopped first through stopRecord.
     */
    private void startRecord() {
        try {
            // 先停止录音
            stopRecord();
            isRecord = true;
            // Each recording gets a new random file name, so an earlier take is never overwritten.
            song = mVoicePath + UUID.randomUUID().toString() + ".wav";
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                com.sobot.chat.utils.LogUtils.i("sd卡被卸载了");
            }
            // Creates the parent directory if needed. A failed mkdirs is only logged, and the
            // recorder setup below then decides whether recording works.
            File dir = new File(song).getParentFile();
            if (!dir.exists()) {
                if (!dir.mkdirs()) {
                    com.sobot.chat.utils.LogUtils.i("文件夹创建失败");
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
            // A fresh Timer is needed because stopRecord just cancelled the previous one. The task
            // adds one to second each second, starting right away.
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
            }, 0, 1000);
        } catch (Exception e) {
            // Any setup failure leaves the recorder marked as not recording, so the next tap on
            // the record button tries startRecord again.
            isRecord = false;
            com.sobot.chat.utils.LogUtils.i("prepare() failed");
        }
    }

    /**
     * Cancels the count-up and stops the recorder. second is left as it is, so the caller can
     * still show the recorded length.
     */
    private void stopRecord() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        isRecord = false;
        // Failures from stop or release are swallowed so that closing the panel or destroying the
        // activity goes on regardless.
        try {
            if (extAudioRecorder != null) {
                extAudioRecorder.stop();
                extAudioRecorder.release();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Each instance has its own player. onDestroy releases it and sets it to null, which is why
     * every player method checks for null first.
     */
    private IjkMediaPlayer mMediaPlayer;

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    /**
     * Builds the screen: it requests the detail, prepares the header and its two lists, the
     * recording panel and the reply list, binds the playback service, and locks the question for
     * roles other than 0.
     */
    @Override
    public void initView() {
        headTitle.setText("心事详情");
        page_name = "question_info";
        question_id = getIntent().getStringExtra("id");
        // The detail request is issued before any views are prepared. Its result arrives later in
        // resultSuccess case 0, which fills them.
        parameter = getPresenter().getWenDaDetail(0, question_id);

        // Header views are looked up on headView because they are not part of the activity layout
        // that ButterKnife binds.
        headView = LayoutInflater.from(context).inflate(R.layout.top_wenda_detail_layout, null);
        warmList = headView.findViewById(R.id.warm_list);
        tvWarmTxt = headView.findViewById(R.id.tv_warm_txt);
        tvSendWarm = headView.findViewById(R.id.tv_send_warm);
        ivWarmCoupon = headView.findViewById(R.id.iv_half_coupon);
        // Fills the strip with ten unlit cells so it has its full width before the detail arrives.
        initWarmData(0);
        warmAdatper = new BaseQuickAdapter<WarmItem, BaseViewHolder>(R.layout.item_warm_layout, mWarmData) {
            @Override
            protected void convert(BaseViewHolder helper, WarmItem item) {
                // Lit cells (status 1) get a yellow dot and line, and unlit ones a gray dot and
                // line. The cell at warmNum shows no dot. For example, with 3 warmths cells 0 to 2
                // show yellow dots, cell 3 none, and cells 4 to 9 gray ones.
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
                // Only the last lit cell has sunShow set, so the sun marks the current count.
                if (item.isSunShow()) {
                    helper.getView(R.id.item_sun).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.item_sun).setVisibility(View.GONE);
                }
            }
        };
        LinearLayoutManager warmManager = new LinearLayoutManager(context);
        warmManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        warmList.setLayoutManager(warmManager);
        warmList.setAdapter(warmAdatper);
        tvCounselorAnalysis = headView.findViewById(R.id.ll_counselor_analysis);
        recyclerViewTop = headView.findViewById(R.id.recycleview_top);
        // The same permissions helper is handed to the answer adapter, so rows can ask for
        // permissions themselves.
        rxPermissions = new RxPermissions(activity);
        topAdapter = new WenDaDetailAdapter(R.layout.item_wenda_reply, topData, context, rxPermissions);
        recyclerViewTop.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewTop.setAdapter(topAdapter);

        ivHeadImg = headView.findViewById(R.id.iv_head_img);
        tvName = headView.findViewById(R.id.tv_name);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        tvTime = headView.findViewById(R.id.tv_time);
        tvTag = headView.findViewById(R.id.tv_tag);
        ivChildDivider = headView.findViewById(R.id.iv_child_divider);
        ivWenDaDivider = headView.findViewById(R.id.iv_counselor_wenda_divider);
        tvFriendTitle = headView.findViewById(R.id.tv_friend_reply);

        // The friend-reply title and divider stay hidden until a reply list with a nonzero total
        // arrives.
        ivChildDivider.setVisibility(View.GONE);
        tvFriendTitle.setVisibility(View.GONE);

        // Same count-up body as the task startRecord schedules.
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

        // Same countdown body as the tasks the preview button schedules.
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

        // The recording views must be found before creatAudioRecord and the playback binding,
        // since the later callbacks use them.
        initRecordView();
        creatAudioRecord();
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        bindPlaybackService();
        // Any role other than 0 asks to lock the question (request 3) and sees the reply bar,
        // while role 0 gets neither.
        if (Global.getRole() != 0) {
            getPresenter().lockQuestion(3, question_id);
            llReplyLayout.setVisibility(View.VISIBLE);
        } else {
            llReplyLayout.setVisibility(View.GONE);
        }
        // The player is created here, and onDestroy releases it and sets it to null.
        mMediaPlayer = new IjkMediaPlayer();
        // Renders one friend reply. Its nested area shows only the first sub-answer, and a
        // "查看全部N条回复>" link appears when there is more than one.
        adapter = new BaseQuickAdapter<QuestionUserAnswerBean, BaseViewHolder>(R.layout.item_friend_reply_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionUserAnswerBean item) {
                helper.getView(R.id.tv_reply_child).setVisibility(View.GONE);
                helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                ImgUtils.showImgHead(context, item.getLogo(), (ImageView) helper.getView(R.id.item_head_img));
                helper.setText(R.id.item_name, item.getUser_name());
                helper.setText(R.id.item_time, item.getQuestion_timer());
                helper.setText(R.id.item_content, item.getAnswer_text());
                helper.setVisible(R.id.item_operate, true);
                // A total of exactly 1 shows that one sub-answer with no link, a total above 1
                // adds the link, and 0 or less hides both.
                if (item.getQuestion_user_answer_total() == 1) {
                    helper.setVisible(R.id.tv_reply_child, true);
                    if (question_user_id.equals(item.getUser_id() + "")) {
                        // When the reply's user id equals question_user_id, the first sub-answer's
                        // author name is followed by the poster marker.
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + "(发布者) : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan builder1 = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        // The span covers the name plus the five characters of "(发布者)". For
                        // example, a 3-character name colours characters 0 to 8.
                        builder.setSpan(builder1, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                        helper.setVisible(R.id.tv_reply_child, true);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + " : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan builder1 = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        builder.setSpan(builder1, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                    }

                    helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                } else if (item.getQuestion_user_answer_total() > 1) {
                    helper.setVisible(R.id.tv_reply_child, true);

                    if (question_user_id.equals(item.getUser_id() + "")) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + "(发布者) : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan builder1 = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        builder.setSpan(builder1, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length() + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                        helper.setVisible(R.id.tv_reply_child, true);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder(item.getQuestion_user_answer_list().get(0).getUser_name() + " : " + item.getQuestion_user_answer_list().get(0).getAnswer_text());
                        ForegroundColorSpan builder1 = new ForegroundColorSpan(Color.parseColor("#3FB9FB"));
                        builder.setSpan(builder1, 0, item.getQuestion_user_answer_list().get(0).getUser_name().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        helper.setText(R.id.tv_reply_child, builder);
                    }
                    helper.setVisible(R.id.tv_reply_more, true);
                    helper.setText(R.id.tv_reply_more, "查看全部" + item.getQuestion_user_answer_total() + "条回复>");
                } else {
                    helper.getView(R.id.tv_reply_more).setVisibility(View.GONE);
                    helper.getView(R.id.tv_reply_child).setVisibility(View.GONE);
                }
            }
        };

        // Adding the header makes it adapter position 0, so reply positions are shifted by one.
        adapter.setHeaderView(headView);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        rlShare.setVisibility(View.VISIBLE);
        mShareBottomDialog = new ShareBottomDialog(context);
        mShareBottomDialog.setTitle("分享一下，让更多朋友给ta一点温暖和建议吧！");
    }

    /**
     * Looks up the two recording panels and routes all their buttons to onClick, which tells them
     * apart by reference.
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
     * Wires the answer adapter's play and action callbacks, pull-to-refresh, load-more, sending
     * warmth and share choices.
     */
    @Override
    public void initListener() {
        super.initListener();
        topAdapter.setPlayInterface(new DialogInterface2<String, BaseViewHolder>() {
            @Override
            public void clickSend(int adapterPosition, String path, BaseViewHolder helper) {
                // Taps are ignored while a clip is still buffering, so two prepares never overlap.
                if (isAudioLoading) {
                    return;
                }
                topAdapter.setIndex(helper.getLayoutPosition());
                doWhatType = 1;
                // Restores the previously playing row's icon and duration text before the new
                // row's views take over.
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
                // Saves the duration text before the label is overwritten, so it can be restored
                // later.
                itemDuration = tvStatue.getText().toString();
                animView.setBackgroundResource(R.drawable.animation_voice_list);
                final AnimationDrawable anim = (AnimationDrawable) animView.getBackground();
                // Answers are not played while the recording preview panel is visible.
                if (!recordAfterLayout.isShown()) {
                    if (!recordAfterLayout.isShown()) {
                        playHttp(adapterPosition, path, anim);
                    }
                }
            }
        });

        // Type 0 chooses the best answer after a confirm dialog, and type 1 likes an answer if the
        // user is logged in.
        topAdapter.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int type, String id) {
                if (type == 0) {
                    if (soulAlertDialogBest == null) {
                        soulAlertDialogBest = new SoulAlertDialog(context);
                        soulAlertDialogBest.setMsg("是否确定该咨询师回答为最佳回答，只能确认一次不能更改，确认之后您支付的悬赏金额将给到咨询师");
                    }
                    // The listener is set again on every open so it captures this call's answer
                    // id, since the dialog itself is created once.
                    soulAlertDialogBest.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading();
                            getPresenter().setBestAnswer(2, question_id, id);
                        }
                    });
                    soulAlertDialogBest.show();
                } else if (type == 1) {
                    //点赞

                    if (UtilsIntent.isLoad(context)) {
                        getPresenter().zanReply(7, id);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        refreshlayout.setHeaderView(new RefreshHeadView(context));
        // Pull-to-refresh restarts paging: page 1 of 10 as request 5, whose handler replaces the
        // list.
        refreshlayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                page = 1;
                getPresenter().getFriendReplyList(5, question_id, page, 10);
            }
        });

        adapter.setEnableLoadMore(true);

        // Load-more asks for the current page, which request 5 increases after each non-empty
        // result.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getPresenter().getFriendReplyList(5, question_id, page, 10);
            }
        }, recycleview);

        tvSendWarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // infoBean is null until the detail has loaded, so a tap before that does nothing.
                if (infoBean == null) {
                    return;
                }
                //送温暖
                if (UtilsIntent.isLoad(context)) {
                    // "0" sends warmth (request 7), and its success reloads the detail so the
                    // strip updates. "1" only warns that warmth was already sent.
                    if ("0".equals(infoBean.getQuestionHasHug())) {
                        getPresenter().zanQuestion(7, question_id);
                    } else if ("1".equals(infoBean.getQuestionHasHug())) {
                        UtilsSnack.getInstance(activity).showWaring("您已送过温暖");
                    }
                }
            }
        });

        mShareBottomDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int type, Integer bean) {
                // Type 0 builds a mini-program card from the question title and description, with
                // a path that carries question_id, and shares it on the WEIXIN platform. Every
                // other type shows a not-supported warning.
                if (type == 0) {
                    if (infoBean == null) {
                        return;
                    }
                    //微信好友
                    UMMin umMin = new UMMin("http://cdn.example/public/images/pic_20190508142403.jpg");
                    umMin.setThumb(new UMImage(context, "http://cdn.example/public/images/pic_20190508142403.jpg"));
                    umMin.setTitle(infoBean.getQuestionTitle());
                    umMin.setDescription(infoBean.getQuestionDes());
                    umMin.setPath("pages/question/questionDetail?questionid=" + question_id);
                    umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                    new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(shareListener).share();
                    mShareBottomDialog.dismiss();

                } else {
                    // Any share choice other than 0 only shows the warning, and the dialog stays
                    // open.
                    UtilsSnack.getInstance(activity).showWaring("暂不支持朋友圈，敬请期待！");

                }
            }
        });
    }

    /**
     * When doWhatType is 0 it opens the recording panel with a zeroed clock, after pausing service
     * playback and making sure pathRecord exists.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        if (doWhatType == 0) {
            //录音
            if (mPlaybackService != null) {
                if (mPlaybackService.isPlaying()) {
                    mPlaybackService.pause();
                }
            }
            // mkdirs creates any missing parents. Its result is not checked.
            File file = new File(pathRecord);
            if (!file.exists()) {
                file.mkdirs();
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
     * Starts this screen for a question id, read back in initView as the "id" extra.
     */
    public static void launch(Context c, String id) {
        Intent intent = new Intent(c, CounselorWendaDetailActivity.class);
        intent.putExtra("id", id);
        c.startActivity(intent);
    }

    /**
     * Header back, share, text reply and voice reply. Both reply paths pause playing audio first
     * and refuse with lockWaring when the question lock was not granted.
     */
    @OnClick({R.id.head_back, R.id.tv_reply_voice, R.id.tv_reply_txt, 2131298622, R.id.rl_head_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                // Role 1 unlocks the question first, and request 4 finishes the activity when it
                // answers. Every other role finishes right away.
                if (Global.getRole() == 1) {
                    getPresenter().unLockQuestion(4, question_id);
                } else {
                    outLogFinish();
                }
                break;
            case R.id.rl_head_share:
                //分享
                if (!mShareBottomDialog.isShowing()) {
                    mShareBottomDialog.show();
                }
                break;
            case R.id.tv_reply_txt:
                // Pauses service playback before leaving for the text-reply screen.
                if (mPlaybackService != null) {
                    if (mPlaybackService.isPlaying()) {
                        playAnimation(playIndex, playIndex, 0);
                        mPlaybackService.pause();
                    }
                }
                // infoBean is read just below, so this path also expects the detail to be loaded.
                if (!isCanReply) {
                    UtilsSnack.getInstance(activity).showError(lockWaring);
                    return;
                }
                //文字回复
                ReplyActivity.launch(activity, question_id, infoBean.getQuestionTitle());
                break;
            case R.id.tv_reply_voice:
                if (!isCanReply) {
                    UtilsSnack.getInstance(activity).showError(lockWaring);
                    return;
                }
                // Resets the recording state. doWhat, with doWhatType 0, is what then opens the
                // recording panel.
                doWhatType = 0;
                second = 0;
                countsecond = 0;


                if (mPlaybackService != null) {
                    if (mPlaybackService.isPlaying()) {
                        playAnimation(playIndex, playIndex, 0);
                        mPlaybackService.pause();
                    }
                }


                // Asks for microphone and storage access before recording.
                requsestPermissionList(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);


                break;

        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_counselor_wenda;
    }

    private WenDaDetailRequest.InfoBean infoBean;
    private List<WenDaDetailRequest.ListBean> topData = new ArrayList<>();

    /**
     * Handles every presenter result by request number. The server code "002" means success in the
     * branches that check it directly.
     */
    @Override
    public void resultSuccess(int requsetNum, String json) {
        showSuccess();
        switch (requsetNum) {
            case 0:
                WenDaDetailRequest request = UtilsGson.getModelfromJson(json, WenDaDetailRequest.class);
                // A null parse or any other code leaves the screen as it was.
                if (request != null && request.getCode().equals("002")) {
                    topData = request.getList();
                    // Only the asker with role 0 sees the best-answer option, and only while
                    // getQuestionBest() is 0, so the choice can be made once.
                    if (request.getInfo().getQuestionUserId() == Global.getUserInfoBean().getUserId()) {
                        if (Global.getRole() == 0) {
                            //设置最佳哪里
                            topAdapter.setShowBestSet(request.getInfo().getQuestionBest() == 0);
                        }
                    }
                    infoBean = request.getInfo();
                    ImgUtils.showImgHead(context, infoBean.getUserLogo(), ivHeadImg);
                    tvName.setText(infoBean.getUserName());
                    tvTag.setText(infoBean.getQuestionCat());
                    // getQuestionHug() is a numeric string. For example, 7 shows the send button
                    // and "还差3个温暖…", while 10 or more hides the button and shows the coupon.
                    if (Integer.valueOf(infoBean.getQuestionHug()) < 10) {
                        tvSendWarm.setVisibility(View.VISIBLE);
                        ivWarmCoupon.setVisibility(View.GONE);
                        tvWarmTxt.setText("还差" + (10 - Integer.valueOf(infoBean.getQuestionHug())) + "个温暖，Ta可获得一张半价咨询劵");
                    } else {
                        tvSendWarm.setVisibility(View.GONE);
                        ivWarmCoupon.setVisibility(View.VISIBLE);
                        tvWarmTxt.setText("已满10个温暖，获得一张半价咨询券。");
                    }
                    // A non-numeric string makes Integer.valueOf throw here, before the rest of
                    // the header is filled.
                    warmNum = Integer.valueOf(infoBean.getQuestionHug());
                    initWarmData(Integer.valueOf(infoBean.getQuestionHug()));
                    warmAdatper.setNewData(mWarmData);
                    tvTime.setText(infoBean.getQuestionTimer());
                    tvContent.setText(infoBean.getQuestionDes());
                    tvTitle.setText(infoBean.getQuestionTitle());

                    // Stored as a string for the comparison in the reply adapter.
                    question_user_id = request.getInfo().getQuestionUserId() + "";

                    // Uses the current page value, not a fresh 1, so a reload after a reply
                    // continues from where paging stands.
                    getPresenter().getFriendReplyList(5, question_id, page, 10);

                    // With no counselor answers, the answer section and its divider are hidden
                    // instead of showing an empty list.
                    if (topData.size() == 0) {
                        ivWenDaDivider.setVisibility(View.GONE);
                        tvCounselorAnalysis.setVisibility(View.GONE);
                    } else {
                        topAdapter.setNewData(topData);
                    }
                }
                break;

            case 1:
                // Voice reply published (request 1). It hides the preview, reloads the detail and
                // posts event 15 so other screens refresh.
                BaseEntity txtBaseEntity = UtilsGson.getModelfromJson(json, BaseEntity.class);
                if (txtBaseEntity != null && txtBaseEntity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(txtBaseEntity.getMsg());
                    recordAfterLayout.setVisibility(View.GONE);
                    recordAfterLayout.setVisibility(View.GONE);
                    getPresenter().getWenDaDetail(0, question_id);
                    //通知更新列表
                    EventBus.getDefault().post(new Event(15));
                } else if (txtBaseEntity != null) {
                    UtilsSnack.getInstance(activity).showError(txtBaseEntity.getMsg());
                }
                break;

            case 2:
                // Best answer chosen (request 2). It reloads the detail so the option disappears,
                // and posts event 15.
                BaseEntity bestEntity = UtilsGson.getModelfromJson(json, BaseEntity.class);
                if (bestEntity != null && bestEntity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(bestEntity.getMsg());
                    getPresenter().getWenDaDetail(0, question_id);
                    EventBus.getDefault().post(new Event(15));
                } else if (bestEntity != null) {
                    UtilsSnack.getInstance(activity).showError(bestEntity.getMsg());
                }
                break;

            case 3:
                // Lock result (request 3). Failure keeps the server message for the reply buttons
                // to show, or "" when the body could not be parsed.
                BaseEntity baseEntity = UtilsGson.getModelfromJson(json, BaseEntity.class);
                if (UtilsGson.isSuccessNoNotice(baseEntity)) {
                    isCanReply = true;
                } else {
                    lockWaring = baseEntity != null ? baseEntity.getMsg() : "";
                    isCanReply = false;
                }
                break;

            case 4:
                // Unlock answered (request 4). The screen finishes regardless of the result.
                outLogFinish();
                break;

            case 8:
                // Reply reload after a text reply (request 8). It replaces the list and scrolls to
                // its end.
                FriendReplyRequest friendReply = UtilsGson.getModelfromJsonToast(json, FriendReplyRequest.class);

                if (UtilsGson.isSuccess(friendReply)) {
                    if (friendReply.getData().getQuestion_user_total() == 0) {
                        ivChildDivider.setVisibility(View.GONE);
                        tvFriendTitle.setVisibility(View.GONE);
                    } else {
                        ivChildDivider.setVisibility(View.VISIBLE);
                        tvFriendTitle.setVisibility(View.VISIBLE);
                        data = friendReply.getData().getQuestion_user_list();

                        adapter.setNewData(data);
                        // Position data.size() is the last reply, because the header sits at
                        // position 0.
                        recycleview.scrollToPosition(data.size());
                    }
                }
                break;

            case 10:
                // Same as request 8 but keeps the scroll position.
                FriendReplyRequest friendReply10 = UtilsGson.getModelfromJsonToast(json, FriendReplyRequest.class);

                if (UtilsGson.isSuccess(friendReply10)) {
                    if (friendReply10.getData().getQuestion_user_total() == 0) {
                        ivChildDivider.setVisibility(View.GONE);
                        tvFriendTitle.setVisibility(View.GONE);
                    } else {
                        ivChildDivider.setVisibility(View.VISIBLE);
                        tvFriendTitle.setVisibility(View.VISIBLE);
                        data = friendReply10.getData().getQuestion_user_list();

                        adapter.setNewData(data);
                    }
                }
                break;

            case 5:
                // Paged replies. An empty page ends paging, and clears the list when it is page 1.
                // Page 1 replaces the list, later pages append, and page advances after each
                // non-empty result.
                FriendReplyRequest friendReply5 = UtilsGson.getModelfromJsonToast(json, FriendReplyRequest.class);

                // data1 may still be the list object handed over by the previous page.
                data1.clear();
                if (friendReply5 != null && friendReply5.getCode().equals("002")) {
                    data1 = friendReply5.getData().getQuestion_user_list();
                    // An empty page marks load-more as finished. On page 1 it also empties the
                    // visible list, for example after every reply was removed.
                    if (data1.size() == 0) {
                        if (page == 1) {
                            data.clear();
                            adapter.notifyDataSetChanged();
                        }
                        refreshlayout.refreshComplete();
                        adapter.loadMoreEnd();
                        return;
                    }

                    // Later pages append. For example, after page 1 with 10 replies, page is 2,
                    // and the next 10 make 20.
                    if (page != 1) {
                        data.addAll(data1);
                    } else {
                        // A page-1 total of 0 hides the section header and returns early, so page
                        // is not increased and refreshComplete is not called on this path.
                        if (friendReply5.getData().getQuestion_user_total() == 0) {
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
                    // Increases only after a non-empty page, so a failed or empty load requests
                    // the same page again.
                    page++;
                } else if (friendReply5 != null && friendReply5.getCode().equals("005")) {
                    adapter.loadMoreEnd();
                }
                refreshlayout.refreshComplete();
                break;


            case 7:
                // Like or warmth succeeded (request 7). It reloads the detail so counts and the
                // strip update.
                BaseEntity baseEntity1 = UtilsGson.getModelfromJsonToast(json, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity1)) {
                    getPresenter().getWenDaDetail(0, question_id);
                }
                break;

            case 9:
                // On success it reloads page 1 sized to the replies already shown, as request 10,
                // keeping the list length.
                BaseEntity baseEntity9 = UtilsGson.getModelfromJsonToast(json, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity9)) {
                    getPresenter().getFriendReplyList(10, question_id, 1, data.size());
                }
                break;

            case 6:
                // On success it reloads one more reply than is shown, as request 8, so a newly
                // added reply fits and the list scrolls to it.
                BaseEntity baseEntity6 = UtilsGson.getModelfromJsonToast(json, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity6)) {
                    getPresenter().getFriendReplyList(8, question_id, 1, data.size() + 1);
                }
                break;

        }
    }

    /**
     * Any failure switches the page to its failure state, whatever the request was.
     */
    @Override
    public void resultFailure(String data) {
        showFaild();
    }

    /**
     * Retrying from the failure state reloads only the detail, and its success then loads replies.
     */
    @Override
    public void onRetry() {
        showLoading();
        getPresenter().getWenDaDetail(0, question_id);
    }

    /**
     * Back closes layers in order: an open recording panel stops the recorder, then an open
     * preview stops playback, and only then does the screen leave, unlocking the question first
     * for role 1.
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
            if (Global.getRole() == 1) {
                getPresenter().unLockQuestion(4, question_id);
            } else {
                outLogFinish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback and recording are stopped before the service is unbound and the player
        // is released.
        stopPlayAudio();
        stopRecord();
        unRegister();
        unbindService(mConnection);
        // Cancels pending OkGo requests tagged with this activity.
        OkGo.getInstance().cancelTag(this);
        UtilsDialog.destroyDialog(soulAlertDialogAudio);
        UtilsDialog.destroyDialog(soulAlertDialogTxt);
        UtilsDialog.destroyDialog(soulAlertDialogBest);
        // Releases the AudioRecord built in creatAudioRecord.
        if (audioRecord != null) {
            audioRecord.release();
            audioRecord = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // Clears the shared reply-content value kept in Global.
        Global.setRepContent("");
    }

    /**
     * Handles the recording panel buttons: record toggle, cancel, listen, leave preview, re-record
     * and publish.
     */
    @Override
    public void onClick(View v) {
        if (v == ivRecordImg) {
            // The first tap starts recording and the second stops it and moves to the preview
            // panel. The status text stays at the stop prompt for both.
            tvRecordStatue.setText("点击停止录音");
            if (!isRecord) {
                ivRecordImg.setImageResource(R.drawable.ic_record_pause);
                startRecord();
            } else {
                stopRecord();
                // second is still the recorded length after stopRecord, for example '12s'.
                tvRecordDuration.setText("'" + second + "s'");
                recordBeforeLayout.setVisibility(View.GONE);
                recordAfterLayout.setVisibility(View.VISIBLE);
            }

        } else if (v == tvRecordBeforeEsc) {
            stopRecord();
            recordBeforeLayout.setVisibility(View.GONE);
        } else if (v == rlListenTest) {

            // Nothing can be previewed before the service binds or before a take exists.
            if (mPlaybackService == null || song == null) {
                Logger.d("mPlaybackService == null");
                return;
            }

            // A tap on the clip that is already playing pauses it. If another clip is playing, it
            // switches to this recording and starts the countdown from its full length.
            if (mPlaybackService.isPlaying()) {
                if (song.equals(mPlaybackService.getSong())) {
                    mPlaybackService.pause();
                } else {
                    // The countdown starts from the recorded length, so the label counts down to 0
                    // and then shows the full length again.
                    countsecond = second;
                    mPlaybackService.play(song);
                    UtilsToast.showToast("播放");
                    ivRecordPlay.setImageResource(R.drawable.ic_play_stop);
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
                    }, 0, 1000);
                }
            } else {
                // Resumes only a paused take of the same file that still has time left. Otherwise
                // it restarts the recording from the beginning with a full countdown.
                if (song.equals(mPlaybackService.getSong()) && countsecond > 0) {
                    mPlaybackService.play();
                } else {
                    countsecond = second;
                    mPlaybackService.play(song);
                }
                ivRecordPlay.setImageResource(R.drawable.ic_play_stop);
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
                }, 0, 1000);
            }

        } else if (v == tvRecordAfterEsc) {

            stopPlayAudio();
            recordAfterLayout.setVisibility(View.GONE);
        } else if (v == tvRecordRestart) {

            stopPlayAudio();
            // Clearing song stops the listen button from replaying the discarded take until a new
            // one is recorded.
            song = "";
            tvRecordStatue.setText("点击开始录音");
            second = 0;
            countsecond = 0;
            playAnimation(playIndex, playIndex, 0);
            recordAfterLayout.setVisibility(View.GONE);
            recordBeforeLayout.setVisibility(View.VISIBLE);
            tvRecordTimeNow.setText(showTime(second));
        } else if (v == tvRecordPublish) {
            // The dialog is created once. Its listener reads second and song at confirm time, so
            // it publishes whatever take is current then.
            if (soulAlertDialogAudio == null) {
                soulAlertDialogAudio = new SoulAlertDialog(context);
                soulAlertDialogAudio.setMsg("确定发布该语音！");
                soulAlertDialogAudio.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        // The duration is sent as formatted text, for example "00:45", together
                        // with the wav file.
                        getPresenter().replyAudio(1, question_id, "", showTime(second), new File(song));
                    }
                });
            }
            soulAlertDialogAudio.show();
        }

    }

    /**
     * PlaybackService finished a clip. It resets the play icon and timer, and sets isComplete so
     * the next play starts from the beginning.
     */
    @Override
    public void onComplete(PlayState playState) {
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
     * Only PAUSE is acted on: it stops the countdown and any animation, and clears isComplete so
     * the next play resumes.
     */
    @Override
    public void onPlayStatusChanged(PlayState playState) {
        switch (playState) {
            case PAUSE:
                isComplete = false;
                ivRecordPlay.setImageResource(R.drawable.ic_play_triangle);
                if (mTimer != null) {
                    mTimer.cancel();
                }
                //停止动画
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

    @Override
    public void requestLoading() {

    }

    /**
     * 将秒数转换为时分秒
     *
     * @param time
     * @return
     */
    private String showTime(int time) {
        // Under a minute pads the seconds to two digits, for example 5 gives "00:05" and 42 gives
        // "00:42".
        if (time < 60) {
            if (time < 10) {
                return "00:" + "0" + time;
            } else {
                return "00:" + time;
            }
        } else if (time < 60 * 60) {
            // Under an hour splits into minutes and seconds, for example 125 gives "02:05" and 754
            // gives "12:34".
            int second = time % 60;    // 秒数
            int min = time / 60;    // 分钟数
            if (min < 10) {
                if (second < 10) {
                    return "0" + min + ":0" + second;
                } else {
                    return "0" + min + ":" + second;
                }
            } else {
                if (second < 10) {
                    return min + ":0" + second;
                } else {
                    return min + ":" + second;
                }
            }
        } else {
            // An hour or more: second first holds the remainder after whole hours, min takes its
            // seconds, and second becomes its minutes. For example, 3725 gives hour 1, remainder
            // 125, min 5 and second 2, so "1:02:05".
            int hour = time / 3600;
            int second = time % 3600;
            int min = second % 60;
            second = second / 60;
            if (second < 10) {
                if (min < 10) {
                    return hour + ":0" + second + ":0" + min;
                } else {
                    return hour + ":0" + second + ":" + min;
                }
            } else {
                if (min < 10) {
                    return hour + ":" + second + ":0" + min;
                } else {
                    return hour + ":" + second + ":" + min;
                }
            }
        }
    }

    /**
     * Decides whether a tapped answer clip is the current song. If it is, it pauses or resumes
     * through the service along with the row animation. Any other clip goes to playVoiceByPath,
     * and this assumes the service is bound.
     */
    private void playHttp(final int position, final String path, AnimationDrawable anim) {
        // A song left over from the recording directory is dropped, so an answer tap never treats
        // it as the current clip.
        if (!TextUtils.isEmpty(song)) {
            if (song.startsWith(pathRecord)) {
                song = "";
            }
        }
        if (TextUtils.isEmpty(song)) {
            playVoiceByPath(path, anim);
            playAnimation(playIndex, position, 1);
        } else {
            // A remote song is compared with the tapped path as a whole string.
            if (song.startsWith("http")) {
                if (path.equals(song)) {
                    if (mPlaybackService.isPlaying()) {
                        mPlaybackService.pause();
                        anim.stop();
                    } else {
                        anim.start();
                        servicePlay();
                    }
                } else {
                    playVoiceByPath(path, anim);
                }
            } else {
                // A local song is compared by file name only. For example, pathDown + "a.mp3"
                // matches a remote path ending in "/a.mp3", so a downloaded copy counts as the
                // same clip.
                String s1 = song.substring(song.lastIndexOf("/") + 1, song.length());
                String s2 = path.substring(path.lastIndexOf("/") + 1, path.length());
                if (s1.equals(s2)) {
                    if (mPlaybackService.isPlaying()) {
                        anim.stop();
                        mPlaybackService.pause();
                    } else {
                        anim.start();
                        servicePlay();
                    }
                } else {
                    playVoiceByPath(path, anim);
                }
            }
        }
    }

    /**
     * Volume keys change the music stream with the system UI and are consumed here, so they always
     * act on the stream the clips play on.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Makes path the current song and pauses the service. A remote path is mapped to a local name
     * under pathDown, for example ".../abc.mp3" becomes pathDown + "abc.mp3", creating the
     * directory when needed.
     */
    private void playVoiceByPath(String path, AnimationDrawable anim) {
        song = path;
        mPlaybackService.pause();
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String contentPath = "";
        // Only paths starting with "http" are mapped, and any other path is used as it is.
        if (path.startsWith("http")) {
            String childName = path.substring(path.lastIndexOf("/") + 1, path.length());
            File file = new File(pathDown + childName);
            // When mkdirs fails, a plain file is created at the directory path, and an IOException
            // is only printed.
            if (!file.getParentFile().exists()) {
                if (!file.getParentFile().mkdirs()) {
                    try {
                        file.getParentFile().createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            contentPath = pathDown + childName;

        } else {
            contentPath = path;
        }

        LogUtils.i("contentPath：" + contentPath);

        File voiceFile = new File(contentPath);
    }

    private void playAnimation(int lastIndex, int adapterPosition, int isPlay) {
    }

    /**
     * Leaving the screen puts the playing row's icon and duration back and pauses both the service
     * and the local player.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (animView != null) {
            animView.setBackgroundResource(R.drawable.ic_voice_03);
        }
        if (tvStatue != null) {
            if (!TextUtils.isEmpty(itemDuration)) {
                tvStatue.setText(itemDuration);
            }
        }
        if (mPlaybackService != null) {
            if (mPlaybackService.isPlaying()) {
                mPlaybackService.pause();
            }
        }
        // Calls the no-argument pause() below, not the View overload, so it pauses the local
        // IjkMediaPlayer.
        pause();
    }

    /**
     * Plays a clip on the local player asynchronously. The label reads buffering until onPrepared
     * starts playback and the animation, and completion calls complete(). Any exception from setup
     * reports through error().
     */
    public void play(String path, final AnimationDrawable animation) {
        if (mMediaPlayer == null) {
            return;
        }

        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            // reset() returns the player to idle so a new data source can be set, even after an
            // earlier clip.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(path);
            mMediaPlayer.prepareAsync();
            tvStatue.setText("缓冲中");
            // Blocks further answer taps until onPrepared clears it.
            isAudioLoading = true;
            mMediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // This runs on a player callback, and the row animation starts only once audio
                    // actually starts.
                    mMediaPlayer.start();
                    tvStatue.setText("播放中");
                    animation.start();
                    isAudioLoading = false;
                }
            });
            mMediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    complete();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            error();
        }
    }

    /**
     * Each control below does nothing once onDestroy has released the player.
     */
    public void stop() {
        if (mMediaPlayer == null) return;

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
        }
    }

    public void pause() {
        if (mMediaPlayer == null) return;

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * Switches between pause and start based on the player's current state.
     */
    public void toggle() {
        if (mMediaPlayer == null) return;

        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        } else {
            mMediaPlayer.start();
        }
    }

    /**
     * Starts the player only when getDataSource() is empty by TextUtils.isEmpty.
     */
    public void stat() {
        if (mMediaPlayer == null) return;

        if (TextUtils.isEmpty(mMediaPlayer.getDataSource())) {
            mMediaPlayer.start();
        }
    }

    /**
     * Restores the row to its idle icon and saved duration, then forgets the row so the next tap
     * does not reset it again.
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
     * Marks the row as failed but keeps the references, so the next tap on another row still
     * restores this one.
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

    /**
     * Starts song from the beginning after a completion, or resumes it after a pause, based on
     * isComplete.
     */
    private void servicePlay() {
        if (isComplete) {
            mPlaybackService.play(song);
        } else {
            mPlaybackService.play();
        }
    }

    /**
     * 初始化热圈集合
     *
     * @param num
     */
    private void initWarmData(int num) {
        // Rebuilds the strip in place, because warmAdatper was created on this same list.
        mWarmData.clear();
        for (int i = 0; i < 10; i++) {
            if (i < num) {
                //亮
                WarmItem item = new WarmItem();
                item.setStatue(1);
                // Math.min caps the sun at the last cell. For example, num 7 lights cells 0 to 6
                // with the sun on 6, while num 14 lights all ten with the sun on 9.
                if (i == Math.min(num, 10) - 1) {
                    item.setSunShow(true);
                }
                mWarmData.add(item);
            } else {
                mWarmData.add(new WarmItem());
            }
        }
    }

    /**
     * Share callbacks: only a failure is acted on, and the others do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Shows the SDK's error message to the user and logs it.
            UtilsSnack.getInstance(activity).showError(t.getMessage());
            Log.e("why", "t.getMessage()=" + t.getMessage());

        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
