/*
 * Screen for tipping a counselor by paying for a reward order through Alipay or WeChat Pay.
 * initView fills a two-column grid with four fixed amounts and loads the counselor's avatar, name
 * and reward count under request code 4. The pay button opens PayStyleDialog; the choice sets isWx
 * and requests a permission, and doWhat creates the order under request code 0. resultSuccess then
 * chains request codes: 0 creates the pay request as code 1 for WeChat or code 2 for Alipay. Code
 * 1 hands the signed request to the WeChat API; code 2 runs the Alipay task on a worker thread and
 * returns the outcome through mHandler. Either path ends in payCheck under code 3. WeChat outcomes
 * arrive as events 5, 6 and 7.
 */
package com.welmeria.soulmate.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.admire.AdmireShowBean;
import com.welmeria.soulmate.bean.counselor.CounselorDetailNewRequest;
import com.welmeria.soulmate.bean.order.OrderCheckRequest;
import com.welmeria.soulmate.bean.order.OrderRequest;
import com.welmeria.soulmate.bean.order.PayZfbRequest;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.OrderPresenter;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdmireActivity extends BaseActivity<IView<Object>, OrderPresenter> implements IView<Object> {

    BaseQuickAdapter adapter;
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_admire)
    TextView tvAdmire;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.btn_admire)
    Button btnAdmire;
    /**
     * orderType is sent unchanged with order creation, the pay request and payCheck.
     */
    private String orderType = "12";
    private List<AdmireShowBean> data = new ArrayList<>();
    /**
     * index and money start in step: position 2 of the list built in initView carries price 30, so
     * the pre-highlighted tile matches the amount charged if the user never taps one.
     */
    private int index = 2;
    private int money = 30;
    /**
     * counselorId and sourcePageName come from the launch extras and are sent with order creation
     * in doWhat.
     */
    private String counselorId;
    private String sourcePageName = "";
    /**
     * Set in resultSuccess case 0 and read again by the later pay and check requests, so it must
     * be filled before any of them run.
     */
    private String orderId;
    private PayStyleDialog payDialog;
    private IWXAPI api;
    /**
     * Chosen in the pay dialog before any request is made. Case 0 of resultSuccess and later steps
     * read it to pick the channel.
     */
    private boolean isWx;

    private void initWXSdk() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Puts the counselor id and a name into the intent under "id" and "name"; initView reads both
     * back.
     */
    public static void launch(Context context, String id, String name) {
        Intent intent = new Intent(context, AdmireActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_admire;
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void initView() {
        headTitle.setText("赞赏");
        counselorId = getIntent().getStringExtra("id");
        sourcePageName = getIntent().getStringExtra("name");

        // The list order fixes each tile's position. Position 0 is price 2 and position 3 is price
        // 200, so tapping the last tile sets money to 200.
        data.add(new AdmireShowBean("缓急相济", 2));
        data.add(new AdmireShowBean("古道热肠", 10));
        data.add(new AdmireShowBean("乐善好施", 30));
        data.add(new AdmireShowBean("冰壑玉壶", 200));

        adapter = new BaseQuickAdapter<AdmireShowBean, BaseViewHolder>(R.layout.item_admire_layout, data) {
            @Override
            protected void convert(BaseViewHolder helper, AdmireShowBean item) {
                helper.setText(R.id.item_price, "¥" + item.getPrice());
                helper.setText(R.id.item_name, item.getName());


                // The tile whose layout position equals index is drawn selected with white text.
                // Every other tile is drawn unselected with the title color.
                if (index == helper.getLayoutPosition()) {
                    helper.getView(R.id.item_parent_layout).setSelected(true);
                    helper.setTextColor(R.id.item_price, context.getResources().getColor(R.color.colorWhite));
                    helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.colorWhite));
                } else {
                    helper.getView(R.id.item_parent_layout).setSelected(false);
                    helper.setTextColor(R.id.item_price, context.getResources().getColor(R.color.colorTitle));
                    helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.colorTitle));
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                index = position;
                // Rebinding every item lets convert clear the old highlight as well as draw the
                // new one.
                adapter.notifyDataSetChanged();
                money = data.get(position).getPrice();
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        recycleview.setLayoutManager(gridLayoutManager);
        recycleview.setAdapter(adapter);
        initWXSdk();
        // Request code 4 routes the counselor details to case 4 of resultSuccess.
        getPresenter().getCounselorByIdNew(4, counselorId);
    }


    @Override
    public void requestLoading() {
    }

    @Override
    public void resultSuccess(int requestCode, Object response) {
        switch (requestCode) {
            case 0://创建订单
                try {
                    OrderRequest createOrderRequest = UtilsGson.getModelfromJsonToast((String) response, OrderRequest.class);
                    if (UtilsGson.isSuccess(createOrderRequest)) {
                        // The numeric order id is turned into a string by concatenation, because
                        // the pay and check requests take it as a string.
                        orderId = "" + createOrderRequest.getData().getOrder_info().getId();
                        showLoading();
                        // WeChat sends request code 1 with pay type "2". Alipay sends code 2 with
                        // pay type "1". For example, isWx false gives payRequest(2, "12", orderId,
                        // "1").
                        getPresenter().payRequest(isWx ? 1 : 2, "" + orderType, orderId, isWx ? "2" : "1");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On any parse or access failure, the raw response text goes to
                    // UtilsGson.handlerError.
                    UtilsGson.handlerError((String) response);
                }

                break;
            case 1:
                try {
                    PayWxResult payWxResult = UtilsGson.jsonToBean((String) response, PayWxResult.class);
                    if ("002".equals(payWxResult.getCode())) {
                        PayWxResult.DataBean.PayResultBean payResultBean = payWxResult.getData().getPay_result();
                        // WeChat is called only when the result and all five of these signed
                        // fields are present. Otherwise the step ends silently.
                        if (payResultBean != null && payResultBean.getAppid() != null && payResultBean.getNoncestr() != null
                                && payResultBean.getPartnerid() != null && payResultBean.getPrepayid() != null
                                && payResultBean.getSign() != null) {
                            getPrepareOrder(payResultBean);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            case 2: {
                try {
                    PayZfbRequest payZfbRequest = UtilsGson.jsonToBean((String) response, PayZfbRequest.class);
                    if ("002".equals(payZfbRequest.getCode())) {
                        // The pay_result string is the full Alipay order string that initZfbPay
                        // passes to the SDK.
                        initZfbPay(payZfbRequest.getData().getPay_result());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    UtilsGson.handlerError((String) response);
                }
                break;
            }
            case 3:
                // Unlike the other cases this one has no try block, so a parse failure here is not
                // caught.
                OrderCheckRequest orderCheckRequest = UtilsGson.getModelfromJson((String) response, OrderCheckRequest.class);
                if ("002".equals(orderCheckRequest.getCode())) {
                    // A successful check opens the success screen and closes this one, so Back
                    // does not return to a paid order.
                    AdmireSuccessActivity.launch(context);
                    finish();
                } else {
                    UtilsSnack.getInstance(activity).showError(orderCheckRequest.getMsg());
                }
                break;
            case 4:
                CounselorDetailNewRequest counselorDetailNewRequest = UtilsGson.getModelfromJson((String) response, CounselorDetailNewRequest.class);
                if (UtilsGson.isSuccess(counselorDetailNewRequest)) {
                    CounselorDetailNewRequest.DataBean.UserInfoBean userInfo = counselorDetailNewRequest.getData().getUser_info();
                    // The real_logo image is used when it is non-empty. Otherwise the plain logo
                    // is used.
                    ImgUtils.showImgRoundHead(context, TextUtils.isEmpty(userInfo.getReal_logo()) ? userInfo.getLogo() : userInfo.getReal_logo(), ivHeadImg);
                    tvName.setText(userInfo.getTrue_name());
                    tvAdmire.setText(userInfo.getGet_reward_num());
                }
                break;
        }
    }

    @Override
    public void resultFailure(String error) {

    }

    @Override
    public void onRetry() {

    }

    @OnClick({R.id.btn_admire, R.id.head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_admire:

                // The payment dialog opens only when UtilsIntent.isLoad returns true for this
                // context.
                if (UtilsIntent.isLoad(context)) {
                    // The dialog and its listener are built on the first tap and reused on later
                    // taps.
                    if (payDialog == null) {
                        payDialog = new PayStyleDialog(context);
                        payDialog.setDialogInterface(new DialogInterface<Integer>() {
                            @Override
                            public void clickSend(int position, Integer integer) {
                                switch (integer) {
                                    case 0://支付宝
                                        isWx = false;
                                        // isWx is set before the permission request, because order
                                        // creation and the pay request that follow read it.
                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                        break;
                                    case 1://微信
                                        if (!api.isWXAppInstalled() || !api.isWXAppInstalled()) {
                                            UtilsSnack.getInstance(activity).showError("您未安装微信！");
                                            return;
                                        }
                                        isWx = true;
                                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                                        break;
                                }
                            }
                        });
                    }
                    payDialog.show();
                }
                break;
            case R.id.head_back:
                outLogFinish();
                break;
        }
    }


    Runnable payRunnable;
    private final int SDK_PAY_FLAG = 1;
    private final int SDK_AUTH_FLAG = 2;


    /**
     * Copies the server's signed fields into a PayReq and sends it to the WeChat API on a new
     * thread. The payment outcome comes back later as an event handled in onEventMainThread.
     */
    private void getPrepareOrder(PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payRes.getAppid();
                request.partnerId = payRes.getPartnerid();
                request.prepayId = payRes.getPrepayid();
                request.nonceStr = payRes.getNoncestr();
                // PayReq takes the timestamp as a string, so the number from the server is
                // converted here.
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();
                request.sign = payRes.getSign();
                api.sendReq(request);
            }
        }).start();
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler with SDK_PAY_FLAG so the UI work runs on the handler's thread.
     */
    private void initZfbPay(final String order) {
        payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // The gateway URL prefix is stripped so only the signed parameter string reaches
                // payV2.
                Map<String, String> result = alipay.payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no arguments uses the looper of the thread that creates it. As a field
     * initializer it is created with the activity, so results posted from the payment thread are
     * handled there.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Any message ends the loading state that resultSuccess case 0 began before the pay
            // request.
            hideLoading();
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        getPresenter().payCheck(3, orderId, orderType);
                    } else {
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        UtilsToast.showToast("授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()));
                    } else {
                        // 其他状态值则为授权失败
                        UtilsToast.showToast("授权失败" + String.format("authCode:%s", authResult.getAuthCode()));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Loading is hidden for every event, including codes this screen does not handle.
        hideLoading();
        switch (event.getCode()) {
            case 5:
                // Event 5 confirms the WeChat payment with the server through the same code 3
                // check as Alipay.
                getPresenter().payCheck(3, orderId, orderType);
                break;
            case 6:
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 7:
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
        //创建订单，下单成功后再发起支付
        getPresenter().createOrderAdmire(0, sourcePageName, orderType, counselorId, money + "");
    }
}
