/*
 * Runs a psychological test screen with three views: an introduction, a one-question-at-a-time
 * quiz and a result page. The Presenter loads the test details and a counselor list.
 * successQuestionDetail groups the flat subject list into questions with their options, and
 * onViewClicked then walks through them, filling resultCommit before sending it with lookResult. A
 * paid test opens a payment dialog first: the choice sets isWx, doWhat creates an order, and the
 * order callbacks hand off to the WeChat or Alipay SDK. Payment outcomes arrive in
 * onEventMainThread (WeChat) or mHandler (Alipay), and success sets money to 0 so the start button
 * begins the test directly.
 */
package com.welmeria.soulmate.activity.testCommon;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.welmeria.soulmate.bean.test.TestListItem;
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
import com.welmeria.soulmate.view.HeadLayout;
import com.welmeria.soulmate.view.dialog.PayStyleDialog;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Screen for one test; the Presenter reports back through the Contract.View callbacks below
 * (success/error pairs for details, result, payment, payment check and counselors).
 */
public class TestDetailActivity extends NewBaseActivity implements Contract.View {
    @BindView(R.id.head_layout)
    HeadLayout mHeadLayout;
    @BindView(R.id.list_view_test)
    RecyclerView mListViewTest;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.btn_start)
    Button mBtnStart;
    @BindView(R.id.progress_test)
    ProgressBar mProgressTest;
    @BindView(R.id.tv_item_title)
    TextView mTvItemTitle;
    @BindView(R.id.tv_num_index)
    TextView mTvNumIndex;
    @BindView(R.id.btn_last)
    Button mBtnLast;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_num_read)
    TextView mTvNumRead;
    @BindView(R.id.iv_img_show)
    ImageView mIvImgShow;
    @BindView(R.id.tv_describe)
    TextView mTvDescribe;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.counselor_listview)
    RecyclerView counselorListview;
    private SoulAlertDialog soulAlertDialog;
    TestMainAdapter mAdapter;
    CounselorListAdapter counselorListAdapter;
    /**
     * Parsed detail response; kept so the question data stays reachable after
     * successQuestionDetail returns.
     */
    TestResponse mTestResponse;
    List<CounselorBean> counselorBeans = new ArrayList<>();
    /**
     * Options of the question currently on screen; replaced on every navigation step, and the
     * adapter is re-pointed to it with setNewData.
     */
    List<TestResponse.DataBean.SubjectListBean> dataItemNow = new ArrayList<>();
    /**
     * Flat subject list from the response, holding questions and options mixed together, before
     * grouping.
     */
    List<TestResponse.DataBean.SubjectListBean> dataItemTotal = new ArrayList<>();
    /**
     * One entry per question, in response order; each holds its options and a checkIndex, where -1
     * means no option is selected.
     */
    List<TestListItem> dataListParent = new ArrayList<>();
    /**
     * Chosen option id per question, indexed like dataListParent; it is null until
     * successQuestionDetail sizes it.
     */
    int[] resultCommit;
    /**
     * Zero-based position of the shown question in dataListParent; the counter and progress bar
     * show it plus one.
     */
    private int indexNow = 0;
    private String testId = "";
    private View layoutIntroduce;
    private View layoutTestMain;
    private View layoutTestResult;
    private Presenter mPresenter;
    private TestResponse.DataBean.PsychtestInfoBean mTestInfo;
    private PayStyleDialog mPayStyleDialog;//支付方式Dialog
    private IWXAPI api;//微信api
    private double money;//需支付金额，0表示无需支付
    private boolean isWx = true;//是否是微信支付、否则是支付宝支付
    private String orderId = "";//订单Id

    @Override
    protected int setLayoutId() {
        return R.layout.activity_test_detail;
    }


    /**
     * Starts this screen; "id" and "money" are read back in initData, and a money of 0 makes the
     * test free.
     */
    public static void launch(Context context, String id, double money) {
        Intent intent = new Intent(context, TestDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("money", money);
        context.startActivity(intent);
    }


    /**
     * The question adapter wraps the still-empty dataItemNow, because questions only arrive later
     * in successQuestionDetail.
     */
    @Override
    public void initView() {
        //初始化Adapter
        mAdapter = new TestMainAdapter(dataItemNow);

        layoutIntroduce = findViewById(R.id.layout_introduce);
        layoutTestMain = findViewById(R.id.layout_test_main);
        layoutTestResult = findViewById(R.id.layout_test_result);

        mListViewTest.setLayoutManager(new LinearLayoutManager(mContext));
        mListViewTest.setAdapter(mAdapter);
        // The intro view is visible first; the quiz only appears from the start button or after
        // payment.
        showLayoutType(0);
        //退出dialog
        soulAlertDialog = new SoulAlertDialog(mContext);
        soulAlertDialog.setMsg("确定退出当前测试吗？");

        mPayStyleDialog = new PayStyleDialog(mContext);
        mPayStyleDialog.setDialogInterface(new DialogInterface<Integer>() {
            @Override
            public void clickSend(int position, Integer data) {
                // Dialog value 0 selects Alipay and 1 selects WeChat. Both then request the
                // phone-state permission; any other value is ignored and leaves isWx unchanged.
                switch (data) {
                    case 0:
                        isWx = false;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);//授权
                        break;
                    case 1:
                        isWx = true;
                        requestPermission(Manifest.permission.READ_PHONE_STATE);//授权
                        break;
                    default:
                        break;
                }
            }
        });
        //初始化支付
        initPaySetting();

        //咨询师列表

        counselorListAdapter = new CounselorListAdapter(counselorBeans, mContext);
        counselorListAdapter.setEnableLoadMore(false);
        counselorListview.setLayoutManager(new LinearLayoutManager(mContext));
        counselorListview.setAdapter(counselorListAdapter);
        counselorListview.setNestedScrollingEnabled(false);
    }

    /**
     * 0 shows the introduction, 1 the questions and 2 the result; other values change nothing. The
     * start button is visible only with the introduction.
     */
    private void showLayoutType(int type) {
        if (type == 0) {
            layoutIntroduce.setVisibility(View.VISIBLE);
            layoutTestMain.setVisibility(View.GONE);
            layoutTestResult.setVisibility(View.GONE);
            mBtnStart.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            layoutIntroduce.setVisibility(View.GONE);
            layoutTestMain.setVisibility(View.VISIBLE);
            layoutTestResult.setVisibility(View.GONE);
            mBtnStart.setVisibility(View.GONE);
        } else if (type == 2) {
            layoutIntroduce.setVisibility(View.GONE);
            layoutTestMain.setVisibility(View.GONE);
            layoutTestResult.setVisibility(View.VISIBLE);
            mBtnStart.setVisibility(View.GONE);
        }
    }

    /**
     * initListener calls mPresenter, so this method must run before it. Example: money 9.9 sets
     * the button text to "支付9.9元后,开始测试".
     */
    @Override
    public void initData() {
        mPresenter = new Presenter(new Model(), this, SchedulerProvider.getInstance());
        showLoad();

        testId = getIntent().getStringExtra("id");
        money = getIntent().getDoubleExtra("money", 0);
        if (money != 0) {
            mBtnStart.setText("支付" + money + "元后,开始测试");
        } else {
            mBtnStart.setText("开始测试");
        }
    }

    /**
     * The detail request is skipped when no id was passed, which leaves the intro empty; the
     * counselor list is requested either way.
     */
    @Override
    public void initListener() {
        //请求
        if (!TextUtils.isEmpty(testId)) {
            mPresenter.getTestDetail(testId);
        }
        //咨询师请求
        mPresenter.counselorLoad();

        mHeadLayout.setOnHeaderClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                dataListParent.get(indexNow).setCheckIndex(position);
                mAdapter.setCheckIndex(position);
            }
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
                // is_plus 1 opens the gold counselor detail and any other value opens the normal
                // one; the numeric user id is passed as a string.
                if (counselorBeans.get(position).getIs_plus() == 1) {
                    //跳转到高级咨询
                    NewCounselorGoldDetailActivity.launch(mContext, "" + counselorBeans.get(position).getUser_id());
                } else {
                    //跳转到普通咨询
                    NewCounselorDetailActivity.launch(mContext, "" + counselorBeans.get(position).getUser_id());
                }
            }
        });
    }

    /**
     * Handles the previous, next/result and start buttons; previous and next both keep indexNow,
     * the progress bar, the adapter and the counter text in step.
     */
    @OnClick({R.id.btn_last, R.id.btn_next, R.id.btn_start})
    public void onViewClicked(View view) {
        TestListItem tempItem;
        switch (view.getId()) {
            case R.id.btn_last:
                if (indexNow < 1) {
                    UtilsToast.showToast("没有上一题了！");
                    return;
                }
                // Leaving a question backwards clears its selection, so a question ahead of
                // indexNow always has checkIndex -1 when it is reached again.
                dataListParent.get(indexNow).setCheckIndex(-1);
                indexNow--;

                // setProgress with animation exists only from API 24, so older devices use the
                // plain call. Example: going back from index 2 of 5 gives index 1, progress 2 and
                // the text "2/5".
                if (Build.VERSION.SDK_INT >= 24) {
                    mProgressTest.setProgress(indexNow + 1, true);
                } else {
                    mProgressTest.setProgress(indexNow + 1);
                }

                dataItemNow = dataListParent.get(indexNow).getDataList();
                mAdapter.setNewData(dataItemNow);
                mAdapter.setCheckIndex(dataListParent.get(indexNow).getCheckIndex());

                mTvItemTitle.setText(dataListParent.get(indexNow).getTitleItem().getDes());
                mTvNumIndex.setText(indexNow + 1 + "/" + dataListParent.size());
                mBtnNext.setText("下一题");

                break;
            case R.id.btn_next:

                // Every question except the last takes this branch; the last one submits the
                // answers instead of advancing.
                if (indexNow < (dataListParent.size() - 1)) {
                    tempItem = dataListParent.get(indexNow);
                    if (tempItem == null) {
                        return;
                    }
                    if (tempItem.getCheckIndex() == -1) {
                        UtilsToast.showToast("请选择！");
                        return;
                    }
                    // checkIndex is a position within dataItemNow, which still holds this
                    // question's options, so this stores the chosen option's id, not its position.
                    resultCommit[indexNow] = dataItemNow.get(tempItem.getCheckIndex()).getId();
                    indexNow++;
                    if (Build.VERSION.SDK_INT >= 24) {
                        mProgressTest.setProgress(indexNow + 1, true);
                    } else {
                        mProgressTest.setProgress(indexNow + 1);
                    }
                    dataItemNow = dataListParent.get(indexNow).getDataList();
                    mAdapter.setNewData(dataItemNow);
                    // -1 matches the stored state of the next question, because questions ahead
                    // are either unvisited or were cleared on the way back.
                    mAdapter.setCheckIndex(-1);

                    mTvItemTitle.setText(dataListParent.get(indexNow).getTitleItem().getDes());
                    mTvNumIndex.setText(indexNow + 1 + "/" + dataListParent.size());

                    // Example: with 5 questions, moving from index 3 to 4 shows "5/5" and relabels
                    // the button "查看结果".
                    if (indexNow < (dataListParent.size() - 1)) {
                        mBtnNext.setText("下一题");
                    } else {
                        mBtnNext.setText("查看结果");
                    }
                } else {
                    // With no questions loaded, the result button does nothing.
                    if (dataListParent.isEmpty()) {
                        return;
                    }
                    tempItem = dataListParent.get(indexNow);
                    if (tempItem != null && tempItem.getCheckIndex() == -1) {
                        UtilsToast.showToast("请选择！");
                        return;
                    }
                    // Records the last answer and sends the whole array; the answer arrives in
                    // successResult or errorResult.
                    resultCommit[indexNow] = dataItemNow.get(tempItem.getCheckIndex()).getId();
                    mPresenter.lookResult(testId, resultCommit);
                }

                break;
            case R.id.btn_start:
                // A free test, or one already paid (money set to 0), opens the questions directly;
                // otherwise the payment dialog is shown, but only when UtilsIntent.isLoad passes.
                if (money == 0) {
                    showLayoutType(1);
                } else {
                    if (UtilsIntent.isLoad(activity)) {
                        mPayStyleDialog.show();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only the result page closes directly; on the intro or questions a confirmation dialog
     * appears, whose confirm button finishes the activity (set in initListener).
     */
    @Override
    public void onBackPressed() {
        if (layoutTestResult.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            soulAlertDialog.show();
        }
    }

    @Override
    public void showLoading() {
        showLoad();
    }

    /**
     * Fills the intro from the response, turning "<br>" into line breaks. Only a test of type 2
     * gets questions built.
     */
    @Override
    public void successQuestionDetail(String response) {
        hideLoad();
        mTestResponse = UtilsGson.getModelfromJson(response, TestResponse.class);
        if (UtilsGson.isSuccess(mTestResponse)) {
            mTestInfo = mTestResponse.getData().getPsychtest_info();
            mHeadLayout.setPageTitleText(mTestInfo.getTitle());
            mTvTitle.setText(mTestInfo.getTitle());
            mTvNumRead.setText(mTestInfo.getNum() + "人测评过");
            ImgUtils.showImg(mContext, mTestInfo.getPic(), mIvImgShow);
            mTvDescribe.setText(mTestInfo.getIntr().replaceAll("<br>", "\n"));
            if (mTestInfo.getType() == 2) {
                dataItemTotal = mTestResponse.getData().getSubject_list();
                int testSize = dataItemTotal.size();
                int did;//所属父类
                int id;//当前id
                for (int i = 0; i < testSize; i++) {
                    TestResponse.DataBean.SubjectListBean tempItem = dataItemTotal.get(i);
                    did = tempItem.getDid();
                    id = tempItem.getId();
                    // Entries with did 0 are questions, and each entry whose did equals a
                    // question's id is one of its options, numbered from 0 by setIndex. Example:
                    // {id1,did0},{id2,did1},{id3,did1},{id4,did0},{id5,did4} gives question 1 with
                    // options id2 (index 0) and id3 (index 1), and question 2 with option id5
                    // (index 0).
                    if (did == 0) {//父类
                        TestListItem tempTestItem = new TestListItem();
                        //子类列表
                        List<TestResponse.DataBean.SubjectListBean> dataList = new ArrayList<>();
                        int num = 0;
                        for (int j = 0; j < testSize; j++) {
                            TestResponse.DataBean.SubjectListBean item = dataItemTotal.get(j);
                            if (id == (item.getDid())) {//所属是id
                                num++;
                                item.setIndex((num - 1));
                                dataList.add(item);
                            }

                        }
                        tempTestItem.setTitleItem(tempItem);
                        tempTestItem.setDataList(dataList);
                        tempTestItem.setCheckIndex(-1);

                        dataListParent.add(tempTestItem);
                    }
                }
                // The array is sized before the empty check, so it exists even for a test with no
                // questions.
                resultCommit = new int[dataListParent.size()];
                if (dataListParent.isEmpty()) {
                    return;
                }
                // Loads the first question; the button reads "下一题" here even if only one question
                // exists, because the relabel to "查看结果" happens only when advancing.
                mProgressTest.setProgress(indexNow + 1);
                mProgressTest.setMax(dataListParent.size());

                dataItemNow = dataListParent.get(indexNow).getDataList();
                mAdapter.setNewData(dataItemNow);

                mTvItemTitle.setText(dataListParent.get(indexNow).getTitleItem().getDes());
                mTvNumIndex.setText(indexNow + 1 + "/" + dataListParent.size());
                mBtnNext.setText("下一题");
            }
        }
    }

    /**
     * Creates an order for the channel picked in the payment dialog; the reply comes back through
     * successZfbPay, successWxPay or errorPay.
     */
    @Override
    public void doWhat() {
        super.doWhat();
        //调用创建订单
        mPresenter.createOrder(testId, isWx);
    }

    @Override
    public void errorQuestionDetail(String error) {
        hideLoad();
        UtilsToast.showToast(error);
    }


    /**
     * The result page is shown only on a successful response; otherwise the user stays on the last
     * question with loading hidden.
     */
    @Override
    public void successResult(String response) {
        hideLoad();
        TestResultResponse mResultResponse = UtilsGson.getModelfromJson(response, TestResultResponse.class);
        if (UtilsGson.isSuccess(mResultResponse)) {
            showLayoutType(2);
            mTvResult.setText(mResultResponse.getData().getPsy_chtest_result().getResult().replaceAll("<br>", "\n"));
        }

    }

    @Override
    public void errorResult(String error) {
        hideLoad();
        UtilsToast.showToast(error);
    }

    /**
     * Keeps the order id as a string, then starts the Alipay flow with the signed order info.
     */
    @Override
    public void successZfbPay(String payInfo, String orderId) {
        this.orderId = orderId + "";
        //支付宝支付
        initZfbPay(payInfo);
    }

    /**
     * Keeps the order id as a string, then starts the WeChat flow with the prepay fields.
     */
    @Override
    public void successWxPay(PayWxResult.DataBean.PayResultBean payRes, String orderId) {
        this.orderId = orderId + "";
        //微信支付
        getPrepareOrder(payRes);
    }

    @Override
    public void errorPay(String error) {
        UtilsToast.showToast(error);
    }

    /**
     * Same reset as a successful payment: the start button now begins the test without paying
     * again.
     */
    @Override
    public void successPayCheck(String response) {
        hideLoad();
        money = 0;
        mBtnStart.setText("开始测试");
    }

    @Override
    public void errorPayCheck(String error) {
        UtilsToast.showToast(error);
    }

    /**
     * The field is replaced as well as the adapter data, so the item click handler looks up the
     * same list the adapter shows.
     */
    @Override
    public void successCounselorList(List<CounselorBean> counselorBeans) {
        this.counselorBeans = counselorBeans;
        counselorListAdapter.setNewData(counselorBeans);
    }

    @Override
    public void errorCounselorList(String error) {
    }

    /**
     * 初始化微信支付
     */
    private void initPaySetting() {
        // The app id must be registered with the WeChat API before getPrepareOrder can send a
        // request through it.
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
    }

    /**
     * 发起微信支付请求
     *
     * @param payRes
     */
    private void getPrepareOrder(final PayWxResult.DataBean.PayResultBean payRes) {
        new Thread(new Runnable() {
            public void run() {
                PayReq req = new PayReq();

                req.appId = payRes.getAppid();
                req.partnerId = payRes.getPartnerid();
                req.prepayId = payRes.getPrepayid();
                req.nonceStr = payRes.getNoncestr();
                req.timeStamp = String.valueOf(payRes.getTimestamp());
                req.packageValue = payRes.getPackageX();
                req.sign = payRes.getSign();
                api.sendReq(req);
            }

        }).start();
    }

    /**
     * 发起支付宝支付，结果交给mHandler处理
     *
     * @param order
     */
    private void initZfbPay(final String order) {
        // PayTask.payV2 blocks until the user finishes paying, so it runs on a new thread. The
        // fixed gateway prefix is stripped from the order string first, and the result map is
        // posted to mHandler so the UI changes happen on the main thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(order.replace("https://openapi.alipay.com/gateway.do?", ""), false);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Event codes other than the three payment outcomes are ignored. Success clears the price the
     * same way as Alipay success and successPayCheck.
     */
    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case 6://微信支付取消
                hideLoad();
                UtilsSnack.getInstance(activity).showError("您取消了支付！");
                break;
            case 7://微信支付失败
                hideLoad();
                UtilsSnack.getInstance(activity).showError("微信支付失败！");
                break;
            case 5://微信支付成功
                hideLoad();
                money = 0;
                mBtnStart.setText("开始测试");
                break;
            default:
                break;
        }
    }

    /**
     * The presenter is released after the base teardown; it was created in initData, so it is
     * non-null by this point.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.depose();
    }

    /**
     * Message codes that tell Alipay pay results apart from auth results in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";


    /**
     * Created during construction with the no-argument Handler, so it is bound to the main looper
     * and handleMessage runs on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Any resultStatus other than "9000" counts as failure; loading is hidden in
                    // both branches.
                    PayZfbResult payResult = new PayZfbResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        hideLoad();
                        money = 0;
                        mBtnStart.setText("开始测试");
                    } else {
                        hideLoad();
                        UtilsSnack.getInstance(activity).showError("支付宝支付失败！");
                    }
                    break;
                }
                // Authorization needs both resultStatus "9000" and result code "200"; either one
                // alone is reported as failure together with the auth code.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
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
}
