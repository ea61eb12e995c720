/*
 * Shows a counselor's detail page in a web view and turns calls from that page into native booking
 * flows. initView loads the URL passed by launch and fires three presenter requests tagged 0, 1
 * and 2. resultSuccess matches each tag to build the position dialogs and the date dialog, and
 * sets the openCall and openDate flags. Page scripts reach the activity through an object
 * registered as "Android". Its nowChat and dateChat show the dialogs only once the flags and
 * dialogs exist, and dialog choices start order activities that carry fields of counselorInfo.
 */
package com.welmeria.soulmate.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.bean.counselor.CounselorDetailRequest;
import com.welmeria.soulmate.bean.counselor.CounselorStatueRequest;
import com.welmeria.soulmate.bean.counselor.DateFilterRequest;
import com.welmeria.soulmate.bean.counselor.PositionFilterBean;
import com.welmeria.soulmate.inter.DialogInterface;
import com.welmeria.soulmate.inter.DialogInterface2;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsDialog;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.CounselorDataDialog;
import com.welmeria.soulmate.view.dialog.CounselorPositionDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CounselorDetailWebActivity extends BaseActivity<IView<Object>, ConversationPresenter> implements IView<Object> {
    CustomWebView webview;
    private String url = "";
    private String userId = "";
    @BindView(R.id.statue_bar_user)
    ImageView statueBarUser;
    /**
     * Built when request 1 succeeds; it is shown only from positionDialog2's callback.
     */
    CounselorDataDialog dateDialog;
    /**
     * Both position dialogs list the same positionFilterData. A pick in positionDialog goes
     * straight to an answer order, while a pick in positionDialog2 goes on to date selection.
     */
    CounselorPositionDialog positionDialog;
    CounselorPositionDialog positionDialog2;

    private List<PositionFilterBean> positionFilterData;
    /**
     * Set when request 0 succeeds and read by every dialog callback when it builds an order
     * intent.
     */
    CounselorDetailRequest.UserInfoBean counselorInfo;

    /**
     * chatName holds the most recently picked position text and is sent as the "type_name" extra.
     */
    private String callFree, dateFree, chatName;
    /**
     * Both stay false until the status request (tag 2) succeeds, so nowChat and dateChat do
     * nothing before then.
     */
    private boolean openCall, openDate;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }


    /**
     * The URL travels under the extra key "/Timer/filter", which initView reads back; this
     * overload leaves the "id" extra unset.
     */
    public static void launch(Context mContext, String url) {
        Intent intent = new Intent(mContext, CounselorDetailWebActivity.class);
        intent.putExtra("/Timer/filter", url);
        mContext.startActivity(intent);
    }

    public static void launch(Context mContext, String url, String id) {
        Intent intent = new Intent(mContext, CounselorDetailWebActivity.class);
        intent.putExtra("/Timer/filter", url);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        // The web view is created in code and added to lineLayout with MATCH_PARENT in both
        // directions, so it fills that container.
        webview = new CustomWebView();
        lineLayout.addView(webview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When the stored flag is set, the spacer image is stretched to the device status bar
        // height.
        if (SpUtils.getStatueShow(context)) {
            ViewGroup.LayoutParams params = statueBarUser.getLayoutParams();
            params.height = UtilsScreen.getStatusHeight(context);
            statueBarUser.setLayoutParams(params);
        }

        url = getIntent().getStringExtra("/Timer/filter");
        userId = getIntent().getStringExtra("id");
        // The first argument of each request is the tag that comes back as requestCode in
        // resultSuccess: 0 for counselor details, 1 for date slots, 2 for call and date status.
        getPresenter().getCounselorById(0, userId);
        getPresenter().getCounselorDateById(1, userId, "2");
        getPresenter().getCounselorStatueById(2, userId);
        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }


        });

        // Scripts call these methods as Android.name(...). Only methods annotated with
        // @JavascriptInterface are reachable from the page.
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            @JavascriptInterface
            public void sendToken(String token, final String role, final String position) {
                // The token is stored globally and synced into the web view before any UI work is
                // queued.
                Global.setToken(token);
                CustomWebView.synToken(token);

                // The UI part runs on the main thread, because the web view and activity
                // navigation must not be touched from the bridge's calling thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the page has history, it only steps back, and role and position are
                        // not updated in that case.
                        if (webview.canGoBack()) {
                            webview.goBack();
                            return;
                        }
                        if (!TextUtils.isEmpty(role)) {
                            // A role that is not an integer, such as "abc", throws
                            // NumberFormatException, which is caught here, so the previous role
                            // stays.
                            try {
                                Global.setRole(Integer.valueOf(role));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // If the stored position equals the received one (for example "1" and
                        // "1"), it posts Event(0) and closes. Otherwise it stores the new position
                        // and opens MainActivity for "0" or CounselorMainActivity for any other
                        // value.
                        if (Global.getPosition().equals(position)) {
                            EventBus.getDefault().post(new Event(0));
                            finish();
                        } else {
                            Global.setPosition(position);
                            if (position.equals("0")) {
                                startActivity(new Intent(context, MainActivity.class));
                            } else {
                                startActivity(new Intent(context, CounselorMainActivity.class));
                            }
                        }
                    }
                });
            }

            @JavascriptInterface
            public void back() {
                finish();
            }

            @JavascriptInterface
            public void logout() {
                // It clears the stored token and posts Event(1) before closing.
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }

            @JavascriptInterface
            public void load() {
                startActivity(new Intent(context, LoadActivity.class));
            }

            @JavascriptInterface
            public void sendQuestionId(String id, String nb, String hb) {
                // Opens a question page in WebViewActivity. The current time in milliseconds goes
                // in as the id parameter, and the question id is passed as qid next to nb and hb.
                WebViewActivity.launch(context, "https://m.counsel-app.example/speakQuestionD.html?id=" + System.currentTimeMillis() + "&nb=" + nb + "&hb=" + hb + "&qid=" + id);
            }

            @JavascriptInterface
            public void dateChat() {
                // It does nothing until the status request has set openDate. The null check covers
                // the case where request 0 has not yet succeeded and positionDialog2 does not
                // exist.
                if (openDate) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (positionDialog2 != null) {
                                positionDialog2.show();
                            }
                        }
                    });
                }
            }

            @JavascriptInterface
            public void nowChat() {
                // This follows the same gating as dateChat, but uses openCall and positionDialog.
                if (openCall) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (positionDialog != null) {
                                positionDialog.show();
                            }
                        }
                    });
                }
            }

            @JavascriptInterface
            public void pchat(String id, String desc) {

            }

            @Override
            public void onJsFunctionCalled(String tag) {

            }
        }, "Android");


        // This client intercepts every link and returns true in both branches, so this web view
        // never navigates itself on a link click.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A page that isn't the app's own opens in whatever external app handles
                // ACTION_VIEW. The app's own pages open in a new WebViewActivity under the same
                // "/Timer/filter" key.
                if (!CustomWebView.isOwnPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("/Timer/filter", url);
                startActivity(intent);
                return true;
            }
        });

    }

    @Override
    public void resultSuccess(int requestCode, Object result) {
        // Each cast assumes the presenter delivers the result type that matches the tag used in
        // initView.
        switch (requestCode) {
            case 0:
                CounselorDetailRequest request = (CounselorDetailRequest) result;
                // Only the code "002" is handled as success; any other code just shows the server
                // message.
                if ("002".equals(request.getCode())) {
                    // Each entry of the skill map becomes one filter item.
                    positionFilterData = mapToBean(request.getSkillInfo());
                    positionDialog = new CounselorPositionDialog(this, positionFilterData);
                    positionDialog.setDialogInterface(new DialogInterface<String>() {
                        @Override
                        public void clickSend(int datePosition, String selectData) {
                            chatName = selectData;
                            positionDialog.dismiss();
                            // Type 1 marks an answer order. With an answer fee of 30, "price" is
                            // "30" and "call_price" is "¥30" followed by the 25-minute suffix. The
                            // picked index goes in as "w_id".
                            Intent intent = new Intent(context, OrderQingsuActivity.class);
                            intent.putExtra("type", 1);
                            intent.putExtra("price", "" + counselorInfo.getAnswer_fee());
                            intent.putExtra("name", counselorInfo.getAu_name());
                            intent.putExtra("call_price", "¥" + counselorInfo.getAnswer_fee() + "/25分钟");
                            intent.putExtra("type_name", chatName);
                            intent.putExtra("id", counselorInfo.getUserId());
                            intent.putExtra("w_id", datePosition);
                            startActivity(intent);
                        }
                    });
                    // Assigned after the callbacks are attached but before any dialog can be
                    // shown, so the callbacks find it set when the user clicks.
                    counselorInfo = request.getUserInfo();

                    positionDialog2 = new CounselorPositionDialog(this, positionFilterData);
                    positionDialog2.setDialogInterface(new DialogInterface<String>() {
                        @Override
                        public void clickSend(int datePosition, String selectData) {
                            // It only records the pick; the order itself is started from the date
                            // dialog.
                            chatName = selectData;
                            if (dateDialog != null) {
                                dateDialog.show();
                            }
                        }
                    });
                } else {
                    UtilsToast.showToast(request.getMsg());
                }
                break;
            case 1:
                DateFilterRequest dateRequest = (DateFilterRequest) result;
                if ("002".equals(dateRequest.getCode())) {
                    // The dialog is built from the server's timer list.
                    dateDialog = new CounselorDataDialog(this, dateRequest.getData().getTimer_list());
                    dateDialog.setDialogInterface2(new DialogInterface2<String, String>() {
                        @Override
                        public void clickSend(int type, String date, String time) {
                            // counselorInfo is set here, because dateDialog opens only from
                            // positionDialog2, which exists only after request 0 succeeded. Type 2
                            // marks a call order; with a call fee of 50, "call_price" becomes
                            // "¥50" plus the 50-minute suffix.
                            Intent intent = new Intent(context, OrderCallActivity.class);
                            intent.putExtra("type", 2);
                            intent.putExtra("price", "" + counselorInfo.getCall_fee());
                            intent.putExtra("name", counselorInfo.getAu_name());
                            intent.putExtra("date", date);
                            intent.putExtra("time", time);
                            intent.putExtra("call_price", "¥" + counselorInfo.getCall_fee() + "/50分钟");
                            intent.putExtra("id", counselorInfo.getUserId());
                            intent.putExtra("w_id", type);
                            intent.putExtra("type_name", chatName);
                            startActivity(intent);
                        }
                    });
                } else {
                    UtilsToast.showToast(dateRequest.getMsg());
                }
                break;
            case 2:
                CounselorStatueRequest statueRequest = (CounselorStatueRequest) result;
                if ("002".equals(statueRequest.getCode())) {
                    // Each channel counts as open only when its open value equals 4; any other
                    // value leaves the flag false.
                    openCall = statueRequest.getList().getCall().getOpen() == 4;
                    callFree = statueRequest.getList().getCall().getFee();
                    openDate = statueRequest.getList().getDate().getOpen() == 4;
                    dateFree = statueRequest.getList().getDate().getFee();
                }
                break;
        }
    }

    @Override
    public void resultFailure(String message) {

    }

    @Override
    public void requestLoading() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. With no history left it closes the activity, and both
        // cases return true to consume the key. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * Each map entry becomes one PositionFilterBean in the map's iteration order; an empty map
     * gives an empty list.
     */
    private List<PositionFilterBean> mapToBean(Map<String, List<String>> map) {
        List<PositionFilterBean> list = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            list.add(new PositionFilterBean(entry.getKey(), entry.getValue()));
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        // The web view and all three dialogs are released before the activity's own teardown.
        UtilsWebView.destroyWebView(webview);
        UtilsDialog.destroyDialog(dateDialog);
        UtilsDialog.destroyDialog(positionDialog);
        UtilsDialog.destroyDialog(positionDialog2);
        super.onDestroy();
    }
}
