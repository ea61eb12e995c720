/*
 * Collects a reward amount for a question being posted, applies an optional coupon, creates the
 * question order on the server and, when the server asks for payment, runs an Alipay or WeChat
 * payment and then has the server check it. The amount comes either from a list of preset rows
 * loaded from the local LitePal table or from a free-entry field. Both routes feed an
 * ItemObservable, whose observer copies the figures back into moneyTotal and moneyCoupon and
 * refreshes the total label and the pay button text. Server replies arrive in resultSuccess keyed
 * by request type: 0 coupons, 1 order creation, 2 Alipay order string, 3 WeChat prepay fields, 4
 * payment check. Alipay results come back through mHandler and WeChat-related events through
 * onEventMainThread, and both can lead to a payment check.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.db.QuestionRewardMoneyDao;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.coupon.CouponRequest;
import com.welmeria.soulmate.bean.oboservable.ItemObservable;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderQuestionRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.SoftKeyboardStateHelper;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.CouponNewDialog;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.litepal.crud.DataSupport;

/**
 * Serves as its own IView for OrderPresenter, so every presenter reply comes back through
 * resultSuccess or resultFailure.
 */
public class QuestionPayActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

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
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.ed_input_money)
    EditText edInputMoney;
    @BindView(R.id.tv_coupon_show)
    TextView tvCouponShow;
    @BindView(R.id.tv_total_name)
    TextView tvTotalName;
    @BindView(R.id.tv_money_total)
    TextView tvMoneyTotal;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    /**
     * Backs the adapter; positions in this list are the positions stored in index and read by the
     * item click listener.
     */
    List<QuestionRewardMoneyDao> questionRewardMoneyDaoList = new ArrayList<>();
    private BaseQuickAdapter<QuestionRewardMoneyDao, BaseViewHolder> adapter;
    /**
     * Position of the selected preset row, or -1 when the typed amount is in use. It starts at 1,
     * so the second row is selected on entry. Row 0 together with a zero total skips the pay
     * dialog.
     */
    private int index = 1;
    private PayStyleDialog dialog;

    /**
     * Values for Message.what, used so mHandler can tell a payment result from an authorization
     * result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressWarnings("unused")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Ends the loading view shown in resultSuccess case 1 before the outcome is
                    // reported.
                    hideLoading();
                    // resultStatus "9000" means the payment succeeded; confirm it with the server
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Request type 4 routes the server's verdict to resultSuccess case 4.
                        getPresenter().payCheck(4, orderId, "3");
                    } else {
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // resultStatus "9000" together with result_code "200" means authorization succeeded
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // any other status means authorization failed
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private CouponNewDialog couponDialog;
    private InputMethodManager inputMethodManager;


    @OnClick({R.id.head_back, R.id.tv_coupon_show, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                outLogFinish();
                break;
            case R.id.tv_coupon_show:
                if (couponDialog != null) couponDialog.show();
                break;
            case R.id.tv_pay_now:
                // Checks run in order: custom mode with nothing typed is rejected; row 0 with a
                // zero total creates the order at once; a custom amount outside 20 to 200 is
                // rejected; anything else opens the pay style dialog. Example: typing 250 with the
                // keyboard still open gives the range warning.
                if (index == -1 && moneyTotal == 0) {
                    UtilsSnack.getInstance(activity).showWaring("请选择悬赏金额或输入其它金额！");
                    return;
                }
                if (index == 0 && moneyTotal == 0) {
                    // Goes straight to order creation. isWx keeps its last value (false if no
                    // method was chosen), which decides the route if the reply still asks for
                    // payment.
                    getPresenter().createOrderQuestion(1, title, content, cat_id, is_public, is_talent, moneyTotal + "", couponId);
                    return;
                }

                if (index == -1 && (moneyTotal < 20 || moneyTotal > 200)) {
                    UtilsSnack.getInstance(activity).showWaring("输入金额应在20-200元之间");
                    return;
                }

                dialog.show();
                break;
            default:
                break;
        }
    }

    private String cat_id;
    private String title;
    private String content;
    private String is_public;
    private String is_talent;

    /**
     * The extras are read back in initView under the same keys.
     */
    public static void launch(Context context, String cat_id, String title, String content, String is_public, String is_talent) {
        Intent intent = new Intent(context, QuestionPayActivity.class);
        intent.putExtra("cat_id", cat_id);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("is_public", is_public);
        intent.putExtra("is_talent", is_talent);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_question_pay;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }


    @Override
    public void initView() {
        headTitle.setText("支付");
        cat_id = getIntent().getStringExtra("cat_id");
        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        is_public = getIntent().getStringExtra("is_public");
        is_talent = getIntent().getStringExtra("is_talent");

        // Request type 0 makes the coupon reply land in resultSuccess case 0.
        parameter = getPresenter().getCouponListNew(0, "3", "1");
        // The WeChat API must exist before the pay style dialog listener calls
        // api.isWXAppInstalled.
        initWXSdk();

        dialog = new PayStyleDialog(context);


        // Replaces the initial empty list with every stored row; their order fixes the positions
        // the adapter and index use.
        questionRewardMoneyDaoList = DataSupport.findAll(QuestionRewardMoneyDao.class);

        adapter = new BaseQuickAdapter<QuestionRewardMoneyDao, BaseViewHolder>(R.layout.item_question_money_type, questionRewardMoneyDaoList) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionRewardMoneyDao item) {
                helper.setText(R.id.tv_name, item.getMsg());
                helper.setText(R.id.tv_price, "¥" + item.getValue());
                // Highlights only the row whose position equals index; with index -1 no row is
                // highlighted.
                if (index == helper.getLayoutPosition()) {
                    helper.getView(R.id.tv_check).setSelected(true);
                    helper.getView(R.id.tv_name).setSelected(true);
                    helper.getView(R.id.tv_price).setSelected(true);
                    helper.getView(R.id.ll_free_layout).setSelected(true);
                } else {
                    helper.getView(R.id.tv_check).setSelected(false);
                    helper.getView(R.id.tv_name).setSelected(false);
                    helper.getView(R.id.tv_price).setSelected(false);
                    helper.getView(R.id.ll_free_layout).setSelected(false);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Attached only while the keyboard is open (see the keyboard listener), so setText calls
        // made on item click or when clamping never reach it.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isShow) {
                    try {
                        // Typing switches to custom mode and clears the row highlight just once,
                        // not on every keystroke.
                        if (index != -1) {
                            index = -1;
                            adapter.notifyDataSetChanged();
                        }
                        // Text that does not parse, including an empty field, throws and leaves
                        // moneyTotal at 0. For example "12.5" gives 12.5 and "" gives 0.
                        moneyTotal = Double.valueOf(s.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                        moneyTotal = 0;
                    }
                    // Passes the new amount along with the current coupon so that the observer
                    // recomputes the shown total.
                    itemObservable.setMoney(moneyTotal, moneyCoupon);


                }
            }
        };
    }


    /**
     * Empty until a coupon is picked, and sent as is with the order.
     */
    private String couponId = "";
    private String reward_money = "";
    private String orderId;

    @Override
    public void resultSuccess(int requestType, Object result) {
        switch (requestType) {
            case 0: {
                CouponRequest couponRequest = UtilsGson.getModelfromJson((String) result, CouponRequest.class);
                if (UtilsGson.isSuccess(couponRequest)) {
                    List couponResults = couponRequest.getData().getTicket_list();
                    // With no coupons couponDialog stays null, so tapping the coupon label does
                    // nothing because of the null check in onViewClicked.
                    if (couponResults == null || couponResults.size() == 0) {
                        tvCouponShow.setText("暂无可用的优惠券");
                        return;
                    }
                    couponDialog = new CouponNewDialog(context, couponResults);
                    couponDialog.setDialogInterface(new DialogInterface2<String, Double>() {
                        @Override
                        public void clickSend(int position, String t1, Double t2) {
                            // t1 is the coupon id sent with the order, and t2 is its amount,
                            // pushed into the observable so the total updates.
                            tvCouponShow.setText("-¥" + t2);
                            couponId = t1;
                            itemObservable.setMoney(moneyTotal, t2);
                        }
                    });
                    tvCouponShow.setText("您有" + couponResults.size() + "张优惠券可用");
                } else {
                    UtilsToast.showToast(couponRequest.getMsg());
                }
                break;
            }
            case 1: {
                try {
                    OrderQuestionRequest mInfo = (OrderQuestionRequest) UtilsGson.jsonToBean((String) result, OrderQuestionRequest.class);
                    // Kept for the later payRequest and payCheck calls, which need the same id.
                    orderId = mInfo.getData().getQuestion_info().getQ_id() + "";
                    if ("002".equals(mInfo.getCode())) {
                        // When need_pay is 1, a payment request follows. The loading view shown
                        // here is hidden again when the payment request or payment ends.
                        if (mInfo.getData().getNeed_pay() == 1) {
                            showLoading();
                            // isWx comes from the pay style dialog; request types 3 and 2 route
                            // the reply to the WeChat or Alipay branch.
                            if (isWx) {
                                getPresenter().payRequest(3, "3", orderId, "2");
                            } else {
                                getPresenter().payRequest(2, "3", orderId, "1");
                            }
                        } else {
                            UtilsToast.showToast("提问成功！");
                            // The no-payment path posts event 15, while a verified payment posts
                            // event 18 in case 4.
                            EventBus.getDefault().post(new Event(15));
                            UtilsIntent.startTo(context, MainActivity.class);
                        }
                    } else {
                        UtilsToast.showToast("订单失败！");
                    }
                } catch (Exception e) {
                    UtilsGson.handlerError((String) result);
                }
                break;
            }
            case 2: {
                try {
                    PayZfbRequest mInfo = (PayZfbRequest) UtilsGson.jsonToBean((String) result, PayZfbRequest.class);
                    if ("002".equals(mInfo.getCode())) {
                        // The loading view stays up; mHandler hides it when Alipay returns.
                        initZfbPay(mInfo.getData().getPay_result());
                    } else {
                        hideLoading();
                        if (mInfo != null)
                            UtilsToast.showToast(mInfo.getMsg());
                    }
                } catch (Exception e) {
                    hideLoading();
                    UtilsGson.handlerError((String) result);
                }
                break;
            }
            case 3: {
                try {
                    PayWxResult mInfo = (PayWxResult) UtilsGson.jsonToBean((String) result, PayWxResult.class);
                    if ("002".equals(mInfo.getCode())) {
                        PayWxResult.DataBean.PayResultBean payRes = mInfo.getData().getPay_result();
                        // All five of these fields must be present to build a WeChat request;
                        // timestamp and package are not checked. If any is missing, the loading
                        // view is simply hidden.
                        if (payRes != null && payRes.getAppid() != null && payRes.getNoncestr() != null &&
                                payRes.getPartnerid() != null && payRes.getPrepayid() != null && payRes.getSign() != null) {
                            getPrepareOrder(payRes);
                        } else {
                            hideLoading();
                        }
                    } else {
                        hideLoading();
                        if (mInfo != null)
                            UtilsToast.showToast(mInfo.getMsg());
                    }
                } catch (Exception e) {
                    hideLoading();
                    UtilsGson.handlerError((String) result);
                }
                break;
            }
            case 4: {
                // Reached from both payment routes once the client side reports success.
                OrderCheckRequest mInfo = UtilsGson.getModelfromJson((String) result, OrderCheckRequest.class);
                if ("002".equals(mInfo.getCode())) {
                    UtilsToast.showToast("提问成功！");
                    EventBus.getDefault().post(new Event(18));
                    UtilsIntent.startTo(context, MainActivity.class);
                } else {
                    UtilsSnack.getInstance(activity).showError("支付失败！");
                }
                break;
            }
            default:
                break;
        }

    }

    private boolean isWx;

    @Override
    public void initListener() {
        super.initListener();
        // Tag 0 selects Alipay and tag 1 WeChat; both record the choice in isWx and then request
        // the phone state permission.
        dialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer tag) {
                switch (tag) {
                    case 0: {
                        //支付宝支付
                        isWx = false;
                        requestPermission("android.permission.READ_PHONE_STATE");
                        break;
                    }
                    case 1: {
                        // Without WeChat installed the choice is refused and isWx is left
                        // unchanged.
                        if (!api.isWXAppInstalled()) {
                            UtilsSnack.getInstance(activity).showError("您未安装微信！");
                            return;
                        }
                        if (api.isWXAppInstalled()) {
                            //微信支付
                            isWx = true;
                            requestPermission("android.permission.READ_PHONE_STATE");
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Picking a row hides the keyboard. The watcher is detached before the field is
                // cleared, so clearing cannot set index back to -1.
                inputMethodManager.hideSoftInputFromWindow(edInputMoney.getWindowToken(), 0);
                index = position;
                edInputMoney.removeTextChangedListener(textWatcher);
                edInputMoney.setText("");
                adapter.notifyDataSetChanged();
                // The row's amount becomes the reward; the observer copies it into moneyTotal.
                itemObservable.setMoney(Double.valueOf(questionRewardMoneyDaoList.get(position).getValue()), moneyCoupon);
            }
        });
        // The single place where moneyTotal and moneyCoupon are copied from the observable, so
        // item clicks and coupon picks reach the order through here.
        itemObservable.addObserver(new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Row 0 shows a publish label and every other state a pay label; the check uses
                // index as it stands when the update arrives.
                if (index == 0)
                    tvPayNow.setText("立即发布");
                else
                    tvPayNow.setText("立即支付");
                // Shows two decimals, so a value of 40 appears as 40.00.
                tvMoneyTotal.setText(String.format("%.2f", ((ItemObservable) o).getMoneyShow()));
                moneyTotal = ((ItemObservable) o).getMoneyTotal();
                moneyCoupon = ((ItemObservable) o).getMoneyCoupon();
            }
        });
        // The row selected at start gives the starting reward.
        if (questionRewardMoneyDaoList.size() > index) {
            itemObservable.setMoney(Double.valueOf(questionRewardMoneyDaoList.get(index).getValue()), moneyCoupon);
        }

        // The navigation bar height is passed in, presumably so the helper can allow for the bar
        // when it measures the keyboard.
        keyboardStateHelper = new SoftKeyboardStateHelper(getWindow().getDecorView());
        keyboardStateHelper.setNavigation(navigationHeight());
        keyboardStateHelper.setContext(this);
        keyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyBoardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeight) {
                // Opening the keyboard enters custom mode: the watcher starts listening and any
                // row highlight is cleared.
                isShow = true;
                edInputMoney.addTextChangedListener(textWatcher);
                if (index != -1) {
                    index = -1;
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSoftKeyBoardClosed() {
                // Closing the keyboard detaches the watcher before any setText below, so clamping
                // does not feed back into afterTextChanged.
                isShow = false;
                edInputMoney.removeTextChangedListener(textWatcher);
                // A custom amount is clamped into 20 to 200 and written back to the field. For
                // example, 15 becomes 20, 350 becomes 200, and an empty field (0) becomes 20.
                if (index == -1) {
                    if (moneyTotal < 20) {
                        moneyTotal = 20;
                        edInputMoney.setText("20");
                    }
                    if (moneyTotal > 200) {
                        moneyTotal = 200;
                        edInputMoney.setText("200");
                    }
                    itemObservable.setMoney(moneyTotal, moneyCoupon);
                }
            }
        });
    }

    private SoftKeyboardStateHelper keyboardStateHelper;

    @Override
    public void doWhat() {
        super.doWhat();
        // Sends the amount as a decimal string, so 20 goes out as "20.0", with couponId empty if
        // no coupon was picked. The reply is handled in resultSuccess case 1.
        getPresenter().createOrderQuestion(1, title, content, cat_id, is_public, is_talent, moneyTotal + "", couponId);
    }

    private IWXAPI api;
    /**
     * Updated by the observer, the watcher and keyboard clamping, and read when validating and
     * creating the order.
     */
    private double moneyTotal = 0, moneyCoupon = 0;
    private TextWatcher textWatcher;
    ItemObservable itemObservable = new ItemObservable();

    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * payV2 blocks until the user finishes paying, so it runs on a new thread. The gateway URL
     * prefix is removed from the server's string before the string is handed to the SDK.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Reads mHandler once into a local, so a result arriving after onDestroy set it to
                // null is simply dropped.
                Handler handler = mHandler;
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    Runnable payRunnable;

    /**
     * Builds the WeChat PayReq from the server's prepay fields and sends it through the registered
     * api on a worker thread.
     */
    private void getPrepareOrder(PayWxResult.DataBean.PayResultBean payRes) {
        Thread mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final PayReq req = new PayReq();
                req.appId = payRes.getAppid();
                req.partnerId = payRes.getPartnerid();
                req.prepayId = payRes.getPrepayid();
                req.nonceStr = payRes.getNoncestr();
                // The timestamp is sent as text, as PayReq expects.
                req.timeStamp = String.valueOf(payRes.getTimestamp());
                req.packageValue = payRes.getPackageX();
                req.sign = payRes.getSign();

                api.sendReq(req);
            }
        });
        mThread.start();
    }

    @Override
    public void resultFailure(String result) {
        // Any failed request ends the loading view, whichever step started it.
        hideLoading();
    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    private volatile boolean isShow = false;
    private SoulAlertDialog soulAlertDialog;

    @Override
    protected void onDestroy() {
        // Pending Alipay messages are removed and the handler is cleared, so a payment that
        // finishes after the screen is gone does nothing here.
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        UtilsDialog.destroyDialog(soulAlertDialog);
        UtilsDialog.destroyDialog(couponDialog);
    }

    @Override
    public void onBackPressed() {
        // Created lazily on the first back press and reused afterwards; only its confirm button
        // finishes the activity.
        if (soulAlertDialog == null) {
            soulAlertDialog = new SoulAlertDialog(context);
            soulAlertDialog.setMsg("确定放弃提问吗？");
            soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        soulAlertDialog.show();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // The loading view is hidden for every event, including codes not handled below.
        hideLoading();
        switch (event.getCode()) {
            case 5: {
                // Code 5 triggers the same server check as a successful Alipay result, using the
                // stored orderId.
                getPresenter().payCheck(4, orderId, "3");
                break;
            }
            case 6: {
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            }
            case 7: {
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            }
        }
    }

    /**
     * Returns the real display height minus the usable height, which is the navigation bar height.
     * For example, a real height of 2340 and a usable height of 2214 give 126. On API 17 and
     * below, or when the two heights are equal, it returns 0.
     */
    private int navigationHeight() {
        if (Build.VERSION.SDK_INT > 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int heightBeforeHidden = metrics.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int heightAfterHidden = metrics.heightPixels;
            if (heightAfterHidden > heightBeforeHidden) {
                return heightAfterHidden - heightBeforeHidden;
            }
        }
        return 0;
    }
}
