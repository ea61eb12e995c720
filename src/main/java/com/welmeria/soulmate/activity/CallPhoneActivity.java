/*
 * Lets the user enter a mobile number and request a call for an order, then follows the phone
 * state to report when that call ends. A click on the retry button checks the number and asks
 * ConversationPresenter for one of two request kinds, picked from the global call type settings.
 * resultSuccess handles the replies by their type code. Reply 0 opens a countdown dialog, while
 * reply 1 stores a virtual number and asks for the call permission; doWhat then dials that number
 * and sets isCallIng. While isCallIng is set, both the phone-state listener and onResume upload
 * the call end, and reply 2 clears the flag.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.utils.UtilsGson;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.call.CallRequest;
import com.welmeria.soulmate.bean.order.OrderCallRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.receiver.PhoneReceiver;
import com.welmeria.soulmate.util.L;
import com.welmeria.soulmate.util.PhoneReceiverHelper;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsVeryfy;
import com.welmeria.soulmate.view.dialog.PhoneCountDownDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;

public class CallPhoneActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.ed_input_phone)
    EditText edInputPhone;
    @BindView(R.id.bgn_retry_call)
    Button bgnRetryCall;
    private String orderId;
    private String userId;
    private AlertDialog.Builder builder;
    private PhoneCountDownDialog phoneDialog;
    private String phoneNumber = "";
    /**
     * initView replaces this default with the global setting. Together with callTypeSecond it
     * decides which request onViewClicked sends.
     */
    private int callType = 2;//当前拨打电话的方式
    private int callTypeSecond = 0;//第二种选中拨打方式
    /**
     * Set in doWhat when the dialer is opened. It is cleared by onResume or by a successful reply
     * of type 2, and the call end is reported only while it is true.
     */
    private boolean isCallIng = false;//是否在通话中
    /**
     * Holds the last state passed in by the phone listener. onResume reports the call end only
     * when this is 0.
     */
    private int callPhoneStatue = 0;// 电话状态  0  空闲状态  ，  1 响铃， 2 接听电话中
    PhoneReceiverHelper phoneReceiverHelper;
    SoulAlertDialog soulAlertDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_call_phone;
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("id");
        // The order id is read under the same extra key that launch writes, so both places must
        // use the same string.
        orderId = getIntent().getStringExtra("/Timer/filter");
        headTitle.setText("拨打电话");
        callType = Global.getCall_type();
        callTypeSecond = Global.getCall_second_type();
        builder = new AlertDialog.Builder(context).setTitle("电话联系该咨询师")
                .setMessage(getString(R.string.service_phone))
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // Created here so that initListener can register it. onDestroy unregisters it.
        phoneReceiverHelper = new PhoneReceiverHelper(context);
    }

    @Override
    public void initListener() {
        super.initListener();
        phoneReceiverHelper.register();
        phoneReceiverHelper.setOnListener(new PhoneReceiver.OnPhoneListener() {

            @Override
            public void onPhoneOutCall() {
                L.i("去电");
            }

            @Override
            public void onPhoneStateChange(int state) {
                L.i("电话状态监听----" + state);
                callPhoneStatue = state;
                switch (state) {
                    case 0://空闲状态
                        L.i("电话状态----空闲状态");
                        // Idle after a dial means the call is over. The isCallIng check keeps idle
                        // states from before any dial from being reported. This path does not
                        // clear the flag, so each idle state sends the upload again until a reply
                        // of type 2 succeeds.
                        if (isCallIng)
                            getPresenter().callEndUpload(userId, 2);
                        break;
                    case 1://响铃
                        L.i("电话状态----响铃");
                        break;
                    case 2://接听电话中
                        L.i("电话状态----接听电话中");
                        break;
                }
            }

        });
    }

    @OnClick({R.id.head_back, R.id.bgn_retry_call})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back://返回
                outLogFinish();
                break;
            case R.id.bgn_retry_call://重新拨打
                // An invalid number stops here with a warning, and no request is sent.
                if (!UtilsVeryfy.isMobile(edInputPhone.getText().toString())) {
                    UtilsSnack.getInstance(activity).showWaring("请输入正确的手机号！");
                    return;
                }
                // && binds tighter than ||, so this reads (callType 1 and second 2) or callType 2.
                // Example: callType 1 with second 3 falls through to the next check, and callType
                // 1 with second 0 matches neither check and sends nothing.
                if (callType == 1 && callTypeSecond == 2 || callType == 2) {
                    showLoading();
                    // The leading 0 or 1 matches the case in resultSuccess that handles this
                    // reply.
                    getPresenter().orderDetailCallPhoneNew(0, userId, orderId, "2", edInputPhone.getText().toString());
                    return;
                }
                if (callType == 1 && callTypeSecond == 3 || callType == 3) {
                    showLoading();
                    getPresenter().orderDetailCallPhoneNew(1, userId, orderId, "3", edInputPhone.getText().toString());
                    return;
                }
                break;
        }
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void resultSuccess(int type, Object data) {
        switch (type) {
            case 0:
                showSuccess();
                // On a successful type 0 reply only the countdown dialog is shown, reusing one
                // instance across clicks. Nothing is dialed from here.
                OrderCallRequest orderCallRequest = UtilsGson.getModelfromJson(data.toString(), OrderCallRequest.class);
                if (UtilsGson.isSuccess(orderCallRequest)) {
                    if (phoneDialog == null) {
                        phoneDialog = new PhoneCountDownDialog(context);
                    }
                    phoneDialog.show();
                } else
                    UtilsSnack.getInstance(activity).showError(orderCallRequest.getMsg());
                break;
            case 1:
                showSuccess();
                // On success the type 1 reply carries a virtual number. It is kept in phoneNumber
                // so that doWhat can dial it after the CALL_PHONE permission request.
                CallRequest callRequest = UtilsGson.getModelfromJsonToast((String) data, CallRequest.class);
                if (UtilsGson.isSuccess(callRequest)) {
                    phoneNumber = callRequest.getData().getVirtual_number();
                    requestPermission(Manifest.permission.CALL_PHONE);
                } else
                    UtilsSnack.getInstance(activity).showError(callRequest.getMsg());
                break;
            case 1001:
                finish();
                break;
            case 2:
                // This is the reply to callEndUpload. The flag is cleared only when the reply
                // reports success, so a failed upload leaves it set and the next idle state sends
                // the upload again.
                BaseEntity baseEntity = UtilsGson.getModelfromJson((String) data, BaseEntity.class);
                if (UtilsGson.isSuccess(baseEntity))
                    isCallIng = false;
                break;
        }
    }

    @Override
    public void resultFailure(String error) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    protected void onDestroy() {
        // The dialogs are released and the receiver unregistered before the superclass teardown
        // runs.
        UtilsDialog.destroyDialog(phoneDialog);
        UtilsDialog.destroyDialog(soulAlertDialog);
        phoneReceiverHelper.unregister();
        super.onDestroy();
    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Without a virtual number from a type 1 reply there is nothing to dial.
        if (TextUtils.isEmpty(phoneNumber))
            return;
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call. isCallIng is set only after the dialer has been started.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
        isCallIng = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to this screen while the phone is idle counts as the end of the call. The
        // flag is cleared before the upload, so a later resume does not upload again.
        if (isCallIng && callPhoneStatue == 0) {
            isCallIng = false;
            getPresenter().callEndUpload(userId, 2);
        }
    }

    /**
     * Starts the screen with the user id and order id, which initView reads back.
     */
    public static void launch(Context context, String id, String orderId) {
        Intent intent = new Intent(context, CallPhoneActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("/Timer/filter", orderId);
        context.startActivity(intent);
    }
}
