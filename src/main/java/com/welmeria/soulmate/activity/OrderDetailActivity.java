/*
 * Shows one order's details and lets the viewer contact the other party, confirm the order,
 * request a refund or cancel one. initView reads the order type and id from the launching intent,
 * shows the loading state and asks the presenter for the detail under request code 0. Replies come
 * back through resultSuccess: code 0 fills the screen and stores the order and talent beans, code
 * 1 offers a phone call, and code 2 reports a confirm or refund-cancel result, then sets RESULT_OK
 * and closes. The click handlers and both confirmation dialogs read fields stored by the code 0
 * reply, so they depend on it having arrived first.
 */
package com.welmeria.soulmate.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.base.BaseEntity;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.order.OrderCallRequest;
import com.welmeria.soulmate.bean.order.OrderDetailRequest;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsDate;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsMath;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {


    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;
    @BindView(R.id.head_edit)
    TextView headEdit;
    @BindView(R.id.recycleview_operation)
    RecyclerView recycleviewOperation;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_time_statue)
    TextView tvTimeStatue;
    @BindView(R.id.iv_head_icon)
    CircleImageView cvHeadIcon;
    @BindView(R.id.tv_counselor_name)
    TextView tvCounselorName;
    @BindView(R.id.tv_counselor_position)
    TextView tvCounselorPosition;
    @BindView(R.id.tv_counselor_tag)
    TextView tvCounselorTag;
    @BindView(R.id.tv_contact)
    TextView tvContact;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_chat_type)
    TextView tvChatType;
    @BindView(R.id.tv_chat_price)
    TextView tvChatPrice;
    @BindView(R.id.tv_date_name)
    TextView tvDateName;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_time_create)
    TextView tvTimeCreate;
    @BindView(R.id.tv_time_pay)
    TextView tvTimePay;
    @BindView(R.id.tv_order_nub)
    TextView tvOrderNub;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.iv_divider_chat)
    ImageView ivDividerChat;
    @BindView(R.id.iv_divider_call)
    ImageView ivDividerCall;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_midddle)
    ImageView ivMidddle;
    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;
    @BindView(R.id.SimpleMultiStateView)
    SimpleMultiStateView SimpleMultiStateView;
    @BindView(R.id.ll_operation)
    LinearLayout llOperation;
    @BindView(R.id.rl_contact_counselor)
    RelativeLayout rlContactCounselor;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.rl_confirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.rl_return_money)
    RelativeLayout rlReturnMoney;
    @BindView(R.id.tv_return_money_cancel)
    TextView tvReturnMoneyCancel;

    /**
     * Order type taken from the "type" extra and passed unchanged into the detail request.
     */
    private String type;
    private String orderId;
    private String satifyDegree;
    private String identity;
    private String img;
    private String name, money;
    /**
     * Read from the "isFormSuccess" extra; it stays 0 when the activity is started through the
     * two-argument launch.
     */
    private int isFormSuccess = 0;

    /**
     * Confirmation dialog for completing the order; its confirm button sends the confirm request
     * under code 2.
     */
    private SoulAlertDialog alertDialog;
    private SoulAlertDialog alertDialogCancelReturnMoney;
    /**
     * Null until a code 0 reply with code "002" arrives; the contact click and the refund-cancel
     * dialog dereference it.
     */
    OrderDetailRequest.DataBean.OrderInfoBean orderInfoBean;
    OrderDetailRequest.DataBean.TalentInfoBean talentInfoBean;
    /**
     * Id of the other party in the order, chosen by role in the detail reply and used as the chat
     * conversation id.
     */
    private String user_id;
    private String orderType;

    /**
     * Starts the detail screen with only the "type" and "id" extras.
     */
    public static void launch(Context context, String type, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Same as the shorter launch, but also passes isFormSuccess as an int extra.
     */
    public static void launch(Context context, String type, String id, int isFormSuccess) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("isFormSuccess", isFormSuccess);
        context.startActivity(intent);
    }


    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


    @Override
    public void initView() {
        page_name = "order_info";
        Intent intent = getIntent();
        headEdit.setVisibility(View.VISIBLE);

        type = intent.getStringExtra("type");
        orderId = intent.getStringExtra("id");
        // The numeric role is turned into a string because the detail request takes the identity
        // as text.
        identity = Global.getRole() + "";
        isFormSuccess = intent.getIntExtra("isFormSuccess", 0);
        alertDialog = new SoulAlertDialog(context);
        alertDialog.setMsg("确认完成订单？");
        alertDialogCancelReturnMoney = new SoulAlertDialog(context);
        alertDialogCancelReturnMoney.setMsg("确定取消退款？");
        showLoading();
        // Request code 0 routes the reply to case 0 of resultSuccess, which hides the loading
        // state started just above.
        parameter = getPresenter().orderDetail(0, type, orderId, identity);
        // Role 0 gets the contact-counselor label; every other role gets the contact-user label.
        tvContact.setText(Global.getRole() == 0 ? "联系疏解师" : "联系用户");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        super.initListener();
        alertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 makes a successful reply show its message, set RESULT_OK and close this
                // screen.
                getPresenter().orderConfirm(2, orderId);
            }
        });
        alertDialogCancelReturnMoney.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order's activity type with the cancel request, read from orderInfoBean
                // filled by the detail reply.
                getPresenter().escEscOrder(2, orderId, orderInfoBean.getActivity_type());
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_detail;
    }


    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void resultSuccess(int requestCode, Object requestData) {
        // The request code chosen when the call was made selects how requestData is parsed and
        // which UI it updates.
        switch (requestCode) {
            case 0:
                showSuccess();
                headTitle.setText("订单详情");
                // If parsing yields null, nothing below runs; the screen still leaves the loading
                // state through the showSuccess call above.
                OrderDetailRequest modelfromJson = UtilsGson.getModelfromJson(requestData.toString(), OrderDetailRequest.class);
                if (modelfromJson != null) {
                    // "002" marks success in every case here; any other code only shows the
                    // server's message as a toast.
                    if ("002".equals(modelfromJson.getCode())) {
                        orderInfoBean = modelfromJson.getData().getOrder_info();
                        talentInfoBean = modelfromJson.getData().getTalent_info();

                        // The avatar on the next line prefers real_logo and falls back to logo
                        // when that is empty.
                        tvCounselorPosition.setText(talentInfoBean.getUser_title());

                        //头像
                        ImgUtils.showImgHead(context, TextUtils.isEmpty(talentInfoBean.getReal_logo()) ? talentInfoBean.getLogo() : talentInfoBean.getReal_logo(), cvHeadIcon);
                        tvStatue.setText(orderInfoBean.getStatus_title());
                        tvTimeStatue.setText(orderInfoBean.getStatus_msg());
                        //标签
                        if (Global.getRole() == 0) {
                            // For role 0 the tag shows the talent's skill and the chat partner is
                            // the talent; for other roles the order's tag and the order's user are
                            // used instead.
                            tvCounselorTag.setText(talentInfoBean.getSkill());
                            user_id = talentInfoBean.getUser_id();
                        } else {
                            tvCounselorTag.setText(orderInfoBean.getTag());
                            user_id = orderInfoBean.getUser_id();
                        }
                        // The true name is preferred, with the user name as fallback; the value is
                        // kept for the chat title and the refund screen.
                        name = TextUtils.isEmpty(talentInfoBean.getTrue_name()) ? talentInfoBean.getUser_name() : talentInfoBean.getTrue_name();
                        tvCounselorName.setText(name);
                        // The plain logo is stored here, not real_logo, and is later handed to the
                        // refund screen.
                        img = talentInfoBean.getLogo();
                        satifyDegree = talentInfoBean.getUser_satisfy();
                        orderType = orderInfoBean.getActivity_type_title();
                        money = orderInfoBean.getTotal_fee();
                        //订单类型
                        if (TextUtils.isEmpty(orderInfoBean.getActivity_type_title())) {
                            // Used only when the order has no activity type title. The numeric
                            // type string picks a fixed label, e.g. "2" shows the appointment
                            // label; "7" and unknown codes leave the text as the layout set it.
                            switch (orderInfoBean.getType()) {
                                case "1":
                                    tvChatType.setText("即时倾诉");
                                    break;
                                case "2":
                                    tvChatType.setText("预约咨询");
                                    break;
                                case "3":
                                    tvChatType.setText("付费问答");
                                    break;
                                case "4":
                                    tvChatType.setText("一元解锁");
                                    break;
                                case "5":
                                    tvChatType.setText("付费测评");
                                    break;
                                case "6":
                                    tvChatType.setText("文字倾诉");
                                    break;
                                case "8":
                                    tvChatType.setText("及时疏解");
                                    break;
                                default:
                            }
                        } else {
                            tvChatType.setText(orderInfoBean.getActivity_type_title());
                        }

                        // Only the exact value "wxpay" shows the WeChat label; every other payment
                        // code shows the Alipay label.
                        tvPayType.setText(orderInfoBean.getPayment_code().equals("wxpay") ? "微信" : "支付宝");
                        tvChatPrice.setText("¥" + orderInfoBean.getTotal_fee());
                        tvDateTime.setText(orderInfoBean.getMediate_lenght() + "分钟");
                        // Both branches show the same amount, UtilsMath.sub of total fee and paid
                        // fee; special_sale only changes the title, with 0 showing the coupon
                        // title.
                        if (orderInfoBean.getSpecial_sale() == 0) {
                            //显示优惠券
                            tvCouponTitle.setText("优惠券");
                            tvCoupon.setText("-¥" + UtilsMath.sub(orderInfoBean.getTotal_fee(), orderInfoBean.getPayment_fee()));
                        } else {
                            //显示扣除
                            tvCouponTitle.setText("优惠抵扣");
                            tvCoupon.setText("-¥" + UtilsMath.sub(orderInfoBean.getTotal_fee(), orderInfoBean.getPayment_fee()));
                        }
                        tvMoneyTotal.setText("¥" + orderInfoBean.getPayment_fee());
                        // create_time must be a numeric string; Long.parseLong throws
                        // NumberFormatException otherwise.
                        tvTimeCreate.setText(UtilsDate.getDateMinute(Long.parseLong(orderInfoBean.getCreate_time())));

                        // An empty or "0" pay time is treated as unpaid and shows a placeholder
                        // instead of a date.
                        if (TextUtils.isEmpty(orderInfoBean.getPay_time()) || orderInfoBean.getPay_time().equals("0")) {
                            tvTimePay.setText("暂无");
                        } else {
                            tvTimePay.setText(UtilsDate.getDateMinute(Long.parseLong(orderInfoBean.getPay_time())));
                        }
                        tvOrderNub.setText(orderInfoBean.getOut_trade_no());
                        //底部操作
                        if (orderInfoBean.getCanCallAuthor() == 1) {
                            rlContactCounselor.setVisibility(View.VISIBLE);
                        } else {
                            rlContactCounselor.setVisibility(View.GONE);
                        }
                        // Each action button follows its own server flag; the lines below derive
                        // the bar and dividers from both flags.
                        if (orderInfoBean.getCanConfirmOrder() == 1) {
                            rlConfirm.setVisibility(View.VISIBLE);
                        } else {
                            rlConfirm.setVisibility(View.GONE);
                        }

                        // Example: canCallAuthor 1 and canConfirmOrder 0 shows the contact button,
                        // hides confirm, keeps the bar and call divider visible, and hides the
                        // middle divider.
                        if (orderInfoBean.getCanCallAuthor() == 0 && orderInfoBean.getCanConfirmOrder() == 0) {
                            ivDividerCall.setVisibility(View.GONE);
                            llOperation.setVisibility(View.GONE);
                        } else {
                            llOperation.setVisibility(View.VISIBLE);
                            ivDividerCall.setVisibility(View.VISIBLE);
                        }
                        // The middle divider separates the two buttons, so it appears only when
                        // both are visible.
                        if (orderInfoBean.getCanCallAuthor() == 1 && orderInfoBean.getCanConfirmOrder() == 1) {
                            ivMidddle.setVisibility(View.VISIBLE);
                        } else {
                            ivMidddle.setVisibility(View.GONE);
                        }
                        //退款
                        if (orderInfoBean.getCanCancelOrder() == 1) {
                            tvReturnMoney.setVisibility(View.VISIBLE);
                        } else {
                            tvReturnMoney.setVisibility(View.GONE);
                        }

                        // Status "7" shows the cancel-refund link, whatever the cancel flag says.
                        if (orderInfoBean.getStatus().equals("7")) {
                            tvReturnMoneyCancel.setVisibility(View.VISIBLE);
                        } else {
                            tvReturnMoneyCancel.setVisibility(View.GONE);
                        }
                        // The refund row appears if either child can show. With canCancelOrder 0
                        // and status "7", it holds only the cancel-refund link.
                        if (orderInfoBean.getCanCancelOrder() == 1 || orderInfoBean.getStatus().equals("7")) {
                            rlReturnMoney.setVisibility(View.VISIBLE);
                        } else {
                            rlReturnMoney.setVisibility(View.GONE);
                        }
                    } else {
                        UtilsToast.showToast(modelfromJson.getMsg());
                    }
                }
                break;
            case 1:
                showSuccess();
                // The call reply's list value is used both as the dialog message and as the number
                // dialled.
                final OrderCallRequest callRequest = UtilsGson.getModelfromJson(requestData.toString(), OrderCallRequest.class);
                if (callRequest != null) {
                    if ("002".equals(callRequest.getCode())) {
                        new AlertDialog.Builder(OrderDetailActivity.this)
                                .setTitle("电话联系该咨询师").setMessage(callRequest.getList())
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })

                                .setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_CALL dials without further confirmation and needs
                                        // the CALL_PHONE permission granted at runtime; without it
                                        // startActivity throws SecurityException.
                                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callRequest.getList()));
                                        startActivity(intent);
                                    }
                                }).show();
                    } else {
                        UtilsToast.showToast(callRequest.getMsg());
                    }
                }
                break;
            case 2:
                // Expects requestData to be a String, unlike the other cases, which call toString.
                BaseEntity modelfromJson2 = UtilsGson.getModelfromJson(((String) requestData), BaseEntity.class);
                // A reply other than "002" is ignored here, so the dialog closes with no message.
                if ("002".equals(modelfromJson2.getCode())) {
                    UtilsToast.showToast(modelfromJson2.getMsg());
                    // -1 equals Activity.RESULT_OK, so the caller can tell that the order changed
                    // before this screen finishes.
                    setResult(-1);
                    outLogFinish();
                }
                break;
            default:
        }
    }

    @Override
    public void resultFailure(String requestData) {

    }

    @OnClick({R.id.head_back, R.id.rl_contact_counselor, R.id.rl_confirm, R.id.rl_chat, R.id.head_edit, R.id.rl_return_money, R.id.tv_return_money_cancel})
    public void onViewClicked(View view) {
        // Each case is keyed on the view ids listed in the @OnClick annotation above.
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.head_edit:
                // Logs first, as the refund path does, then opens the customer-service chat with a
                // fresh permission helper bound to this activity.
                outLog();
                //跳转聊天
                UtilsChat.startServerChat(context, new RxPermissions(this));
                break;
            //联系该咨询师
            case R.id.rl_contact_counselor:
                // Checks canCallAuthor again, even though the button is hidden when it is not 1;
                // this needs orderInfoBean from the detail reply.
                if (orderInfoBean.getCanCallAuthor() == 1) {
                    if (UtilsIntent.isLoad(context)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", name);
                        bundle.putString("type", "1");
                        bundle.putString("order_id", orderId);
                        // Opens a conversation keyed by user_id, so the chat targets the party
                        // chosen by role in the detail reply, titled with the stored name.
                        ConversationInfo conversationInfo = new ConversationInfo();
                        conversationInfo.setId(user_id);
                        conversationInfo.setTitle(name);
                        UtilsChat.startChat(conversationInfo);
                    }
                }
                break;
            case R.id.rl_confirm:
                // The actual confirm request is sent only from the dialog's confirm button, set in
                // initListener.
                alertDialog.show();
                break;
            //退款
            case R.id.rl_return_money:
                outLog();
                // Passes values stored from the detail reply; before that reply they are still
                // null.
                OrderCancelActivity.launch(context, orderId, img, name, satifyDegree, orderType, money);
                break;
            case R.id.tv_return_money_cancel:
                alertDialogCancelReturnMoney.show();
                break;
        }
    }

    @Override
    public void onEventMainThread(Event event) {
        // Event code 12 closes this screen, in the same way as the back button.
        if (event.getCode() == 12) {
            outLogFinish();
        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both confirmation dialogs are released here, after the base class teardown.
        UtilsDialog.destroyDialog(alertDialog);
        UtilsDialog.destroyDialog(alertDialogCancelReturnMoney);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
