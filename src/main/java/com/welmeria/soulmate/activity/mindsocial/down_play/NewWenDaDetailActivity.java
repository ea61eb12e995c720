/*
 * Shows one question with its list of replies and lets the user answer it, either with typed text
 * or with a recorded voice clip, and play back voice replies. initView asks the presenter for the
 * details with tag 0, and resultSuccess reads each result by its tag: 0 fills the header and list,
 * 1 is a posted reply, 2 is the best-answer choice. Recording, the preview of a recording and
 * playback of list items all share the fields song, second, countsecond, mTimer and isComplete.
 * They also share one PlaybackService, which is null until the service binding connects. Because
 * java.util.Timer cannot be reused once cancelled, every counting phase replaces mTimer with a
 * fresh timer before it schedules work.
 */
package com.welmeria.soulmate.activity.mindsocial.down_play;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.wenda.WenDaDetailRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.player.IPlayback;
import com.welmeria.soulmate.player.PlayState;
import com.welmeria.soulmate.player.PlaybackService;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.InputManager;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsDir;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.Logger;
import com.sobot.chat.core.HttpUtils;
import com.sobot.chat.utils.ExtAudioRecorder;
import com.sobot.chat.utils.LogUtils;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * The activity is its own presenter view, click listener for the recording panels and playback
 * callback, so the service reports completion and pause back here.
 */
public class NewWenDaDetailActivity extends BaseActivity<IView<String>, WenDaPresenter> implements IView<String>, View.OnClickListener, IPlayback.Callback {
    CustomWebView webview;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    WenDaDetailAdapter adapter;
    /**
     * Starts empty and is replaced by the server's reply list on each tag 0 result.
     */
    private List<WenDaDetailRequest.ListBean> data = new ArrayList<>();
    View headView;
    @BindView(R.id.ed_input_txt)
    EditText edInputTxt;
    @BindView(R.id.tv_txt_send)
    TextView tvTxtSend;
    @BindView(R.id.ll_input_txt)
    LinearLayout llInputTxt;
    private SoulAlertDialog soulAlertDialogTxt;

    //语音部分
    private volatile boolean isRun = true;
    private boolean isRunAnimation = false;
    private String playUrl = "";
    private String song;
    private Thread thread;
    private int playIndex = -1;
    AudioManager am;//音量管理器
    private AnimationDrawable voiceAnimation;
    /*录音开始结束*/
    private int doWhatType = 0;   //1 播放回复 0 录音
    /*录音部分*/
    private AudioRecord audioRecord;
    /**
     * Folder where startRecord writes each new recording as a UUID-named .wav file.
     */
    public static final String mVoicePath = "/sdcard/Record/";
    private static final String AudioName = "/pathRecord/soul/soul.raw";
    private static final String NewAudioName = "/pathRecord/new.wav";
    private ExtAudioRecorder extAudioRecorder;
    private int bufferSizeInBytes = 0;
    private static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    private static int sampleRateInHz = 8000;//采样率
    private static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;//双声道
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private boolean isRecord = false;
    /**
     * Replaced rather than reused after each cancel, since a cancelled Timer rejects new tasks.
     */
    private Timer mTimer = new Timer();
    /**
     * Seconds counted while recording and reused as the recording's length for preview and upload.
     */
    private int second = 0;
    /**
     * Countdown of seconds left during preview playback; a value above zero marks a preview that
     * was paused partway through.
     */
    private int countsecond = 0;

    private String question_id;
    TextView tvName;
    TextView tvTitle;
    TextView tvContent;
    TextView tvTag;
    TextView tvTime;
    CircleImageView ivHeadImg;
    private WenDaDetailRequest.InfoBean infoBean;
    private String url = "";
    @BindView(R.id.tv_reply_voice)
    TextView tvReplyVoice;
    @BindView(R.id.tv_reply_txt)
    TextView tvReplyTxt;
    @BindView(R.id.ll_reply_layout)
    LinearLayout llReplyLayout;
    private TextView tvRecordStatue;
    private TextView tvRecordBeforeEsc;
    private TextView tvRecordPublish;
    private TextView tvRecordDuration;
    private TextView tvRecordTimeNow;
    private TextView tvRecordAfterEsc;
    private TextView tvRecordRestart;
    private ImageView ivRecordImg;
    private RelativeLayout rlListenTest;
    private ImageView ivRecordPlay;

    private View recordBeforeLayout;
    private View recordAfterLayout;
    /**
     * True when the next playback should start the song from the beginning; a PAUSE status sets it
     * false so servicePlay resumes instead.
     */
    private volatile boolean isComplete = true;
    private TimerTask recordTask;
    private TimerTask playTask;
    private PlaybackService mPlaybackService;
    private SoulAlertDialog soulAlertDialogAudio;
    private SoulAlertDialog soulAlertDialogBest;
    /**
     * Playback discards any song whose path starts with this folder.
     */
    private static final String pathRecord = UtilsDir.getExternalSdCardPath() + "/soul/record/";
    /**
     * Local cache folder for downloaded voice replies, keyed by the last segment of the remote
     * URL.
     */
    private static final String pathDown = UtilsDir.getExternalSdCardPath() + "/soul/down/";

    /**
     * Runs on the main thread so timer threads can update views. Message 0 refreshes the elapsed
     * recording time. Message 1 shows the preview countdown and, once it reaches zero or below,
     * shows the full length and cancels the timer.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Timer tasks send empty messages, so only the what code is read here and any obj set
            // on a Message is not used.
            if (msg.what == 0) {
                if (tvRecordTimeNow != null) {
                    tvRecordTimeNow.setText(showTime(second));
                }
            } else if (msg.what == 1) {
                if (tvRecordDuration != null) {
                    // Example: a 5-second recording counts 5, 4, 3, 2, 1 on screen; at 0 it
                    // switches to '5s' and stops the timer.
                    if (countsecond > 0) {
                        tvRecordDuration.setText(new StringBuilder().append("'").append(countsecond).append("s'"));
                    } else {
                        tvRecordDuration.setText(new StringBuilder().append("'").append(second).append("s'"));
                        mTimer.cancel();
                    }
                }
            }
        }
    };
    private ImageView animView;
    private AnimationDrawable animationDrawable;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_wen_da_detail;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void initView() {
        //设置显示
        headTitle.setText("问题详情");
        // The id extra is put there by launch and is reused for every later request about this
        // question.
        question_id = getIntent().getStringExtra("id");
        getPresenter().getWenDaDetail(0, question_id);
        // The question header is a separate inflated view added as the adapter header, so its text
        // fields are looked up on headView rather than on the activity.
        headView = LayoutInflater.from(context).inflate(R.layout.top_wenda_detail_layout, null);
        rxPermissions = new RxPermissions(this);
        adapter = new WenDaDetailAdapter(R.layout.item_wenda_reply, data, context, rxPermissions);
        adapter.setHeaderView(headView);
        recycleview.setLayoutManager(new LinearLayoutManager(context));
        recycleview.setAdapter(adapter);

        ivHeadImg = headView.findViewById(R.id.iv_head_img);
        tvName = headView.findViewById(R.id.tv_name);
        tvTitle = headView.findViewById(R.id.tv_title);
        tvContent = headView.findViewById(R.id.tv_content);
        tvTime = headView.findViewById(R.id.tv_time);
        tvTag = headView.findViewById(R.id.tv_tag);

        recordTask = new TimerTask() {

            @Override
            public void run() {

                second++;
                Message message = new Message();
                message.what = 0;
                message.obj = "" + second;
                handler.sendEmptyMessage(0);
            }
        };
        playTask = new TimerTask() {

            @Override
            public void run() {

                countsecond--;
                Message message = new Message();
                message.what = 1;
                message.obj = "" + countsecond;
                handler.sendEmptyMessage(1);
            }
        };
        initRecordView();
        creatAudioRecord();
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);//初始化音量管理器
        bindPlaybackService();
        // Role 0 hides the reply bar, so only other roles can answer.
        if (Global.getRole() == 0) {
            llReplyLayout.setVisibility(View.GONE);
        } else {
            llReplyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both panels are part of the activity layout and start hidden; onClick tells the controls
     * apart by comparing view references, which is why each one is kept in a field.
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

    @Override
    public void initListener() {
        super.initListener();
        // Called when a voice item in the list is tapped. The previous item's icon is reset to the
        // static frame first, so only one row animates at a time.
        adapter.setPlayInterface(new DialogInterface2<String, BaseViewHolder>() {
            @Override
            public void clickSend(int progress, String id, BaseViewHolder helper) {
                doWhatType = 1;
                if (animView != null) {
                    animView.setBackgroundResource(R.drawable.ic_voice_03);
                    animView = null;
                }
                animView = helper.getView(R.id.item_voice);
                animView.setBackgroundResource(R.drawable.voice_list);
                AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();

                // Playback from the list is ignored while either recording panel is visible, which
                // keeps a reply recording from competing with a list clip.
                if (recordBeforeLayout.isShown() || recordAfterLayout.isShown()) {

                } else {
                    playHttp(progress, id, animationDrawable);
                }
            }
        });
        adapter.setDialogInterface(new DialogInterface<String>() {
            @Override
            public void clickSend(int position, String pass) {
                // The dialog is built once, but its confirm listener is set again on each tap so
                // it sends the reply id from the latest tap.
                if (soulAlertDialogBest == null) {
                    soulAlertDialogBest = new SoulAlertDialog(context);
                    soulAlertDialogBest.setMsg("是否确定该咨询师回答为最佳回答，只能确认一次不能更改，确认之后您支付的悬赏金额将给到咨询师");
                }
                soulAlertDialogBest.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading();
                        //type	yes 2设置最佳答案
                        //id	yes 问题ID
                        //reply_id	yes 回复ID
                        getPresenter().setBestAnswer(2, question_id, pass);
                    }
                });
                soulAlertDialogBest.show();
            }
        });
    }

    /**
     * Only when doWhatType is 0 (the voice-reply path) does this pause any playback, create the
     * record folder and open the pre-record panel with the counter at zero.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        if (doWhatType == 0) {
            if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                mPlaybackService.pause();
            }
            File fileRecord = new File(pathRecord);
            if (!fileRecord.exists()) {
                fileRecord.mkdirs();
            }
            tvRecordStatue.setText("点击开始录音");
            second = 0;
            recordBeforeLayout.setVisibility(View.VISIBLE);
            recordAfterLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The only way the question id reaches initView; starting the activity without this extra
     * leaves question_id null.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, NewWenDaDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @OnClick({R.id.head_back, R.id.tv_reply_voice, R.id.tv_reply_txt, R.id.tv_txt_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.tv_reply_voice:
                // Resetting both counters here keeps the countdown of an earlier preview from
                // carrying into the new recording.
                doWhatType = 0;
                second = 0;
                countsecond = 0;
                if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                    playAnimation(playIndex, playIndex, 0);
                    mPlaybackService.pause();
                }
                //需要一个判断，判断是否可以录音
                requsestPermissionList("android.permission.RECORD_AUDIO", "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case R.id.tv_reply_txt:
                if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                    playAnimation(playIndex, playIndex, 0);
                    mPlaybackService.pause();
                }
                // 显示文字输入框
                edInputTxt.requestFocus();
                InputManager.getInstances(context).showSoftInput();
                llInputTxt.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_txt_send:
                // Blank input is rejected before the confirm dialog is shown.
                if (TextUtils.isEmpty(edInputTxt.getText().toString())) {
                    UtilsToast.showToast("回复内容不能为空！");
                    return;
                }
                if (soulAlertDialogTxt == null) {
                    soulAlertDialogTxt = new SoulAlertDialog(context);
                    soulAlertDialogTxt.setMsg("确定回复该信息！");
                }
                // The text is read when the user confirms, not when the dialog opens, so edits
                // made meanwhile are sent.
                soulAlertDialogTxt.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPresenter().replyText(1, question_id, edInputTxt.getText().toString());
                        showLoading();
                        llInputTxt.setVisibility(View.GONE);
                    }
                });
                soulAlertDialogTxt.show();
                break;
        }
    }

    /**
     * Each branch parses the raw JSON for its own tag. A result that fails to parse, or has a code
     * other than "002", leaves the screen unchanged, apart from the error message shown for tags 1
     * and 2.
     */
    @Override
    public void resultSuccess(int tag, String result) {
        showSuccess();
        switch (tag) {
            case 0:
                WenDaDetailRequest request = UtilsGson.getModelfromJson(result, WenDaDetailRequest.class);
                if (request != null && request.getCode().equals("002")) {
                    data = request.getList();
                    // The "set best" control is offered only to the user who asked the question,
                    // and only while the question's best flag is still 0.
                    if (request.getInfo().getQuestionUserId() == Global.getUserInfoBean().getUserId()) {
                        adapter.setShowBestSet(request.getInfo().getQuestionBest() == 0);
                    }
                    adapter.setNewData(data);
                    infoBean = request.getInfo();
                    ImgUtils.showImgHead(context, infoBean.getUserLogo(), ivHeadImg);
                    tvName.setText(infoBean.getUserName());
                    tvTag.setText(infoBean.getQuestionCat());
                    tvTime.setText(infoBean.getQuestionTimer());
                    tvContent.setText(infoBean.getQuestionDes());
                    tvTitle.setText(infoBean.getQuestionTitle());
                }
                break;
            case 1:
                // Tag 1 answers both text and voice replies. On success the panel is closed, the
                // details are reloaded and Event(15) is posted so other EventBus listeners can
                // refresh.
                BaseEntity entity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                if (entity != null && entity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(entity.getMsg());
                    recordAfterLayout.setVisibility(View.GONE);
                    recordAfterLayout.setVisibility(View.GONE);
                    getPresenter().getWenDaDetail(0, question_id);
                    //用EventBus发起刷新提交数据
                    EventBus.getDefault().post(new Event(15));
                } else if (entity != null) {
                    UtilsSnack.getInstance(activity).showError(entity.getMsg());
                }
                break;
            case 2:
                // Tag 2 answers the best-answer request. On success the list is reloaded, so it
                // shows the new state of the best flag.
                BaseEntity baseEntity = UtilsGson.getModelfromJson(result, BaseEntity.class);
                if (baseEntity != null && baseEntity.getCode().equals("002")) {
                    UtilsSnack.getInstance(activity).showSuccess(baseEntity.getMsg());
                    getPresenter().getWenDaDetail(0, question_id);
                    //用EventBus发起刷新提交数据
                    EventBus.getDefault().post(new Event(15));
                } else if (baseEntity != null) {
                    UtilsSnack.getInstance(activity).showError(baseEntity.getMsg());
                }
                break;
        }
    }

    @Override
    public void resultFailure(String result) {
        showFaild();
    }

    @Override
    public void requestLoading() {
    }

    /**
     * Shows the loader again and repeats the tag 0 detail request.
     */
    @Override
    public void onRetry() {
        showLoading();
        getPresenter().getWenDaDetail(0, question_id);
    }

    /**
     * Back closes the topmost open layer first, in this order: text input, then recording panel
     * (which also stops the recorder), then preview panel (which also stops playback). Only when
     * none is shown does the activity close.
     */
    @Override
    public void onBackPressed() {
        if (llInputTxt.isShown()) {
            llInputTxt.setVisibility(View.GONE);
        } else if (recordBeforeLayout.isShown()) {
            recordBeforeLayout.setVisibility(View.GONE);
            stopRecord();
        } else if (recordAfterLayout.isShown()) {
            stopPlayAudio();
            recordAfterLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * The callback is unregistered before unbindService, so the service cannot call into the
     * destroyed activity. Pending OkGo requests tagged with this activity are cancelled.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayAudio();
        stopRecord();
        unRegister();
        if (audioRecord != null) {
            audioRecord.release();
        }
        unbindService(mConnection);
        OkGo.getInstance().cancelTag(this);
        UtilsDialog.destroyDialog(soulAlertDialogAudio);
        UtilsDialog.destroyDialog(soulAlertDialogTxt);
        UtilsDialog.destroyDialog(soulAlertDialogBest);
    }

    /**
     * Sizes the buffer with the smallest value AudioRecord accepts for 8000 Hz, stereo, 16-bit
     * PCM.
     */
    private void creatAudioRecord() {
        // 获得缓冲区字节大小
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz,
                channelConfig, audioFormat);
        // 创建AudioRecord对象
        audioRecord = new AudioRecord(audioSource, sampleRateInHz,
                channelConfig, audioFormat, bufferSizeInBytes);
    }

    @Override
    public void onClick(View v) {
        // The same image starts and stops recording, chosen by isRecord. On stop the measured
        // seconds become the preview length and the preview panel replaces the recording panel.
        if (v == ivRecordImg) {
            tvRecordStatue.setText("点击停止录音");
            if (!isRecord) {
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
            // song is null until a recording has started, so the preview does nothing before that.
            if (mPlaybackService == null || song == null) {
                Logger.d("mPlaybackService == null");
                return;
            }
            // Tapping while our recording plays pauses it. Tapping while another clip plays
            // restarts the countdown from the full length and plays the recording from the start.
            if (mPlaybackService.isPlaying()) {
                if (song.equals(mPlaybackService.getSong())) {
                    mPlaybackService.pause();
                } else {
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
                            message.obj = "" + countsecond;
                            handler.sendEmptyMessage(1);
                        }
                    }, 0, 1000);
                }
            } else {
                // A paused preview of the same recording with time left resumes without resetting
                // the countdown. Otherwise playback starts over with countsecond set back to
                // second.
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
                        message.obj = "" + countsecond;
                        handler.sendEmptyMessage(1);
                    }
                }, 0, 1000);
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
            //设置录音以前的动画回复到一开始状态
            playAnimation(playIndex, playIndex, 0);
            recordAfterLayout.setVisibility(View.GONE);
            recordBeforeLayout.setVisibility(View.VISIBLE);
            tvRecordTimeNow.setText(showTime(second));
        } else if (v == tvRecordPublish) {
            // The confirm listener is set only once, but it reads song and second when confirmed,
            // so it uploads the current recording with its length formatted by showTime.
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
     * Called by the service when a clip ends. The preview icon, the countdown timer and the tapped
     * list icon all go back to their idle state, and isComplete makes the next play start from the
     * beginning.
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
    }

    /**
     * Only PAUSE is handled. It marks playback as resumable and freezes the preview countdown at
     * its current value.
     */
    @Override
    public void onPlayStatusChanged(PlayState status) {
        switch (status) {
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
        }
    }

    @Override
    public void onPosition(int position) {

    }

    /**
     * Formats whole seconds as mm:ss under an hour and h:mm:ss from an hour up. Examples: 9 gives
     * "00:09", 75 gives "01:15", and 3725 gives hour 1, remainder 125, minutes 2, seconds 5, so
     * "1:02:05".
     */
    private String showTime(int time) {
        if (time < 60) {
            if (time < 10) {
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        } else if (time < 3600) {
            int yushu = time % 60;
            int num = time / 60;
            if (num < 10) {
                if (yushu < 10) {
                    return "0" + num + ":0" + yushu;
                } else {
                    return "0" + num + ":" + yushu;
                }
            } else {
                if (yushu < 10) {
                    return num + ":0" + yushu;
                } else {
                    return num + ":" + yushu;
                }
            }
        } else {
            int hour = time / 3600;
            int yushu0 = time % 3600;
            int yushu = yushu0 % 60;
            int num = yushu0 / 60;

            if (num < 10) {
                if (yushu < 10) {
                    return hour + ":0" + num + ":0" + yushu;
                } else {
                    return hour + ":0" + num + ":" + yushu;
                }
            } else {
                if (yushu < 10) {
                    return hour + ":" + num + ":0" + yushu;
                } else {
                    return hour + ":" + num + ":" + yushu;
                }
            }
        }
    }

    public void pause(View view) {
    }

    public void stop(View view) {
    }

    public void restart(View view) {
    }

    public void continuePlay(View view) {
    }

    /**
     * Decides whether a tap on a list clip toggles the current clip or starts a new one. Once a
     * clip is playing, song holds the local cached path rather than the URL. A repeat tap
     * therefore reaches the file-name comparison: a cached "…/down/a.mp3" and a tapped "…/a.mp3"
     * match and toggle pause or resume.
     */
    private void playHttp(final int progress, final String id, final AnimationDrawable animationDrawable) {
        // A song under pathRecord is cleared, so the list never resumes that file and always
        // starts the tapped clip fresh.
        if (!TextUtils.isEmpty(song) && song.startsWith(pathRecord)) {
            song = "";
        }
        if (TextUtils.isEmpty(song)) {
            playVoiceByPath(id, animationDrawable);
            animationDrawable.start();
            playAnimation(playIndex, progress, 1);
        } else {
            // Only while song still holds the URL, before a download has finished, is the tapped
            // id compared to it directly.
            if (song.startsWith("http")) {
                if (id.equals(song)) {
                    if (mPlaybackService.isPlaying()) {
                        mPlaybackService.pause();
                        animationDrawable.stop();
                    } else {
                        animationDrawable.start();
                        servicePlay();
                    }
                } else {
                    animationDrawable.start();
                    playVoiceByPath(id, animationDrawable);
                }
            } else {
                String playName = song.substring(song.lastIndexOf("/") + 1, song.length());
                String name = id.substring(id.lastIndexOf("/") + 1, id.length());
                if (playName.equals(name)) {
                    if (mPlaybackService.isPlaying()) {
                        animationDrawable.stop();
                        mPlaybackService.pause();
                    } else {
                        animationDrawable.start();
                        servicePlay();
                    }
                } else {
                    animationDrawable.start();
                    playVoiceByPath(id, animationDrawable);
                }
            }
        }
    }

    /**
     * Plays a reply by its id. A remote URL is mapped to a file in pathDown named after the URL's
     * last segment. That file is downloaded only if it is not cached yet, and song then switches
     * to the local path.
     */
    private void playVoiceByPath(final String id, final AnimationDrawable animationDrawable) {
        if (this.animationDrawable != null) {
            this.animationDrawable.start();
        }
        song = id;
        // Pausing first stops any clip already playing before the new one loads or downloads.
        mPlaybackService.pause();
        if (TextUtils.isEmpty(id)) {
        } else {
            String contentPath = song;
            if (song.startsWith("http")) {
                String name = song.substring(song.lastIndexOf("/") + 1, song.length());
                // Only the parent folder is prepared here; the download callback creates the file
                // itself.
                File file = new File(pathDown + name);
                File pfile = file.getParentFile();
                if (!pfile.exists()) {
                    if (!pfile.mkdirs()) {
                        try {
                            pfile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                contentPath = pathDown + name;
            }

            LogUtils.i("contentPath：" + contentPath);
            File file = new File(contentPath);
            if (!file.exists()) {
                // On success the service plays the downloaded file. On error the partial file is
                // deleted, the row animation stops and song is cleared so the next tap starts a
                // new download.
                HttpUtils.getInstance().download(id, file, null, new HttpUtils.FileCallBack() {
                    @Override
                    public void onResponse(File response) {
                        song = response.getPath();
                        mPlaybackService.play(song);
                    }

                    @Override
                    public void inProgress(int progress) {

                    }

                    @Override
                    public void onError(Exception e, String s, int code) {
                        file.delete();
                        animationDrawable.stop();
                        song = null;
                        UtilsToast.showToast("播放失败");
                    }
                });
            } else {
                song = file.getPath();
                mPlaybackService.play(song);
            }
        }
    }

    /**
     * Volume keys change the music stream, the stream used for playback, and consume the event
     * with the system volume UI shown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:  /*调高音量*/
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:  /*降低音量*/
                am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * isComplete picks between play(song), which starts from the beginning, and play(), which
     * resumes after a pause.
     */
    private void servicePlay() {
        if (isComplete) {
            mPlaybackService.play(song);
        } else {
            mPlaybackService.play();
        }
    }

    private void register() {
        mPlaybackService.registerCallback(this);
    }

    private void unRegister() {
        if (mPlaybackService != null) {
            mPlaybackService.unregisterCallback(this);
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The connection arrives later, so code running
     * before it sees mPlaybackService as null.
     */
    public void bindPlaybackService() {
        Intent intent = new Intent(this, PlaybackService.class);
        bindService(intent, mConnection, Service.BIND_AUTO_CREATE);
    }

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            // The binder is a local in-process binder, so the service object is used directly and
            // the callbacks are registered at once.
            mPlaybackService = ((PlaybackService.LocalBinder) binder).getService();
            register();
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            unRegister();
            mPlaybackService = null;
        }
    };

    private void playAnimation(int position, int progress, int type) {
    }

    /**
     * Besides stopping the countdown and pausing playback, this resets both counters and
     * isComplete so the next playback starts from zero.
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
     * stopRecord runs first so a recorder or timer left from an earlier attempt is released. Each
     * recording gets a new UUID file name, so earlier files are not overwritten.
     */
    private void startRecord() {

        try {
            stopRecord();
            isRecord = true;
            song = mVoicePath + UUID.randomUUID().toString() + ".wav";

            // An unmounted SD card or a failed folder creation is only logged; the recorder setup
            // below still runs.
            if (!Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                LogUtils.i("sd卡被卸载了");
            }
            File pfile = new File(song).getParentFile();
            if (!pfile.exists() && !pfile.mkdirs()) {
                LogUtils.i("文件夹创建失败");
            }

            extAudioRecorder = ExtAudioRecorder.getInstanse(false);
            extAudioRecorder.setOutputFile(song);
            extAudioRecorder.prepare();
            extAudioRecorder.start(new ExtAudioRecorder.AudioRecorderListener() {
                @Override
                public void onHasPermission() {

                }

                @Override
                public void onNoPermission() {
                    UtilsToast.showToast("没有录音权限，请打开权限！");
                }
            });

            // The first tick runs with no delay, so second becomes 1 as soon as recording begins
            // and then rises once per second.
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    second++;
                    Message message = new Message();
                    message.what = 0;
                    message.obj = "" + second;
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000); // 立即执行，每秒一次

        } catch (Exception e) {
            LogUtils.i("prepare() failed");
            stopRecord();
            song = null;
            tvRecordStatue.setText("点击开始录音");
        }

    }

    /**
     * Cancels the elapsed-time timer and marks recording stopped even if the recorder throws on
     * stop or release, since that exception is caught here.
     */
    private void stopRecord() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        isRecord = false;
        try {
            if (extAudioRecorder != null) {
                extAudioRecorder.stop();
                extAudioRecorder.release();
            }
        } catch (Exception e) {
        }
    }
}
