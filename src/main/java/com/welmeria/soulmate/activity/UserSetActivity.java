/*
 * Runs the settings screen. It shows the app version and a notification switch whose state is
 * stored in SpUtils under "notification", default true, and applied to TUI offline push
 * registration. Rows open the app market, feedback, an update check, system permission and
 * notification pages, and the two rule screens. Contacting support first requests CALL_PHONE, and
 * doWhat then shows the prepared call dialog. Logout and the confirmed account-destroy dialog run
 * the same steps: analytics sign-off, push alias unbind, Global.logout, an Event(1) on EventBus,
 * and finish.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.rule.SecretRule;
import com.welmeria.soulmate.activity.rule.UserRule;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.helper.UpdateHelper;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsSettings;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsSystem;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.igexin.sdk.PushManager;
import com.tencent.qcloud.tim.tuiofflinepush.TUIOfflinePushService;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

/**
 * 用户设置
 */
public class UserSetActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.rl_set_safe)
    RelativeLayout rlSetSafe;
    @BindView(R.id.rl_set_encourage)
    RelativeLayout rlSetEncourage;
    @BindView(R.id.rl_set_idea)
    RelativeLayout rlSetIdea;
    @BindView(R.id.tv_app_version)
    TextView tvAppVersion;
    @BindView(R.id.rl_set_version)
    RelativeLayout rlSetVersion;
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_set_contactt)
    RelativeLayout rlSetContactt;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    /**
     * Built once in initView and shown each time doWhat runs.
     */
    AlertDialog.Builder builder;
    /**
     * Confirmation dialog for destroying the account. The confirm and cancel actions are attached
     * in initListener.
     */
    SoulAlertDialog accDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_set;
    }



    @Override
    protected void initView() {
        //拨打电话的对话框初始化
        builder = new AlertDialog.Builder(this)
                .setTitle("电话联系心灵密友客服")
                .setMessage(getString(R.string.service_phone))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_CALL dials at once without a dialer prompt, which is why the
                        // contact row requests CALL_PHONE before this dialog can appear.
                        Intent intent1 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:05550100000"));
                        startActivity(intent1);
                    }
                });
        headTitle.setText("设置");
        tvAppVersion.setText(UtilsSystem.getVersionName(context));

        accDialog = new SoulAlertDialog(UserSetActivity.this);
        accDialog.setMsg("确认注销账号吗?");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // SpUtils.getData returns an Object, so the cast must match the Boolean that saveData
        // stores. The default true means a fresh install starts with notifications on.
        Boolean data = (Boolean) SpUtils.getData(MyApp.getAppContext(), "notification", true);
        tvNotice.setText(data ? "通知打开" : "通知关闭");
        // The stored state is applied before the listener is attached, so this setChecked does not
        // re-save the value or re-register push.
        switchNotification.setChecked(data);
        switchNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.saveData(MyApp.getAppContext(), "notification", isChecked);
                tvNotice.setText(isChecked ? "通知打开" : "通知关闭");
                // Switching on registers TUI offline push notifications and switching off
                // unregisters them, so the stored flag and the push registration stay in step.
                if (isChecked) {
                    TUIOfflinePushService.registerNotification();
                } else {
                    TUIOfflinePushService.unRegisterNotification();
                }
            }
        });

        // Confirming runs the same sign-off sequence as the logout button.
        accDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accDialog.dismiss();
                MobclickAgent.onProfileSignOff();
                //解绑
                PushManager.getInstance().unBindAlias(context, "xlhb_000"+Global.getUserInfoBean().getUserId(), false);
                Global.logout();
                // Event(1) is broadcast for EventBus subscribers elsewhere in the app before this
                // screen closes.
                EventBus.getDefault().post(new Event(1));
                finish();
            }
        });
        accDialog.setOnConfirmClickListenerCancel(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accDialog.dismiss();
            }
        });
    }

    /**
     * Each listed id is routed here by the binding class.
     */
    @OnClick({R.id.head_back, R.id.rl_set_safe, R.id.rl_set_encourage,  R.id.rl_set_idea, R.id.rl_set_version, R.id.rl_set_contactt, R.id.btn_log_out, R.id.rl_set_permission, R.id.rl_set_notification, R.id.rl_destroy_acc,R.id.tv_secret,R.id.tv_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_set_encourage://激励
                try {
                    // Opens this app's own package page in whatever app handles market: links.
                    Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                    Intent intent = new Intent(new Intent(Intent.ACTION_VIEW, uri));
                    // NEW_TASK starts the market app in its own task rather than on this app's
                    // back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e){
                    UtilsSnack.getInstance(activity).showError("您的手机还没有安装任何安装安装应用市场");
                }
                break;
            case R.id.rl_set_idea:
                FeedBackActivity.launch(context);
                break;
            case R.id.rl_set_version://版本检测
                UpdateHelper.update(this, true);
                break;
            case R.id.rl_set_contactt:
                // requestPermission runs before any call UI appears. The call dialog is shown from
                // doWhat.
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.btn_log_out:
                // The sign-off steps run in the same order as the account-destroy confirm handler,
                // with the user id read before Global.logout.
                MobclickAgent.onProfileSignOff();
                //解绑
                PushManager.getInstance().unBindAlias(context, "xlhb_000"+Global.getUserInfoBean().getUserId(), false);
                Global.logout();
                EventBus.getDefault().post(new Event(1));
                finish();
                break;
            case R.id.rl_set_permission://设置权限
                UtilsSettings.getInstance(context).jumpPermissionPage();
                break;
            case R.id.rl_set_notification://设置通知
                UtilsSettings.getInstance(context).jumpNotification();
                break;
            //注销账户
            case R.id.rl_destroy_acc:
                // Only shows the confirmation here. The account-destroy work runs in the dialog's
                // confirm listener.
                accDialog.show();
                break;
            case R.id.tv_rule:
                startActivity(new Intent(this,UserRule.class));
                break;
            case R.id.tv_secret:
                startActivity(new Intent(this,SecretRule.class));
                break;
        }
    }
    /**
     * Overrides the base activity's doWhat hook. It runs super first, then shows the support-call
     * dialog built in initView.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        builder.show();
    }
}
