/*
 * Plays a list of audio items passed in through Intent extras and shows the current item's cover,
 * title, progress and duration. initView and onNewIntent read the list and index from the extras,
 * and the click handler moves the index with wrap-around. Both hand the whole list and index to
 * the shared AudioPlayerManager. Player state comes back as EventBus codes in onEventMainThread:
 * 20 sets the position and starts a one-second timer that advances progress and redraws the seek
 * bar, 21 sets the duration, 22 and 23 stop the timer. Back press returns to MainActivity and
 * sends a visit log.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.AudioItemDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.audio.AudioList;
import com.welmeria.soulmate.bean.audio.FindAudioRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.Tab01Presenter;
import com.welmeria.soulmate.player.AudioPlayerManager;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsSystem;
import com.welmeria.soulmate.util.qumiutils.UtilsTime;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import org.litepal.crud.DataSupport;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioPlayActivity extends BaseActivity<IView<Object>, Tab01Presenter>
        implements IView<Object> {


    /**
     * Holds the list read from the extras key "/Timer/filter", the key all three launch methods
     * write.
     */
    private AudioList audioList;

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.text_view_progress)
    TextView textViewProgress;
    @BindView(R.id.text_view_duration)
    TextView textViewDuration;
    @BindView(R.id.layout_progress)
    LinearLayout layoutProgress;
    @BindView(R.id.tv_play_model_repeat)
    ImageView tvPlayModelRepeat;
    @BindView(R.id.tv_play_last)
    ImageView tvPlayLast;
    @BindView(R.id.tv_play)
    ImageView tvPlay;
    @BindView(R.id.tv_play_next)
    ImageView tvPlayNext;
    @BindView(R.id.tv_interest)
    ImageView tvInterest;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * When set, a completion event moves on to the next item, wrapping to the first, rather than
     * stopping; it does not replay the same item.
     */
    private boolean isRepeat = false;
    private boolean isInterest = false;
    private boolean isDestory = false;
    private long currentPlayTime = 0;
    /**
     * Starts true because initView starts playback at once. It chooses between play and pause on
     * the play button and gates each timer tick's redraw.
     */
    private boolean isPlaying = true;
    AudioItemDao audioItemDao;
    private boolean isNeedList = false;
    /**
     * Set from event 21 and used as the seek bar maximum, so it shares the unit of progress, which
     * the timer raises by 1000 each second.
     */
    private int duration;
    private List<AudioItemDao> musicList = new ArrayList<>();
    /**
     * Index into musicList of the item playing now; previous, next and repeat all move it with
     * wrap-around.
     */
    private int position = 0;


    @Override
    public void initView() {
        headTitle.setText("心情电台");
        Bundle bundle = getIntent().getExtras();
        audioList = (AudioList) bundle.getSerializable("/Timer/filter");
        musicList = audioList.getMusicList();
        position = bundle.getInt("position");
        isNeedList = bundle.getBoolean("isNeedList");
        audioItemDao = musicList.get(bundle.getInt("position"));
        song = audioItemDao.getIos_media_url();
        ImgUtils.showImg(context, audioItemDao.getImg_file(), ivImg);
        tvTitle.setText(audioItemDao.getTitle());
        initShow();
        AudioPlayerManager.getAudioPlayerManager().play(new AudioList(musicList), position);
        // With isNeedList, every stored AudioItemDao row is deleted through LitePal and a play
        // list is requested. The returned value is kept in parameter and sent with the visit log
        // on back press.
        if (isNeedList) {
            showLoading();
            DataSupport.deleteAll(AudioItemDao.class);
            //播放列表数据
            parameter = getPresenter().audioPlayList(0, audioItemDao.getArt_id());
        }
    }

    private void initShow() {
        ImgUtils.showImg(context, audioItemDao.getImg_file(), R.drawable.audio_place_bg, ivImg);
        tvTitle.setText(audioItemDao.getTitle());
    }

    @Override
    protected Tab01Presenter createPresenter() {
        return new Tab01Presenter();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            audioList = (AudioList) bundle.getSerializable("/Timer/filter");
            musicList = audioList.getMusicList();
            position = bundle.getInt("position");
            audioItemDao = musicList.get(bundle.getInt("position"));
            initShow();
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the thumb is released. Storing the bar value in progress
            // makes the next tick count on from the chosen point, and the value goes to the player
            // unconverted because case 21 makes the bar's max equal the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                progress = seekBar.getProgress();
                AudioPlayerManager.getAudioPlayerManager().seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fm_play;
    }

    /**
     * The single item is wrapped in a one-element list. No position or isNeedList is stored, so
     * initView plays index 0 without fetching a list.
     */
    public static void launch(Context context, AudioItemDao audioItemDao) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        Bundle bundle = new Bundle();
        List<AudioItemDao> list = new ArrayList<>();
        list.add(audioItemDao);
        bundle.putSerializable("/Timer/filter", new AudioList(list));
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, AudioList audioList, int position) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("/Timer/filter", audioList);
        // The position is stored as a boxed Integer, which bundle.getInt in initView reads back as
        // an int.
        bundle.putSerializable("position", position);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void launch(Context context, AudioList audioList, int position, boolean isNeedList) {
        Intent intent = new Intent(context, AudioPlayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("/Timer/filter", audioList);
        bundle.putSerializable("position", position);
        bundle.putBoolean("isNeedList", isNeedList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @OnClick({R.id.head_back, R.id.tv_play_model_repeat, R.id.tv_play_last, R.id.tv_play, R.id.tv_play_next, R.id.tv_interest})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_play_model_repeat:
                if (isRepeat) {
                    isRepeat = false;
                    tvPlayModelRepeat.setSelected(false);
                } else {
                    isRepeat = true;
                    tvPlayModelRepeat.setSelected(true);
                }
                break;
            // Previous wraps at the start: with 3 items at index 0 it moves to 2. Resetting
            // progress restarts the on-screen clock, and the loading view stays up until event 20
            // arrives.
            case R.id.tv_play_last:
                try {
                    showLoading();
                    progress = 0;
                    if (musicList != null && musicList.size() != 0) {
                        if (position == 0) {
                            position = musicList.size() - 1;
                        } else {
                            position = position - 1;
                        }
                        audioItemDao = musicList.get(position);
                        // Code 26 is handled in onEventMainThread below, which redraws the cover
                        // and title for the new item.
                        EventBus.getDefault().post(new Event(26, audioItemDao));
                        AudioPlayerManager.getAudioPlayerManager().play(new AudioList(musicList), position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Next wraps at the end: with 3 items at index 2 it moves to 0, and code 27 redraws
            // the shown item the same way.
            case R.id.tv_play_next:
                try {
                    showLoading();
                    progress = 0;
                    if (musicList != null && musicList.size() != 0) {
                        if (position == musicList.size() - 1) {
                            position = 0;
                        } else {
                            position = position + 1;
                        }
                        audioItemDao = musicList.get(position);
                        EventBus.getDefault().post(new Event(27, audioItemDao));
                        AudioPlayerManager.getAudioPlayerManager().play(new AudioList(musicList), position);
                    }
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                break;
            // Resuming calls play again with the list and index rather than a resume call. The
            // button's selected state is not set here; cases 21 and 22 of onEventMainThread set
            // it.
            case R.id.tv_play:
                if (!isPlaying) {
                    isPlaying = true;
                    AudioPlayerManager.getAudioPlayerManager().play(new AudioList(musicList), position);
                } else {
                    isPlaying = false;
                    AudioPlayerManager.getAudioPlayerManager().pause();
                }
                break;
            case R.id.tv_interest:
                if (isInterest) {
                    isInterest = false;
                    tvInterest.setSelected(false);
                } else {
                    isInterest = true;
                    tvInterest.setSelected(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 计算seekbar 跳转位置
     *
     * @param progress seekbar 滑动进度（0 ~ totalProgress）
     * @return 音频时间 （0 ~totalTime）
     */
    private int getSeekDuration(int progress) {
        // The float cast keeps the fraction, since integer division would give 0 for any progress
        // below max. With duration 180000, max 100 and progress 25 the result is 45000; once case
        // 21 sets max to duration, the result equals progress up to float rounding.
        return (int) (duration * ((float) progress / seekBar.getMax()));
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops new ticks, and clearing isPlaying makes any tick already
        // posted to the handler skip its redraw.
        isDestory = true;
        isPlaying = false;
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 20: // current playback position
                // Adopts the player's reported position, then restarts the timer, which counts on
                // from it.
                progress = (int) event.getData();
                hideLoading();
                playTimer();
                break;
            case 21: // prepared, data is the duration
                isPlaying = true;
                duration = (int) event.getData();
                // The bar's max equals the duration, so positions from the player and from the
                // timer can be set on the bar directly.
                seekBar.setMax(duration);
                textViewDuration.setText(UtilsTime.formatDuration(duration));
                tvPlay.setSelected(true);
                startPropertyAnim();
                break;
            case 23: // completed
                progress = 0;
                // This repeat path repeats the next-button steps, including posting code 27 to
                // redraw the new item.
                if (isRepeat) {
                    try {
                        showLoading();
                        progress = 0;
                        if (musicList != null && musicList.size() != 0) {
                            if (position == musicList.size() - 1) {
                                position = 0;
                            } else {
                                position = position + 1;
                            }
                            audioItemDao = musicList.get(position);
                            EventBus.getDefault().post(new Event(27, audioItemDao));
                            AudioPlayerManager.getAudioPlayerManager().play(new AudioList(musicList), position);
                        }
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without repeat, the screen resets to a stopped state and the clock stops, so
                    // progress stays 0 until a new event 20.
                    isPlaying = false;
                    tvPlay.setSelected(false);
                    seekBar.setProgress(0);
                    cancelTimer();
                }
                break;
            case 22: // paused
                // Pause stops the clock; progress keeps its last value until event 20 replaces it.
                cancelTimer();
                tvPlay.setSelected(false);
                break;
            case 26: // switched to previous item
                audioItemDao = (AudioItemDao) event.getData();
                initShow();
                break;
            case 27: // switched to next item
                audioItemDao = (AudioItemDao) event.getData();
                initShow();
                break;
            default:
                break;
        }
    }

    String song;

    private void startPropertyAnim() {
    }

    /**
     * Runs on the main thread from the timer's handler post. The text always shows the current
     * progress, but the bar moves only while progress lies within 0..max, so the bar stays put
     * past the end while the text keeps counting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying) {
                // Stops a tick that arrives after finish has begun from touching the views.
                if (isFinishing()) {
                    return;
                }
                updateProgressTextWithProgress(progress);
                if (progress >= 0 && progress <= seekBar.getMax()) {
                    // The animated setProgress overload exists only from API 24 (N); older devices
                    // jump without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        seekBar.setProgress(progress, true);
                    } else {
                        seekBar.setProgress(progress);
                    }
                }
            }
        }
    };
    /**
     * Created as the activity is built on the main thread, so its posted runnables run on the UI
     * thread.
     */
    Handler handleProgress = new Handler();
    Timer timer = null;
    private int progress;

    /**
     * Safe to call with no timer running; timer is always left null so playTimer can start a fresh
     * one.
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void updateProgressTextWithProgress(int progress) {
        String durtion = UtilsTime.formatDuration(progress);
        textViewProgress.setText(durtion);
    }

    private void playTimer() {
        // Cancelling first keeps a single timer ticking. The first run has no delay, so progress
        // gains 1000 with its first post.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // The Timer thread only posts to the handler, so progress and the views are touched on the
        // main thread alone. Starting from 5000 after event 20, progress reads 6000 at once and
        // 7000 one second later.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handleProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        progress += 1000;
                        if (isPlaying)
                            runnable.run();
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    public void resultSuccess(int requestCode, Object obj) {
        // Request code 0 carries the list JSON as a String. A successful reply replaces musicList,
        // so later previous, next and repeat steps use the fetched list, while the item already
        // playing and position are left as they are.
        if (requestCode == 0) {
            FindAudioRequest findAudioRequest = UtilsGson.getModelfromJson((String) obj, FindAudioRequest.class);
            if (UtilsGson.isSuccess(findAudioRequest)) {
                musicList = findAudioRequest.getList();
            }
        }
    }

    @Override
    public void resultFailure(String error) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onBackPressed() {
        // Visit time is whole seconds since startStamp: 95400 ms gives "95".
        endStamp = System.currentTimeMillis();
        visit_time = "" + ((endStamp - startStamp) / 1000);
        // The activity finishes, or first opens MainActivity when it is not launched, before the
        // log is sent. Both log callbacks then run the same branch again, whatever the request's
        // outcome.
        if (UtilsSystem.isLaunchedActivity(context, MainActivity.class)) {
            finish();
        } else {
            Intent intent = new Intent(context, MainActivity.class);
            startActivity(intent);
            finish();
        }
        getPresenter().sendLog(1001, 2, source_page_name, page_name, visit_time, parameter, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (UtilsSystem.isLaunchedActivity(context, MainActivity.class)) {
                    finish();
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (UtilsSystem.isLaunchedActivity(context, MainActivity.class)) {
                    finish();
                } else {
                    Intent intent = new Intent(context, MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });
    }

}
