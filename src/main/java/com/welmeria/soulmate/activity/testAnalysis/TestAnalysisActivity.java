/*
 * Runs a psychological test screen: it loads the test's details and a list of counselors through
 * the presenter, lets the user pick one answer, and then shows the stored result text for that
 * answer. When the test has a price, the start button opens a payment-style dialog instead. The
 * choice sets isWx and a phone-state permission is requested, and doWhat asks the presenter to
 * create an order. The order reply starts either an Alipay task on a worker thread, whose result
 * comes back through mHandler, or a WeChat PayReq. A confirmed payment sets money to 0, so the
 * next press of the start button takes the free path and shows the result.
 */
package com.welmeria.soulmate.activity.testAnalysis;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.NewCounselorGoldDetailActivity;
import com.welmeria.soulmate.adapter.CounselorListAdapter;
import com.welmeria.soulmate.adapter.TestMainAdapter;
import com.welmeria.soulmate.base.NewBaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorBean;
import com.welmeria.soulmate.bean.test.TestResponse;
import com.welmeria.soulmate.bean.test.TestResultResponse;
import com.welmeria.soulmate.bean.wx.PayWxResult;
import com.welmeria.soulmate.bean.zfb.AuthResult;
import com.welmeria.soulmate.bean.zfb.PayZfbResult;
import com.welmeria.soulmate.http.schedulers.SchedulerProvider;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.util.ImgUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.HeadLayout;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements Contract.View so the Presenter can hand back test details, the counselor list,
 * created orders and payment checks through the success and error callbacks below.
 */
public class TestAnalysisActivity extends NewBaseActivity implements Contract.View {

    @BindView(R.id.head_layout)
    HeadLayout mHeadLayout;
    @BindView(R.id.list_view_test)
    RecyclerView mListView;
    @BindView(R.id.ll_webview)
    LinearLayout mLlWebview;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.iv_img_show)
    ImageView mIvImgShow;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;


    TestMainAdapter mAdapter;
    CounselorListAdapter counselorListAdapter;
    /**
     * Replaced as a whole in successQuestionDetail; the item click reads from this list, so it
     * must be the same list the adapter was last given.
     */
    List<TestResponse.DataBean.SubjectListBean> dataItemNow = new ArrayList<>();

    private View layoutIntroduce;
    private View layoutTestResult;

    private TestResponse mTestResponse;


    private TestResponse.DataBean.PsychtestInfoBean mTestInfo;
    private Presenter mPresenter;


    /**
     * Stays null until the user taps an answer; the free start path refuses to continue while it
     * is null.
     */
    TestResponse.DataBean.SubjectListBean selectItem;
    @BindView(R.id.counselor_listview)
    RecyclerView counselorListview;

    private SoulAlertDialog soulAlertDialog;
    /**
     * When this is empty, initListener does not request the test details.
     */
    private String testId = "";
    private CustomWebView mCustomWebView;
    /**
     * A value of zero means the test is free; it is reset to zero once a payment is confirmed.
     */
    private double money;
    private PayStyleDialog mPayStyleDialog;
    /**
     * Set by the payment-style dialog before doWhat creates the order: true for WeChat, false for
     * Alipay.
     */
    private boolean isWx = true;
    /**
     * Kept from the order-creation reply so a successful Alipay result can be checked against the
     * server with it.
     */
    private String orderId = "";

    /**
     * The extras are written under the keys "id" and "money", and initData reads them back under
     * those same keys.
     */
    public static void launch(Context context, String id, double money) {
        Intent intent = new Intent(context, TestAnalysisActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        layoutIntroduce = findViewById(R.id.layout_introduce);
        layoutTestResult = findViewById(R.id.layout_test_result);

        // The WebView is built in code, stretched to fill mLlWebview, and destroyed in onDestroy.
        mCustomWebView = new CustomWebView(mContext);
        mLlWebview.addView(mCustomWebView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        mAdapter = new TestMainAdapter(dataItemNow);
        mListView.setLayoutManager(new LinearLayoutManager(mContext));
        mListView.setAdapter(mAdapter);

        // The screen starts on the introduction, with the start button visible.
        showLayoutType(0);

        soulAlertDialog = new SoulAlertDialog(mContext);
        soulAlertDialog.setMsg("确定退出当前测试吗？");

        mPayStyleDialog = new PayStyleDialog(mContext);
        mPayStyleDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int index, Integer o) {
                // Index 0 selects Alipay and index 1 selects WeChat; any other value is ignored
                // and no permission is requested.
                switch (o) {
                    case 0:
                        isWx = false;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                    case 1:
                        isWx = true;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);
                        break;
                }
            }
        });
        // The WeChat API must be registered before getPrepareOrder sends any PayReq through api.
        initPaySetting();
        // counselorBeans is set by its field initializer when the activity is constructed, so here
        // it is already an empty list.
        counselorListAdapter = new CounselorListAdapter(counselorBeans, mContext);
        counselorListAdapter.setEnableLoadMore(false);
        counselorListview.setLayoutManager(new LinearLayoutManager(mContext));
        counselorListview.setAdapter(counselorListAdapter);
        counselorListview.setNestedScrollingEnabled(false);

    }


    @Override
    public void initData() {
        // initListener calls mPresenter, so this setup has to run before it.
        mPresenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        showLoad();
        testId = getIntent().getStringExtra("id");
        // A missing extra gives 0, which takes the free path. For example, 9.9 gives the label
        // "支付9.9元后,开始解析".
        money = getIntent().getDoubleExtra("money", 0);
        if (money != 0) {
            mBtnStart.setText("支付" + money + "元后,开始解析");
        } else {
            mBtnStart.setText("开始解析");
        }
    }

    @Override
    public void initListener() {
        if (!TextUtils.isEmpty(testId)) {
            // The loading indicator shown in initData is hidden by successQuestionDetail or
            // errorQuestionDetail.
            mPresenter.getTestDetail(testId);
        }
        mPresenter.counselorLoad();

        mHeadLayout.setOnHeaderClickListener(view -> finish());

        // Tapping an answer records it for onViewClicked and highlights the row.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectItem = dataItemNow.get(position);
            mAdapter.setCheckIndex(position);
        });


        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        counselorListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Counselors with is_plus equal to 1 open the gold detail page; all others open
                // the normal detail page. The user id is turned into a string by concatenating it
                // with an empty string.
                if (counselorBeans.get(position).getIs_plus() == 1) {
                    NewCounselorGoldDetailActivity.launch(mContext, counselorBeans.get(position).getUser_id() + "");
                } else {
                    NewCounselorDetailActivity.launch(mContext, counselorBeans.get(position).getUser_id() + "");
                }
            }
        });

    }


    @OnClick(R.id.btn_start)
    public void onViewClicked() {

        // On the free path, the result of the selected answer is shown with each "<br>" turned
        // into a newline. On the paid path, the UtilsIntent.isLoad check must pass before the
        // payment dialog opens.
        if (money == 0) {
            if (selectItem == null) {
                UtilsToast.showToast("请选择！");
                return;
            }
            showLayoutType(1);
            ImgUtils.showImg(mContext, mTestInfo.getPic(), mIvImgShow);
            mTvResult.setText(selectItem.getResult().replaceAll("<br>", "\n"));
        } else {
            if (!UtilsIntent.isLoad(activity)) {
                return;
            }
            mPayStyleDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's work and the WebView that was created in initView.
        mPresenter.depose();
        UtilsWebView.destroyWebView(mCustomWebView);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test_analysis;
    }


    /**
     * Type 0 shows the introduction and the start button. Type 1 shows the result and hides the
     * button. Any other value leaves the visibility unchanged.
     */
    private void showLayoutType(int type) {
        if (type == 0) {
            layoutIntroduce.setVisibility(View.VISIBLE);
            layoutTestResult.setVisibility(View.GONE);

            mBtnStart.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            layoutIntroduce.setVisibility(View.GONE);
            layoutTestResult.setVisibility(View.VISIBLE);

            mBtnStart.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        showLoad();
    }

    @Override
    public void onBackPressed() {
        // Once the result is visible, back closes the screen directly; otherwise the confirmation
        // dialog asks first, and its confirm button calls finish.
        if (layoutTestResult.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            soulAlertDialog.show();
        }
    }

    /**
     * These flags are message codes that tell the branches of mHandler apart.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    //返回结果 status:  复杂支付状态
                    String resultInfo = payResult.getResult();
                    // If the status is "9000", the payment is confirmed with the server using
                    // orderId, and the loading indicator stays up until successPayCheck. Any other
                    // status hides the indicator and shows an error.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //返回状态 9000 代表支付完成处理   需要开始检查一次  状态
                        mPresenter.payZfbCheck(orderId);
                    } else {
                        hideLoad();
                        //支付宝支付失败
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Authorization counts as successful only when the status is "9000" and the
                    // result code is "200" at the same time.
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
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

        ;
    };

    /**
     * Parses the JSON and, if it reports success, sets the page title, the answer list and the
     * introduction. Nothing changes on screen except hiding the loading indicator when parsing
     * does not succeed.
     */
    @Override
    public void successQuestionDetail(String result) {
        hideLoad();
        mTestResponse = UtilsGson.getModelfromJson(result, TestResponse.class);
        if (UtilsGson.isSuccess(mTestResponse)) {
            mTestInfo = mTestResponse.getData().getPsychtest_info();
            mHeadLayout.setPageTitleText(mTestInfo.getTitle());

            dataItemNow = mTestResponse.getData().getSubject_list();
            mAdapter.setNewData(dataItemNow);

            // An introduction that contains "img" is rendered as HTML in the WebView. Otherwise it
            // is shown as plain text, so "a<br>b" becomes "a" and "b" on separate lines.
            if (mTestInfo.getIntr().contains("img")) {
                mCustomWebView.loadDataWithBaseURL(null, mTestInfo.getIntr(), "text/html", "UTF-8", null);
                mTvDescribe.setVisibility(View.GONE);
                mLlWebview.setVisibility(View.VISIBLE);
            } else {
                mLlWebview.setVisibility(View.GONE);
                mTvDescribe.setVisibility(View.VISIBLE);
                mTvDescribe.setText(mTestInfo.getIntr().replaceAll("<br>", "\n"));
            }

        }
    }


    @Override
    public void successResult(String result) {
        // Shows the server's result text with each "<br>" turned into a newline, but only if the
        // response reports success.
        TestResultResponse data = UtilsGson.getModelfromJson(result, TestResultResponse.class);
        if (UtilsGson.isSuccess(data)) {
            showLayoutType(2);

            mTvResult.setText(data.getData().getPsy_chtest_result().getResult().replaceAll("<br>", "\n"));
        }
    }


    @Override
    public void successZfbPay(String info, String orderId) {
        // Concatenating with an empty string turns a null order id into the text "null", so the
        // field never holds null.
        this.orderId = orderId + "";
        initZfbPay(info);
    }

    @Override
    public void successWxPay(PayWxResult.DataBean.PayResultBean info, String orderId) {
        this.orderId = orderId + "";
        getPrepareOrder(info);
    }

    @Override
    public void errorPay(String msg) {
        UtilsToast.showToast(msg);
    }

    @Override
    public void successPayCheck(String s) {
        //表示支付成功
        hideLoad();
        // With money at zero, the next click on the start button takes the free path.
        money = 0;
        mBtnStart.setText("开始测试");
    }

    @Override
    public void errorPayCheck(String msg) {
        //支付回调cheak  查询失败
        UtilsToast.showToast(msg);
    }


    //获取相关counselor  列表
    List<CounselorBean> counselorBeans = new ArrayList<>();

    @Override
    public void successCounselorList(List<CounselorBean> data) {
        // The field is replaced so that the item-click handler indexes the same list the adapter
        // now shows.
        counselorBeans = data;
        counselorListAdapter.setNewData(data);
    }

    @Override
    public void errorCounselorList(String msg) {

    }

    @Override
    public void errorQuestionDetail(String error) {
        hideLoad();
        UtilsToast.showToast(error);
    }

    @Override
    public void errorResult(String error) {

    }

    /**
     * The same id is used both to create the API object and to register it.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private IWXAPI api;

    private void initPaySetting() {
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    /**
     * Copies the signed order fields from the server into a PayReq, with the timestamp turned into
     * a string, and sends it on a new thread. onEventMainThread handles the outcome codes.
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
                request.timeStamp = String.valueOf(payRes.getTimestamp());
                request.packageValue = payRes.getPackageX();
                request.sign = payRes.getSign();

                api.sendReq(request);

            }
        }).start();
    }

    private void initZfbPay(String order) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment finishes, which is why it runs on its own thread.
                // The gateway URL prefix is removed so that only the order parameters are passed.
                // The result map is posted to mHandler as SDK_PAY_FLAG.
                PayTask alipay = new PayTask(activity);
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


    @Override
    public void onEventMainThread(Event par) {
        super.onEventMainThread(par);
        // Code 7 is a WeChat payment failure and code 6 a cancellation; both hide loading and show
        // an error. Code 5 is success and clears money just like successPayCheck. Other codes are
        // left to the base class.
        switch (par.getCode()) {
            case 7:
                hideLoad();
                //微信支付失败
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            case 6:
                hideLoad();
                //取消支付  还是收回状态
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 5:
                //表示支付成功
                hideLoad();
                money = 0;
                mBtnStart.setText("开始测试");
                break;
        }
    }

    @Override
    public void doWhat() {
        super.doWhat();
        // Creates the order for this test with the payment style chosen in the dialog, so isWx
        // must already be set.
        mPresenter.createOrder(testId, isWx);
    }
}
