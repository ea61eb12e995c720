package com.welmeria.soulmate;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.Constant;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.CallTypeDao;
import com.example.soul_base_library.db.DiscussTagDao;
import com.example.soul_base_library.update.proxy.impl.DefaultUpdateParser;
import com.example.soul_base_library.db.QuestionRewardMoneyDao;
import com.example.soul_base_library.db.TagConfigDao;
import com.example.soul_base_library.db.TicketConfigDao;
import com.example.soul_base_library.db.TimConversationDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.base.BaseScreenAllActivity;
import com.welmeria.soulmate.bean.PushReceiveBean;
import com.welmeria.soulmate.bean.config.ConfigRequest;
import com.welmeria.soulmate.bean.rongyun.TokenImRequest;
import com.welmeria.soulmate.bean.tencentIm.SignRequest;
import com.welmeria.soulmate.bean.user.TimUserRequest;
import com.welmeria.soulmate.fragment.NewTab01Fragment;
import com.welmeria.soulmate.fragment.NewTab02Fragment;
import com.welmeria.soulmate.fragment.NewTab03Fragment;
import com.welmeria.soulmate.fragment.NewTab04Fragment;
import com.welmeria.soulmate.fragment.NewTab05Fragment;
import com.welmeria.soulmate.helper.UpdateHelper;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.mvp.presenter.MainPresenter;
import com.welmeria.soulmate.service.DownLoadService;
import com.welmeria.soulmate.service.GeTuiIntentService;
import com.welmeria.soulmate.service.GeTuiPushService;
import com.welmeria.soulmate.util.LogUtil;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsSystem;
import com.welmeria.soulmate.util.animationhelper.RotationHelper;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.PushMsgDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.welmeria.soulmate.view.dialog.UpdateActivity;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.ypy.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.litepal.crud.DataSupport;

public class MainActivity extends BaseScreenAllActivity<IView<Object>, MainPresenter> implements IView<Object> {
    private static final String MASTERSECRET = "YOUR_GETUI_MASTER_SECRET";
    private static final String SAVED_CURRENT_ID = "currentId";
    private static final int IM_SDK_APP_ID = 0;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.radio_home)
    RadioButton radioHome;
    @BindView(R.id.radio_tiao)
    RadioButton radioTiao;
    @BindView(R.id.radio_talk)
    RadioButton radioTalk;
    @BindView(R.id.radio_help)
    RadioButton radioHelp;
    @BindView(R.id.radio_my)
    RadioButton radioMy;
    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;
    @BindView(R.id.rl_radio)
    RelativeLayout rlRadio;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    private FragmentManager mFragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private List<Class<? extends Fragment>> fragmentClasses = Arrays.asList(
            NewTab01Fragment.class, NewTab02Fragment.class, NewTab03Fragment.class, NewTab04Fragment.class, NewTab05Fragment.class);

    private int currentId = 0;
    public static final List<String> PAGE_TAGS = new ArrayList<String>();
    private long exitTime = 0;
    private int doWHat = 0;
    private SoulAlertDialog alertDialog;//版本号更新
    private SoulAlertDialog offlineDialog;

    public PushMsgDialog pushMsgDialog;

    public static RelativeLayout dialogLayout;
    public static TextView tvContent;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_esc)
    TextView tvEsc;
    RotationHelper rotateHelper;
    private ConversationPresenter tmPresenter;
    private int TIMUnreadMsgNum = 0;
    List<String> users = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    private Timer callTimer;

    @Override
    public void initView() {
        initFooterButtons();
        Global.setRole(0);
        MyApp.mainActivity = this;

        if (pushMsgDialog == null) {
            pushMsgDialog = new PushMsgDialog(context);
        }
        SpUtils.saveOff(context, 0);
        //初始化webview
        CustomWebView.initCookieManger(context);
        CustomWebView.synToken(Global.getToken());
        if (UtilsSystem.isServiceWorked(getApplicationContext(), "com.welmeria.soulmate.service.DownLoadService")) {
            startActivity(new Intent(this, UpdateActivity.class));
        } else {
            getPresenter().configRequest(1);
        }
        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);

        dialogLayout = findViewById(R.id.dialog_layout);
        tvContent = findViewById(R.id.tv_content);

        initMediaPlayer();

        //清除所有通知栏通知
        clearNotification();
        doWHat = 1;
        offlineDialog = new SoulAlertDialog(context);
    }


    @Override
    public void initListener() {
        super.initListener();
        initTencentIm();
        initConversation();

        getPresenter().getImSign(2);
        offlineDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().getImSign( 2);
            }
        });
        UpdateHelper.update(MainActivity.this, false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            if (bundle.getInt("push_type") == 1) {
                PushReceiveBean pushReceiveBean = (PushReceiveBean) bundle.getSerializable("push_data");
                if (pushReceiveBean != null) {
                    pushMsgDialog.setPushReceiveBean(pushReceiveBean);
                    pushMsgDialog.show();
                }
            } else if (bundle.getInt("push_type") == 2) {//答疑消息
                    switchFragment(3, false);
                    radioTalk.setChecked(true);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        registerUnreadListener();
        EventBus.getDefault().post(new Event(36, (int) getTotalUnreadNum()));
    }
    private void registerUnreadListener() {
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                runOnUiThread(() -> unreadListener.onTotalUnreadMessageCountChanged(aLong));
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            if (totalUnreadCount > 0) {
                tvMsgNum.setVisibility(View.VISIBLE);
            } else {
                tvMsgNum.setVisibility(View.GONE);
            }
            String msg = totalUnreadCount + "";
            if (totalUnreadCount > 99){
                msg="99+";
            }
            tvMsgNum.setText(msg);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments(savedInstanceState);
        tabsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                int i;
                for (i = 0; i < radioGroup.getChildCount(); i++)
                    if (radioGroup.getChildAt(i).getId() == checkId)
                        switchFragment(i, false);
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getInt("push_type") == 0) {
                PushReceiveBean pushReceiveBean = (PushReceiveBean) bundle.getSerializable("push_data");
                if (pushReceiveBean != null) {
                    if (pushMsgDialog == null) {
                        pushMsgDialog = new PushMsgDialog(context);
                    }
                    pushMsgDialog.setPushReceiveBean(pushReceiveBean);
                    pushMsgDialog.show();
                }
            } else if (bundle.getInt("push_type") == 2) {//答疑消息
                    switchFragment(3, false);
                    radioTalk.setChecked(true);
            }
        }
    }

    private void initFragments(Bundle savedInstanceState) {
        mFragmentManager = getSupportFragmentManager();
        fragments.add(NewTab01Fragment.newInstance());
        fragments.add(NewTab02Fragment.newInstance());
        fragments.add(NewTab03Fragment.newInstance());
        fragments.add(NewTab04Fragment.newInstance());
        fragments.add(NewTab05Fragment.newInstance());
        PAGE_TAGS.add("tab01");
        PAGE_TAGS.add("tab02");
        PAGE_TAGS.add("tab03");
        PAGE_TAGS.add("tab04");
        PAGE_TAGS.add("tab05");
        //  判断activity是否有缓存
        for (int i = 0; i < fragments.size(); i++) {
            fragments.set(i, mFragmentManager.findFragmentByTag(PAGE_TAGS.get(i)));
            if (fragments.get(i) == null) {
                try {
                    fragments.set(i, fragmentClasses.get(i).newInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (fragments.get(i).isAdded()) {
                mFragmentManager.beginTransaction().hide(fragments.get(i)).commitAllowingStateLoss();
            }
        }
        if (savedInstanceState != null) {
            int id = savedInstanceState.getInt(SAVED_CURRENT_ID, 0);
            if (id >= 0 && id <= fragments.size())
                currentId = id;
        }
        currentId = getIntent().getIntExtra("current_index", 0);
        if (currentId == 3) {
            radioTalk.setChecked(true);
        }
        switchFragment(currentId, false);
    }

    private void switchFragment(int position, boolean smoothScroll) {
        // 切换Fragment
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (fragments.get(position).isAdded() || mFragmentManager.findFragmentByTag(PAGE_TAGS.get(position)) != null) {
            ft.hide(fragments.get(currentId));
            fragments.get(currentId).onPause();
            fragments.get(currentId).onStop();
            fragments.get(position).onResume();
            ft.show(fragments.get(position));

        } else {
            ft.hide(fragments.get(currentId));
            ft.add(R.id.fl, fragments.get(position), PAGE_TAGS.get(position));
            ft.show(fragments.get(position));

        }

        ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
        currentId = position;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_CURRENT_ID, currentId);
        super.onSaveInstanceState(outState);
    }

    private void initFooterButtons() {
        radioHome.setCompoundDrawables(null, getRadioButtonDrawable(R.drawable.tab_shujie_selector), null, null);
        radioTiao.setCompoundDrawables(null, getRadioButtonDrawable(R.drawable.tab_tiwen_selector), null, null);
        radioTalk.setCompoundDrawables(null, getRadioButtonDrawable(R.drawable.tab_msg_selector), null, null);
        radioHelp.setCompoundDrawables(null, getRadioButtonDrawable(R.drawable.tab_find_selector), null, null);
        radioMy.setCompoundDrawables(null, getRadioButtonDrawableMy(R.drawable.tab_my_selector), null, null);
    }

    /**
     * 获取RadioButton上显示图标
     */
    public Drawable getRadioButtonDrawable(int resDrawable) {
        float scale = getResources().getDisplayMetrics().density;
        int size = (int) getResources().getDimension(R.dimen.x38);
        Drawable drawable = getResources().getDrawable(resDrawable);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    public Drawable getRadioButtonDrawableMy(int resDrawable) {
        float scale = getResources().getDisplayMetrics().density;
        int sizeW = (int) getResources().getDimension(R.dimen.x38);
        int sizeH = (int) getResources().getDimension(R.dimen.x38);
        Drawable drawable = getResources().getDrawable(resDrawable);
        drawable.setBounds(0, 0, sizeW, sizeH);
        return drawable;
    }

    @Override
    public void onBackPressed() {
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        switch (event.getCode()) {
            case 0:
                getPresenter().configRequest( 1);
                getPresenter().getImSign( 2);
                break;
            case 10:
                radioTiao.setChecked(true);
                break;
            case 16:
                radioTalk.setChecked(true);
                break;
            case 14:
                radioHelp.setChecked(true);
                break;
            case 2:
                finish();
                break;
            case 1:
                CustomWebView.synToken(Global.getToken());
                getPresenter().configRequest(1);
                logout();
                break;
            case 36:
                TIMUnreadMsgNum = (int) event.getData();
                break;
            case 8:
                if (pushMsgDialog == null) {
                    pushMsgDialog = new PushMsgDialog(context);
                }
                PushReceiveBean pushReceiveBean = (PushReceiveBean) event.getData();
                pushMsgDialog.setPushReceiveBean(pushReceiveBean);
                pushMsgDialog.show();
                break;
            case 17:
                startActivity(new Intent(context, CounselorMainActivity.class));
                finish();
                break;
        }

    }

    public void resultSuccess( int requestType, Object result) {
        switch (requestType) {
            case 0:
                TokenImRequest timRequest = (TokenImRequest) result;
                if (UtilsGson.isSuccess(timRequest)) {

                }
                break;
            case 1:
                ConfigRequest configRequest = UtilsGson.getModelfromJson(result.toString(), ConfigRequest.class);
                if (configRequest != null && "002".equals(configRequest.getCode())) {
                    //标签列表
                    DataSupport.deleteAll(DiscussTagDao.class);
                    DataSupport.deleteAll(TagConfigDao.class);
                    DataSupport.saveAll(configRequest.getData().getDiscuss_tags());
                    DataSupport.saveAll(configRequest.getData().getTag_list());
                    DataSupport.deleteAll(TicketConfigDao.class);
                    DataSupport.saveAll(configRequest.getData().getTicket_list());

                    DataSupport.deleteAll(QuestionRewardMoneyDao.class);
                    DataSupport.saveAll(configRequest.getData().getQuestion_reward_money());

                    DataSupport.deleteAll(CallTypeDao.class);
                    configRequest.getData().getCall_type().save();
                    Global.setCall_type(configRequest.getData().getCall_type().getFirst());
                    SpUtils.saveData(context, "talent_info_assistant", configRequest.getData().getTalent_info_assistant());
                    SpUtils.saveData(context, "talent_info_user_id", configRequest.getData().getTalent_info_user_id());

                    //版本更新判断
                    if (DefaultUpdateParser.compareVersions(configRequest.getData().getVersion().getVer(), Global.getApp_version()) > 0) {
                        if (TextUtils.isEmpty(configRequest.getData().getVersion().getUp_url())) {
                            return;
                        } else {
                            Constant.VERSION_URL = configRequest.getData().getVersion().getUp_url();
                            if (alertDialog == null) {
                                alertDialog = new SoulAlertDialog(context);
                            }
                            alertDialog.setMsg(configRequest.getData().getVersion().getVer_property());
                            alertDialog.setOnConfirmClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doWHat = 0;
                                    requsestPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                                }
                            });
                            alertDialog.setOnConfirmClickListenerCancel(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    alertDialog.dismiss();
                                }
                            });
                            alertDialog.show();

                        }
                    }
                }
                break;
            case 2:
                //im登录
                SignRequest signRequest = UtilsGson.getModelfromJson((String) result, SignRequest.class);
                if (UtilsGson.isSuccess(signRequest)) {
                    Global.setSignIM(signRequest.getData().getUserSig());
                    MainActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            /**
                             * 优先使用 userInfoBean的id 登陆im，如果id为空则使用uuid登陆
                             */
                            String userId = "";
                            if (TextUtils.isEmpty(Global.getUserInfoBeanX().getUser_id())) {
                                userId = Global.getUuid();
                            } else {
                                userId = Global.getUserInfoBeanX().getUser_id();
                            }
                            TUILogin.login(MyApp.getInstance(), IM_SDK_APP_ID, userId, signRequest.getData().getUserSig(), new TUICallback() {
                                @Override
                                public void onSuccess() {
                                    //通知开关关闭时注销离线推送
                                    if (!(Boolean) SpUtils.getData(MyApp.getAppContext(), "notification", true)) {
                                        TUIOfflinePushService.unRegisterNotification();
                                    }
                                }

                                @Override
                                public void onError(int errorCode, String errorMsg) {
                                    LogUtil.d(errorCode + errorMsg);
                                    UtilsToast.showToast("登录失败");
                                }
                            });
                        }
                    });
                }
                break;
            case 3:
                //消息增加个人信息
                TimUserRequest timUserRequest = UtilsGson.getModelfromJson((String) result, TimUserRequest.class);
                if (UtilsGson.isSuccess(timUserRequest)) {
                    for (TimUserRequest.DataBean.InfoBean bean : timUserRequest.getData().getInfo()) {
                        TimConversationDao dao = new TimConversationDao(bean.getUserId(), bean.getNickName(), bean.getIcon());
                        dao.save();
                    }
                }
                break;

        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
        if (doWHat == 0) {
            Intent updateintent = new Intent(context, DownLoadService.class);
            context.startService(updateintent);
        }
    }

    public void jumpToCounselorMain() {
        Intent intent = new Intent();
        intent.setClass(context, CounselorMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("front", "First");
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }


    public void navToHome() {
    }

    @OnClick({R.id.tv_esc, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_esc:
                MyApp.isShowPush = false;
                dialogLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_ok:
                MyApp.isShowPush = false;
                dialogLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsDialog.destroyDialog(pushMsgDialog);
        UtilsDialog.destroyDialog(offlineDialog);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    try {
                        mediaPlayer.prepare();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mediaPlayer.start();
                    break;
                case 2:
                    if (callTimer != null) {
                        callTimer.cancel();
                        callTimer = null;
                    }
                    break;
            }
        }
    };
    private MediaPlayer mediaPlayer;

    private void initMediaPlayer() {
        mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.end);
    }

    private void clearNotification() {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    private Map<String, TimConversationDao> map = new HashMap<>();

    private void initConversation() {
        List<TimConversationDao> list = DataSupport.findAll(TimConversationDao.class);
        for (TimConversationDao dao : list) {
            map.put(dao.getIdentify() + "", dao);
        }
    }

    private void initTencentIm() {
    }

    public void logout() {
        // 退出登录
        TUILogin.logout(new TUICallback() {
            @Override
            public void onSuccess() {
                getPresenter().getImSign(2);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        });
    }


    private void reLoad() {

        getPresenter().getImSign( 0, new IView<String>() {
            @Override
            public void requestLoading() {

            }

            @Override
            public void resultSuccess( int requestType, String result) {
                SignRequest signRequest = UtilsGson.getModelfromJson(result, SignRequest.class);
                if (UtilsGson.isSuccess(signRequest)) {
                    Global.setSignIM(signRequest.getData().getUserSig());

                    /**
                     * 优先使用 userInfoBean的id，如果id为空则使用uuid
                     */
                    String userId = "";
                    if (TextUtils.isEmpty(Global.getUserInfoBeanX().getUser_id())) {
                        userId = Global.getUuid();
                    } else {
                        userId = Global.getUserInfoBeanX().getUser_id();
                    }
                }
            }

            @Override
            public void resultFailure(String msg) {

            }
        });
    }

    private long getTotalUnreadNum() {
        Global.setNuNumMsg(0L);
        return 0;
    }

    public void openChatPermission() {
        NotificationManager manager = (NotificationManager) getSystemService(this.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = manager.getNotificationChannel("chat");
            if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
                startActivity(intent);
                Toast.makeText(this, "请手动将通知打开", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultFailure(String msg) {

    }

}
