/*
 * Records a voice introduction to a WAV file, plays it back through a bound PlaybackService, and
 * uploads it once it is at least 15 seconds long. The state lives in a few shared fields. song
 * holds the current file path and stays empty until a recording starts. countSecond counts up once
 * a second while recording and down while playing, and countDuration keeps the length captured
 * when recording stops. mAudioChartView.isRunning() acts as the flag that something is in
 * progress, and doWhat combines it with song to choose between recording, stopping and playback,
 * while timer ticks reach the views only through mHandler.
 */
package com.welmeria.soulmate.activity.editmsg;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.WenDaPresenter;
import com.welmeria.soulmate.player.IPlayback;
import com.welmeria.soulmate.player.PlayState;
import com.welmeria.soulmate.player.PlaybackService;
import com.welmeria.soulmate.util.UtilsFormat;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.customer.audiohz.AudioChartView;
import com.lidroid.xutils.util.LogUtils;
import com.orhanobut.logger.Logger;
import com.sobot.chat.utils.ExtAudioRecorder;
import com.welmeria.soulmate.activity.questionandanswer.CounselorWendaDetailActivity;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class AudioIntroduceActivity extends BaseActivity<IView<String>,WenDaPresenter> implements IView<String>, IPlayback.Callback {


    @BindView(R.id.head_title)
    TextView mHeadTitle;

    private PlaybackService mPlaybackService;

    private String song;

    /**
     * Length of the finished take in seconds, copied from countSecond whenever recording stops;
     * playback counts down from it and publishing requires at least 15.
     */
    private int countDuration = 0;

    private int countSecond = 0;

    /**
     * One timer is shared by recording and playback; each start replaces it and every stop path
     * cancels it.
     */
    private Timer mTimer;

    private ExtAudioRecorder extAudioRecorder;

    @BindView(R.id.audio_view)
    AudioChartView mAudioChartView;

    @BindView(R.id.iv_voice)
    ImageView mIvVoice;

    @BindView(R.id.tv_play_txt)
    TextView tvPlayTxt;

    @BindView(R.id.tv_time_show)
    TextView tvTimeShow;


    /**
     * Created on the main thread, so the timer threads post here instead of touching views. what 1
     * refreshes the time label; what 2 means the 180-second limit was hit and ends the recording
     * the same way a manual stop does, capturing countDuration.
     */
    private Handler mHandler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what ==1){
                tvTimeShow.setText(UtilsFormat.showTimeHour(countSecond));
            }else if (msg.what == 2){

                if (mTimer!=null)
                    mTimer.cancel();

                stopRecord();
                tvPlayTxt.setText(UtilsFormat.showTimeHour(countSecond));

                countDuration = countSecond;

                tvPlayTxt.setText("点击试听");
                mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
            }
        }
    };



    public static void launch(Context context,String id) {
        Intent intent = new Intent(context, AudioIntroduceActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_audio_introduce;
    }

    @Override
    protected WenDaPresenter createPresenter() {
        return new WenDaPresenter();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void initView() {
        mHeadTitle.setText("语音介绍");

        bindPlaybackService();
    }


    @Override
    public void resultFailure(String info) {

    }



    @OnClick({R.id.head_back, R.id.ll_public, R.id.ll_play,R.id.ll_repeat})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.head_back:
                finish();
                break;
            case R.id.ll_play://试听

                // This button only asks for the recording and storage permissions; the record and
                // playback toggling itself lives in doWhat.
                requsestPermissionList(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
                break;

            case R.id.ll_repeat:           //重录

                // With nothing recorded there is nothing to stop, so only the labels and counters
                // below are reset.
                if (!TextUtils.isEmpty(song)){

                    // A running chart means either playback or recording is active; the service's
                    // playing state tells which one to stop.
                    if (mAudioChartView.isRunning()){
                        if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                            //暂停播放

                            mPlaybackService.pause();


                        } else {
                            //停止录音

                            stopRecord();
                        }
                    }

                    mAudioChartView.stop();
                    //取消计时器
                    if (mTimer!=null)
                        mTimer.cancel();
                }

                tvPlayTxt.setText("点击录音");
                mIvVoice.setBackgroundResource(R.drawable.ic_audio_introduce);
                // Clearing song sends the next doWhat back to the recording branch.
                song ="";
                countDuration = 0;
                countSecond = 0;

                tvTimeShow.setText(UtilsFormat.showTimeHour(0));

                break;

            case R.id.ll_public:       //发布
                if (TextUtils.isEmpty(song)){
                    UtilsSnack.getInstance(activity).showWaring("请先录制音频!");
                    return;
                }

                // Anything still running is stopped first so countDuration holds the final length;
                // pausing playback leaves countDuration unchanged, while stopping a recording
                // takes the current countSecond.
                if (mAudioChartView.isRunning()) {

                    if (mPlaybackService != null && mPlaybackService.isPlaying()) {
                        //暂停播放


                        mPlaybackService.pause();
                        if (mTimer!=null)
                            mTimer.cancel();

                        tvPlayTxt.setText("播放暂停");
                        mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
                        mAudioChartView.stop();
                    } else {
                        //停止录音

                        stopRecord();

                        countDuration = countSecond;

                        tvPlayTxt.setText("点击试听");
                        mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
                    }

                }

                // Example: a recording stopped at 12 seconds gives countDuration 12, so the upload
                // is refused with a warning; at 15 or more it goes ahead.
                if (countDuration <15){
                    UtilsSnack.getInstance(activity).showWaring("语音介绍不能小于15s");
                    return;
                }

                showLoading();
                // Request code 0 ties this upload to resultSuccess, which closes the screen once
                // the response reports success.
                getPresenter().audioIntro(0,new File(song));
                break;
            default:
                break;
        }
    }

    @Override
    public void resultSuccess(int requestCode, String info) {
        if (requestCode==0){
            hideLoading();
            BaseEntity data = UtilsGson.getModelfromJson(info, BaseEntity.class);
            if (UtilsGson.isSuccess(data)) {
                UtilsToast.showToast("发布成功！");
                finish();
            }
        }
    }

    @Override
    public void onRetry() {

    }

    private void startRecord() {

        try {

            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                LogUtils.i("sd卡被卸载了");
            }

            // Each take gets its own file; the parent directory is created if it is missing.
            // Failures here are logged, not thrown.
            song = CounselorWendaDetailActivity.mVoicePath + UUID.randomUUID().toString() + ".wav";
            File file = new File(song);

            File parentFile = file.getParentFile();

            if (!parentFile.exists()) {

                //创建文件夹

                if (!parentFile.mkdirs()) {
                    LogUtils.i("文件夹创建失败");
                }
            }
            // The recorder writes to the path assigned just above; start reports a missing
            // permission through its listener, which only shows a toast.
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
            mAudioChartView.start();

            countSecond = 0;

            //启动录音计时器

            mTimer = new Timer();

            // The first tick comes one second after start, then one per second; at 180 ticks
            // message 2 ends the recording, and before that each tick sends message 1 to refresh
            // the label.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {

                    countSecond ++;

                    if (countSecond>=180){
                        //达到最长录音时长

                        mHandler.sendEmptyMessage(2);
                    }else {
                        mHandler.sendEmptyMessage(1);
                    }
                }
            },1000,1000);
        } catch (Exception e) {
            LogUtils.i("prepare() failed");
        }
    }

    /**
     * Tolerates being called when nothing is recording: the timer and recorder are null-checked,
     * so onDestroy can call it at any time.
     */
    private void stopRecord(){

        //停止录音计时
        if (mTimer!=null)
            mTimer.cancel();
        if (extAudioRecorder != null) {
            extAudioRecorder.stop();
            extAudioRecorder.release();
            extAudioRecorder = null;
        }

        mAudioChartView.stop();
    }

    private void playAudio(){
        // With the service not yet bound or no song, nothing plays and only a log line is written.
        if (mPlaybackService != null && song!=null) {
            if (mPlaybackService.isPlaying()) {
                mPlaybackService.pause();

                if (mTimer!=null)
                    mTimer.cancel();

                tvPlayTxt.setText("播放暂停");
                mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
                mAudioChartView.stop();


            } else {
                // Resume only when the service still holds this file and playback stopped partway.
                // Example: a 20-second take paused after 5 seconds leaves countSecond 15 and
                // countDuration 20, so play() resumes; after completion onComplete sets
                // countSecond back to 20, equal to countDuration, so the next tap starts over.
                if (song.equals(mPlaybackService.getSong()) && countSecond > 0  && countDuration != countSecond) {
                    //继续播放已暂停的音频

                    mPlaybackService.play();

                } else {
                    // A fresh start counts down from the full length.
                    countSecond = countDuration;

                    mPlaybackService.play(song);
                }

                mTimer = new Timer();

                // Counts down once per second while playing and asks mHandler to redraw the time.
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countSecond--;

                        Message message = new Message();
                        message.what = 1;
                        message.obj = countSecond+"";
                        mHandler.sendEmptyMessage(1);
                    }
                },1000,1000);

            }
        } else {

            Logger.d("mPlaybackService == null");
        }
    }
    @Override
    public void onComplete(PlayState state) {
        //播放完成，同步控件状态
        //停止计时

        if (mTimer!=null)
            mTimer.cancel();

        // Resetting to the full length makes the next playAudio start over rather than resume.
        countSecond = countDuration;
        tvTimeShow.setText(UtilsFormat.showTimeHour(countSecond));

        tvPlayTxt.setText("播放完成");
        mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
        mAudioChartView.stop();
    }

    @Override
    public void onPlayStatusChanged(PlayState status) {

        switch (status){

            case ERROR://播放出错时提示
                UtilsSnack.getInstance(activity).showError("播放失败!");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPosition(int duration) {

    }


    private void register() {
        // Called only from onServiceConnected, right after mPlaybackService is set.
        mPlaybackService.registerCallback(this);
    }

    private void unRegister() {
        if (mPlaybackService != null) {
            mPlaybackService.unregisterCallback(this);
        }
    }

    public void bindPlaybackService() {
        Intent serviceIntent = new Intent(this, PlaybackService.class);
        // Binding is asynchronous: until onServiceConnected runs, mPlaybackService is null and
        // playAudio only logs.
        bindService(serviceIntent, mConnection, Context.BIND_AUTO_CREATE);
    }
    private ServiceConnection mConnection = new ServiceConnection() {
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


    @Override
    public void doWhat() {
        super.doWhat();

        // startRecord assigns song as it begins, so the tap that ends a recording normally arrives
        // in the else branch; this branch runs before the first take or after the repeat button
        // clears song. Once a take exists, taps play it back instead of recording again.
        if (TextUtils.isEmpty(song)) {

            if (!mAudioChartView.isRunning()) {

                //audio_view 没有波形条需要启动录音

                startRecord();

                tvPlayTxt.setText("点击停止");
                mIvVoice.setBackgroundResource(R.drawable.ic_voice_stop);
            }else {

                stopRecord();

                countDuration = countSecond;

                tvPlayTxt.setText("点击试听");
                mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
            }

        }else {

            if (mAudioChartView.isRunning()) {
                // A running chart with the service playing means playback, which playAudio pauses;
                // otherwise the chart belongs to a recording, which is stopped and its length
                // kept.
                if (mPlaybackService != null
                        && song != null
                        && mPlaybackService.isPlaying()) {
                    //暂停播放

                    playAudio();
                } else {
                    //停止录音

                    stopRecord();

                    countDuration = countSecond;

                    tvPlayTxt.setText("点击试听");
                    mIvVoice.setBackgroundResource(R.drawable.ic_vocie_play);
                }

            }else {

                mAudioChartView.start();

                tvPlayTxt.setText("点击停止");
                mIvVoice.setBackgroundResource(R.drawable.ic_voice_stop);
                playAudio();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The callback is removed before unbinding so the service stops reporting to this activity
        // once it is gone.
        unRegister();
        unbindService(mConnection);

        // A recording still running is ended, so the microphone is released and the file is
        // complete. Cancelling the timer stops further ticks from being posted to the handler
        // after destroy.
        stopRecord();
        mAudioChartView.destroy();
        if (mTimer!=null)
            mTimer.cancel();
    }
}
