/*
 * Builds the settings screen: initView fills the two fee labels from the global user info and
 * prepares a call-confirmation dialog, and every bound click arrives at onViewClicked, which
 * routes by view id. The contact row does not dial directly; it asks the base class for
 * CALL_PHONE, and the dialog is shown only from doWhat. For that reason initView must have run
 * before doWhat, since doWhat uses the builder that initView creates. Logging out clears the
 * analytics profile, the push alias and the global session. It then posts Event(1) on the EventBus
 * and closes the screen.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.util.UtilsSettings;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

public class UserSetZxActivity extends TranslucentBarBaseActivity {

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
    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.rl_set_contactt)
    RelativeLayout rlSetContactt;
    TextView tvMoneyConsultx;
    TextView tvMoneyConfidex;
    @BindView(R.id.btn_log_out)
    Button btnLogOut;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_set_zx;
    }

    /**
     * The permission and notification rows have click bindings but no fields, so only their
     * listeners are attached.
     */
    @OnClick({R.id.head_back, R.id.rl_set_idea, R.id.rl_set_contactt,R.id.btn_log_out,R.id.rl_set_permission,R.id.rl_set_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_set_idea:
                // The current time in milliseconds is appended as the id, so the query string
                // differs on every launch.
                WebViewActivity.launch(this, "https://m.service.example/settingfeedback.html?id=" + System.currentTimeMillis());
                break;
            case R.id.rl_set_contactt:
                // Dialing waits for the permission flow; the confirmation dialog appears from
                // doWhat, not here.
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.rl_set_permission:
                UtilsSettings.getInstance(context).jumpPermissionPage();
                break;
            case R.id.rl_set_notification:
                UtilsSettings.getInstance(context).jumpNotification();
                break;
            case R.id.btn_log_out:
                MobclickAgent.onProfileSignOff();
                //解绑别名
                PushManager.getInstance().unBindAlias(context,"xlhb_000"+Global.getUserInfoBean().getUserId(),false);
                Global.logout();
                // The event is posted after logout, so subscribers that handle Event(1) already
                // see the cleared session.
                EventBus.getDefault().post(new Event(1));
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        headTitle.setText("设置");
        tvMoneyConfidex = findViewById(R.id.tv_money_confidex);
        tvMoneyConsultx = findViewById(R.id.tv_money_consultx);
        tvMoneyConsultx.setText("¥" + Global.getUserInfoBeanX().getCall_fee());
        tvMoneyConfidex.setText("¥" + Global.getUserInfoBeanX().getAnswer_fee());
        // Only the builder is kept, so each builder.show() creates and displays a new AlertDialog.
        builder = new AlertDialog.Builder(this);
        builder.setTitle("电话联系心灵密友客服")
                .setMessage(getString(R.string.service_phone))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // ACTION_CALL places the call at once, without the dialer's own
                        // confirmation, which is why CALL_PHONE is requested first.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01000000000"));
                        startActivity(intent);
                    }
                });

    }

    /**
     * The builder is null until initView assigns it and is read only by doWhat.
     */
    AlertDialog.Builder builder;

    @Override
    public void doWhat() {
        // The base implementation runs first and the dialog is shown after it returns.
        super.doWhat();
        builder.show();
    }
}
