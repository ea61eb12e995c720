/*
 * Shows a refund request screen for one order and sends the cancellation through OrderPresenter.
 * Order details arrive as Intent extras written by launch, and initView shows them and asks the
 * presenter for the cancel reasons under request id 0. When that list comes back in resultSuccess,
 * a ReasonReturnDialog is built on it, and the reason picked there is kept in reasonStr. The
 * commit button needs both a reason and some typed text before it sends request id 1. A reply with
 * code "002" posts an EventBus event, opens OrderCancelSuccessActivity and finishes this screen.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.webview.WebViewBackActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.order.OrderCancelReasonRequest;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.NoteRuleDialog;
import com.welmeria.soulmate.view.dialog.ReasonReturnDialog;
import com.ypy.eventbus.EventBus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderCancelActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;

    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_pay_money)
    TextView tvMoneyPay;
    @BindView(R.id.tv_satify_degree)
    TextView tvSatifyDegree;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.ll_reason_return)
    LinearLayout llReasonReturn;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_return_rule)
    TextView tvReturnRule;
    @BindView(R.id.tv_content_num)
    TextView tvContentNum;
    @BindView(R.id.ed_input)
    EditText edInput;
    /**
     * Order identifier from the "id" extra, sent with both presenter requests.
     */
    private String orderId;
    private String name;
    private String img;
    /**
     * These three fields are filled from the "position", "tagSwitch" and "price" extras, so their
     * names do not match the extra keys.
     */
    private String satifyDegree;
    private String orderType;
    private String moneyPay;
    private NoteRuleDialog returnMoneyRuleDialog;
    /**
     * Stays null until a reason list with code "002" arrives, so until then a click on the reason
     * row does nothing.
     */
    private ReasonReturnDialog reasonReturnDialog;
    /**
     * Starts empty, so the commit check blocks the request until a reason is confirmed in the
     * dialog.
     */
    private String reasonStr = "";
    /**
     * A copy of the text box taken when commit is pressed; it is not updated while the user types.
     */
    private String reasonContent = "";

    /**
     * Replaced as a whole by the server list in case 0 of resultSuccess, and the dialog is built
     * on that same list.
     */
    private List<OrderCancelReasonRequest.DataBean.CancleMsgBean> reasonData = new ArrayList<>();
    private int index = -1;

    /**
     * The extra keys written here must match the ones initView reads. For example, the price
     * string ends up in moneyPay and is shown twice with a ¥ prefix.
     */
    public static void launch(Context context, String id, String img, String name, String position, String tagSwitch, String price) {
        Intent intent = new Intent(context, OrderCancelActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("img", img);
        intent.putExtra("position", position);
        intent.putExtra("tagSwitch", tagSwitch);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    /**
     * The presenter reports each call back to resultSuccess with the request id the call was
     * given.
     */
    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_cancel;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        orderId = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        img = intent.getStringExtra("img");
        satifyDegree = intent.getStringExtra("position");
        orderType = intent.getStringExtra("tagSwitch");
        moneyPay = intent.getStringExtra("price");

        // Request id 0 sends the reply to case 0 of resultSuccess, where the reason dialog is
        // built. The returned value is kept in parameter.
        parameter = getPresenter().orderCancelReason(0, orderId);

        ImgUtils.showImgHead(context, img, ivHeadImg);
        tvName.setText(name);
        tvSatifyDegree.setText(satifyDegree);
        tvOrderType.setText(orderType);
        // The paid amount fills both the payment line and the refund line, so the refund shown is
        // the full price.
        tvMoneyPay.setText("¥" + moneyPay);
        tvReturnMoney.setText("¥" + moneyPay);
        // This is the last text set on this view: the label, then the satisfaction value from the
        // "position" extra.
        tvSatifyDegree.setText("满意率" + satifyDegree);
        headTitle.setText("退款详情");
        // Makes the header's right button visible. A click on it asks for the CALL_PHONE
        // permission in onViewClicked.
        rlHeadRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        super.initListener();
        edInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against a fixed 300. For example, 12 typed characters
                // show (12/300).
                tvContentNum.setText("(" + s.toString().length() + "/" + 300 + ")");
            }
        });
    }

    @Override
    public void resultSuccess(int requestId, Object date) {
        // Picks the branch by the request id given to the presenter: 0 is the reason list and 1 is
        // the cancel result. Other ids are ignored.
        switch (requestId) {
            case 0:
                // The local name hides the field, so this.reasonData is needed below to store the
                // list.
                OrderCancelReasonRequest reasonData = UtilsGson.getModelfromJson(date.toString(), OrderCancelReasonRequest.class);
                // The dialog is built only when the parsed response has code "002". Otherwise
                // reasonReturnDialog stays null.
                if (reasonData != null && reasonData.getCode().equals("002")) {
                    this.reasonData = reasonData.getData().getCancle_msg();
                    reasonReturnDialog = new ReasonReturnDialog(context, this.reasonData);
                    reasonReturnDialog.setDialogInterface(new DialogInterface<String>() {
                        @Override
                        public void clickSend(int index, String name) {
                            // An index of -1 means nothing was selected, so a toast appears and
                            // the dialog stays open. Otherwise the chosen name becomes reasonStr
                            // and the dialog closes.
                            if (index == -1) {
                                UtilsToast.showToast("请选择退款原因！");
                            } else {
                                reasonStr = name;
                                reasonReturnDialog.dismiss();
                            }
                        }
                    });
                }
                break;
            case 1:
                // The cancel reply is parsed with getModelfromJsonToast, and a null result is
                // skipped without any message.
                BaseEntity baseEntity = UtilsGson.getModelfromJsonToast(date.toString(), BaseEntity.class);
                if (baseEntity != null) {
                    if (baseEntity.getCode().equals("002")) {
                        // Posts an Event with code 12 on the default bus, then opens the success
                        // screen. Finishing this activity means back does not return to it.
                        EventBus.getDefault().post(new Event(12));
                        Intent intent = new Intent(context, OrderCancelSuccessActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // Any code other than "002" shows the server's message.
                        UtilsToast.showToast(baseEntity.getMsg());
                    }
                }
                break;
        }

    }

    @Override
    public void resultFailure(String date) {

    }

    @Override
    public void requestLoading() {

    }

    /**
     * 绑定黄油刀
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定黄油刀
        ButterKnife.bind(this);
    }


    @Override
    public void onRetry() {

    }

    @OnClick({R.id.head_back, R.id.rl_head_right, R.id.tv_commit, R.id.ll_reason_return, R.id.tv_return_rule})
    public void onViewClicked(View view) {
        // A single handler serves all five views listed in OnClick, and the view id picks the
        // case.
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.rl_head_right:
                requestPermission(Manifest.permission.CALL_PHONE);
                break;
            case R.id.ll_reason_return:
                // The dialog exists only after the reason list has loaded with code "002".
                if (reasonReturnDialog != null) {
                    reasonReturnDialog.show();
                }
                break;
            case R.id.tv_return_rule:
                // Opens the refund rule page in a web view that has a back action.
                WebViewBackActivity.launch(context, "https://www.app.example/page/admTk.html");
                break;
            case R.id.tv_commit:
                reasonContent = edInput.getText().toString();
                // The reason is checked before the text, so with neither filled only the reason
                // warning appears. Both must be non-empty before request id 1 goes out.
                if (TextUtils.isEmpty(reasonStr)) {
                    UtilsSnack.getInstance(activity).showWaring("请选择 退款原因");
                    return;
                } else if (TextUtils.isEmpty(reasonContent)) {
                    UtilsSnack.getInstance(activity).showWaring("请输入你遇到的具体问题");
                    return;
                }
                // Request id 1 sends the reply to case 1 of resultSuccess.
                getPresenter().orderCancel(1, orderId, reasonStr, reasonContent);
                break;
        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are released when the activity is destroyed. reasonReturnDialog may still
        // be null here if the reason list never loaded.
        UtilsDialog.destroyDialog(returnMoneyRuleDialog);
        UtilsDialog.destroyDialog(reasonReturnDialog);
    }
}
