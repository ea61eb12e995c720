package com.welmeria.soulmate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.google.android.material.tabs.TabLayout;
import com.welmeria.soulmate.adapter.FragmentVpAdapter;
import com.welmeria.soulmate.base.BaseScreenAllActivity;
import com.welmeria.soulmate.bean.PushReceiveBean;
import com.welmeria.soulmate.bean.tencentIm.SignRequest;
import com.welmeria.soulmate.fragment.NewTab04Fragment;
import com.welmeria.soulmate.fragment.NewTab07Fragment;
import com.welmeria.soulmate.fragment.NewTab08Fragment;
import com.welmeria.soulmate.fragment.WenDaAcceptFragment;
import com.welmeria.soulmate.fragment.WenDaAlreadyFragment;
import com.welmeria.soulmate.fragment.WenDaBeFirstFragment;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.MainPresenter;
import com.welmeria.soulmate.service.GeTuiIntentService;
import com.welmeria.soulmate.service.GeTuiPushService;
import com.welmeria.soulmate.util.LogUtil;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.view.dialog.PushMsgDialog;
import com.igexin.sdk.PushManager;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 疏解师首页（角色非 0）：问答、咨询（订单）、消息、我的 四个 tab。Event 17 切回用户首页 MainActivity。
 */
public class CounselorMainActivity extends BaseScreenAllActivity<IView<Object>, MainPresenter> implements IView<Object> {
    private static final int IM_SDK_APP_ID = 0;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.radio_wenda)
    RadioButton radioWenda;
    @BindView(R.id.radio_zixun)
    RadioButton radioZixun;
    @BindView(R.id.radio_my)
    RadioButton radioMy;
    @BindView(R.id.tabs_rg)
    RadioGroup tabsRg;
    @BindView(R.id.rl_radio)
    RelativeLayout rlRadio;
    @BindView(R.id.radio_msg)
    RadioButton radioMsg;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    private static final List<String> PAGE_TAGS = Arrays.asList("counselor_tab01", "counselor_tab02", "counselor_tab03", "counselor_tab04");
    private FragmentManager mFragmentManager;
    private List<Fragment> fragments = new ArrayList<>();
    private int currentId = 0;
    private long exitTime = 0;
    public PushMsgDialog pushMsgDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_counselor_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public void initView() {
        Global.setRole(1);
        MyApp.counselorMainActivity = this;
        pushMsgDialog = new PushMsgDialog(context);
        //初始化个推
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
        initFragments();
        tabsRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                for (int i = 0; i < radioGroup.getChildCount(); i++)
                    if (radioGroup.getChildAt(i).getId() == checkId)
                        switchFragment(i);
            }
        });
        showPushTab(getIntent());
    }

    @Override
    public void initListener() {
        super.initListener();
        V2TIMManager.getConversationManager().addConversationListener(unreadListener);
        getPresenter().getImSign(2);
    }

    private void initFragments() {
        mFragmentManager = getSupportFragmentManager();
        List<Fragment> created = Arrays.asList(new WenDaTabFragment(), NewTab07Fragment.newInstance(),
                NewTab04Fragment.newInstance(), NewTab08Fragment.newInstance());
        //  判断activity是否有缓存
        for (int i = 0; i < created.size(); i++) {
            Fragment cached = mFragmentManager.findFragmentByTag(PAGE_TAGS.get(i));
            fragments.add(cached != null ? cached : created.get(i));
            if (cached != null) {
                mFragmentManager.beginTransaction().hide(cached).commitAllowingStateLoss();
            }
        }
        switchFragment(0);
    }

    private void switchFragment(int position) {
        // 切换Fragment
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.hide(fragments.get(currentId));
        if (!fragments.get(position).isAdded()) {
            ft.add(R.id.fl, fragments.get(position), PAGE_TAGS.get(position));
        }
        ft.show(fragments.get(position));
        ft.commitAllowingStateLoss();
        mFragmentManager.executePendingTransactions();
        currentId = position;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showPushTab(intent);
    }

    /**
     * 通知栏的答疑消息（push_type 2）打开消息 tab
     */
    private void showPushTab(Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle != null && bundle.getInt("push_type") == 2) {//答疑消息
            radioMsg.setChecked(true);
        }
    }

    private final V2TIMConversationListener unreadListener = new V2TIMConversationListener() {
        @Override
        public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            tvMsgNum.setVisibility(totalUnreadCount > 0 ? View.VISIBLE : View.GONE);
            tvMsgNum.setText(totalUnreadCount > 99 ? "99+" : totalUnreadCount + "");
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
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
                getPresenter().getImSign(2);
                break;
            case 2:
                finish();
                break;
            case 1://退出登录后回到用户首页
            case 17://切换为用户身份
                startActivity(new Intent(context, MainActivity.class));
                finish();
                break;
            case 8:
                pushMsgDialog.setPushReceiveBean((PushReceiveBean) event.getData());
                pushMsgDialog.show();
                break;
        }
    }

    @Override
    public void resultSuccess(int requestType, Object result) {
        if (requestType != 2) return;
        //im登录
        SignRequest signRequest = UtilsGson.getModelfromJson((String) result, SignRequest.class);
        if (UtilsGson.isSuccess(signRequest)) {
            Global.setSignIM(signRequest.getData().getUserSig());
            // 优先使用 userInfoBean的id 登陆im，如果id为空则使用uuid登陆
            String userId = TextUtils.isEmpty(Global.getUserInfoBeanX().getUser_id()) ? Global.getUuid() : Global.getUserInfoBeanX().getUser_id();
            TUILogin.login(MyApp.getInstance(), IM_SDK_APP_ID, userId, signRequest.getData().getUserSig(), new TUICallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    LogUtil.d(errorCode + errorMsg);
                    UtilsToast.showToast("登录失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UtilsDialog.destroyDialog(pushMsgDialog);
        if (MyApp.counselorMainActivity == this) {
            MyApp.counselorMainActivity = null;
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

    /**
     * 问答 tab：抢先答、已采纳、已回答 三个列表，布局与订单 tab（NewTab07Fragment）相同
     */
    public static class WenDaTabFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_tab_wen_da, container, false);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                view.findViewById(R.id.statue_bar_user).getLayoutParams().height = UtilsScreen.getStatusHeight(getContext());
            }
            ((TextView) view.findViewById(R.id.head_title)).setText("问答");
            view.findViewById(R.id.head_back).setVisibility(View.GONE);
            List<Fragment> fragmentList = Arrays.asList(new WenDaBeFirstFragment(), new WenDaAcceptFragment(), new WenDaAlreadyFragment());
            List<CharSequence> listTitle = Arrays.asList("抢先答", "已采纳", "已回答");
            ViewPager viewPager = view.findViewById(R.id.view_pager);
            viewPager.setAdapter(new FragmentVpAdapter(getChildFragmentManager(), fragmentList, listTitle));
            viewPager.setOffscreenPageLimit(2);
            ((TabLayout) view.findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);
            return view;
        }
    }
}
