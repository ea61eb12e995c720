/*
 * Hosts a web-based test and relays page actions to native screens. initView loads the launch
 * address and exposes a JavaScript object named "Android". Through it the page can store a login
 * token and role, switch to the main or counselor home, log out, and open order, counselor or
 * question screens. Link taps never navigate inside this view: outside pages go to an external
 * viewer, and in-app ones open a new activity. Back and the header button ask for confirmation on
 * "Psychtest/process" addresses and otherwise close the screen.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.CounselorMainActivity;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MainActivity;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.NewCounselorDetailActivity;
import com.welmeria.soulmate.activity.OrderDetailActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.BaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.EmptyPresenter;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

/**
 * Uses EmptyPresenter and implements IView<String> with empty callbacks, so no presenter results
 * affect this screen.
 */
public class WebSoulTestActivity extends BaseActivity<IView<String>, EmptyPresenter> implements IView<String> {

    @BindView(R.id.line_layout)   LinearLayout   lineLayout;
    @BindView(R.id.head_back)     RelativeLayout headBack;
    CustomWebView               webview;
    private SoulAlertDialog     soulAlertDialog;
    /**
     * This is the launch address. In-page navigation never changes it, because
     * shouldOverrideUrlLoading uses its own parameter and opens new activities.
     */
    private        String url = "";


    public static void launch(Context context, String url){
        Intent intent = new Intent(context, WebSoulTestActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }


    @Override
    protected int setLayoutId(){
        return R.layout.activity_web_view_qingsu;
    }


    @Override
    public void initView(){
        showLoading();
        // Keeps the back button drawn above the web view, which is added to the layout afterwards.
        headBack.bringToFront();
        webview = new CustomWebView();
        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));
        url = getIntent().getStringExtra("/Timer/filter");
        webview.loadUrl(url);
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            @JavascriptInterface
            public void sendToken(String token, final String role, final String path){
                //初始化
                Global.setToken(token);
                //初始化cookie
                CustomWebView.synToken(token);
                // The navigation and WebView calls below are posted to the UI thread, instead of
                // running on the thread that delivers the bridge call.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the page has history, receiving the token only steps back a page;
                        // role and position are not touched on that path.
                        if (webview.canGoBack()) {
                            webview.goBack();
                        } else {
                            if (!TextUtils.isEmpty(role)) {
                                // A role that is not a number is logged and skipped, so the
                                // previous role stays.
                                try {
                                    Global.setRole(Integer.valueOf(role));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // If the target position is the current one, code 0 is posted so that
                            // listeners such as QuestionWebviewActivity reload with the token, and
                            // this screen closes. Otherwise the new position is stored and its
                            // home screen is opened.
                            if (Global.getPosition().equals(path)) {
                                EventBus.getDefault().post(new Event(0));
                                finish();
                            } else {
                                Global.setPosition(path);
                                // For example, path "0" opens MainActivity, and any other value
                                // such as "1" opens CounselorMainActivity.
                                if (path.equals("0")) {
                                    startActivity(new Intent(context, MainActivity.class));
                                } else {
                                    startActivity(new Intent(context, CounselorMainActivity.class));
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void onJsFunctionCalled(String tag){

            }

            @JavascriptInterface
            public void toHome(){
                 startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @JavascriptInterface
            public void back(){
                finish();
            }

            // Clears the stored token, tells subscribers with code 1, and closes the screen.
            @JavascriptInterface
            public void logout(){
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }

            // Posts code 11 and then opens MainActivity, and this screen stays open beneath it.
            @JavascriptInterface
            public void zeroPay(){
                EventBus.getDefault().post(new Event(11));
                startActivity(new Intent(context, MainActivity.class));
            }

            @JavascriptInterface
            public void pchat(final String name, final String txt){

            }

            @JavascriptInterface
            public void load(){
                startActivity(new Intent(context, LoadActivity.class));
            }

            @JavascriptInterface
            public void orderDetail(String orderId, String type, int former){
                OrderDetailActivity.launch(context, orderId, type, former);
            }

            @JavascriptInterface
            public void counselorDetail(String id){
                NewCounselorDetailActivity.launch(context, id);
            }

            @JavascriptInterface
            public void sendQuestionId(String qid, String nb, String hb){
               // The current time in milliseconds is the id parameter, so each call builds a
               // different address, with nb, hb and qid appended as given.
               WebViewActivity.launch(context,"https://m.app.example/speakQuestionD.html?id="+System.currentTimeMillis()+"&nb="+nb+ "&hb="+hb+"&qid="+qid);
            }
        }, "Android");

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url){
                // Addresses that CustomWebView does not count as its own are handed to any app
                // that can view them.
                if (!CustomWebView.isOwnPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (url.contains("Psychtest")) {
                    WebViewBackTestActivity.launch(context, url);
                } else {
                    launch(context, url);
                }
                // Returning true stops this web view from loading the link itself in every branch.
                return true;
            }


            @Override
            public void onPageFinished(WebView webView, String s){
                super.onPageFinished(webView, s);
                hideLoading();
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s){
                super.onReceivedTitle(webView, s);
            }
        });
        // The confirmation dialog asks whether to quit the current test. Confirming steps back in
        // the page history if there is any, and otherwise closes the screen.
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("确定退出当前测试吗？");
        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected EmptyPresenter createPresenter(){
        return new EmptyPresenter();
    }


    @Override
    public void requestLoading(){

    }


    @Override
    public void resultSuccess(int requestCode, String data){

    }


    @Override
    public void resultFailure(String errorMsg){

    }


    @Override
    public void onRetry(){

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // The check uses the launch address, not the page on screen. For example, a test started
        // at ".../Psychtest/process?..." always asks for confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (url.contains("Psychtest/process")){
                soulAlertDialog.show();
            }else if (url.contains("Psychtest")){
                finish();
            }else {
                finish();
            }
            // The back key is consumed here, so the default back handling never runs. Other keys
            // return false without reaching the superclass.
            return true;
        }
        return false;
    }


    @Override
    protected void onDestroy(){
        // UtilsWebView destroys the web view before the base class tears the activity down.
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();
    }

    /**
     * Applies the same rules as the back key, so both exits behave alike.
     */
    @OnClick({R.id.head_back})
    public void onViewClicked(){
        if (url.contains("Psychtest/process")){
            soulAlertDialog.show();
        }else if (url.contains("Psychtest")){
            finish();
        }else {
            finish();
        }
    }
}
