/*
 * Shows a web page in a CustomWebView that is built at runtime and placed in line_layout, and lets
 * page script drive native navigation. launch puts the URL in an intent extra, and initView reads
 * it, loads it and sets up everything else. initView registers two script bridges, "Android" and
 * "AndroidProgress". It also adds a client that decides which links leave the web view and a
 * chrome client that copies each page title into the header. The back key and the header back
 * button run the same decision on the URL the screen was opened with. onDestroy hands the web view
 * to UtilsWebView for teardown.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.dialog.SoulAlertDialog;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ypy.eventbus.EventBus;

/**
 * 心理测试过程
 */
public class WebSoulTestProgressActivity  extends TranslucentBarBaseActivity {


    @BindView(R.id.line_layout)
    LinearLayout lineLayout;

    /**
     * Not bound from the layout: it is null until initView creates it and adds it to lineLayout.
     */
    CustomWebView webview;

    /**
     * Set once in initView from the launch extra and never updated by in-page navigation. The back
     * handlers test it, so they act on the opening page, not the page now shown.
     */
    private String url="";
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.head_title)
    TextView headTitle;


    public static void launch(Context activity,String webUrl) {
        Intent i = new Intent(activity, WebSoulTestProgressActivity.class);
         // The extra key must match the one initView reads, or the screen gets no URL.
         i.putExtra("/Timer/filter",webUrl);
        activity.startActivity(i);
    }

    @Override
    protected void initView() {
        // Hidden again by onPageFinished, so it stays up until the first page finishes.
        showLoading();
        // Raises the header back button to the top of its parent's drawing order.
        headBack.bringToFront();
        webview = new CustomWebView();
        // The web view fills lineLayout in both directions.
        lineLayout.addView(webview,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        url = getIntent().getStringExtra("/Timer/filter");

        webview.loadUrl(url);
        // Page script reaches these methods under the name "Android". sendToken moves its web view
        // and navigation work onto the UI thread with runOnUiThread; the other methods call
        // startActivity or finish directly.
        webview.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void sendToken(String token,final String alerId,final String role) {

                // The token is stored globally and synced into the web view before any navigation
                // below.
                Global.setToken(token);
                CustomWebView.synToken(token);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // While web history exists this only steps back, so alerId and role are
                        // applied only from the first page in the history.
                        if (webview.canGoBack()){
                            webview.goBack();
                        }else{
                            // alerId is parsed as an integer role: "2" sets role 2, while "abc"
                            // throws inside the try, is printed, and leaves the previous role
                            // unchanged.
                            if(! TextUtils.isEmpty(alerId)){
                                try{
                                    Global.setRole(Integer.valueOf(alerId));
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                            }
                            //链接完成 如果跟当前角色一致 finish页面 不同 实现切换
                            if(Global.getPosition().equals(role)){
                                // Example: position "0" and role "0" posts the event and closes
                                // this screen. Position "0" and role "1" stores "1" and opens
                                // CounselorMainActivity instead.
                                EventBus.getDefault().post(new Event(0));
                                finish();
                            }else{
                                Global.setPosition(role);
                                // Only "0" opens MainActivity; any other role opens
                                // CounselorMainActivity, and this screen stays open on this
                                // branch.
                                if(role.equals("0")){
                                    startActivity(new Intent(context, MainActivity.class));
                                }else{
                                    startActivity(new Intent(context, CounselorMainActivity.class));
                                }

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
            public void sendQuestionId(final String id,String nb,String hb) {
                // The current time fills the id parameter and the question id goes in qid. The
                // page opens in a separate WebViewActivity.
                String url = "https://m.app.example/speakQuestionD.html?id="+ System.currentTimeMillis()+"&nb="+nb+"&hb="+hb+"&qid="+id;
                WebViewActivity.launch(context,url);
            }
            @JavascriptInterface
            public void logout(){
                // Logout stores an empty token, posts an event for listeners, then closes this
                // screen.
                Global.setToken("");
                EventBus.getDefault().post(new Event(1));
                finish();
            }
            //跳转到下载页面
            @JavascriptInterface
            public void load(){
                startActivity(new Intent(context, LoadActivity.class));
            }

            //订单详情
            @JavascriptInterface
            public void orderDetail(String orderId,String orderTypeCode,int shield){
                OrderDetailActivity.launch(context,orderId,orderTypeCode,shield);
            }
            //去首页
            @JavascriptInterface
            public void toHome(){
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }
            //支付使用0元使用
            @JavascriptInterface
            public void zeroPay(){
                // Unlike toHome, this opens MainActivity without finishing this screen.
                EventBus.getDefault().post(new Event(11));
                startActivity(new Intent(context, MainActivity.class));
            }

            @JavascriptInterface
            public void pchat(String counselorId,String liveId) {
            }

            @JavascriptInterface
            public void counselorDetail(String id){
                NewCounselorDetailActivity.launch(context,id);
            }
        }, "Android");

        webview.setWebViewClient(new WebViewClient() {



            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                // Links that CustomWebView.isOwnPage rejects are handed to an external viewer. Own
                // links containing "Psychtest" open in WebViewBackTestActivity. Returning false
                // lets the web view load every other own link itself.
                if (!CustomWebView.isOwnPage(urlStr)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)));
                    return true;
                }
                if (urlStr.contains("Psychtest")) {
                    WebViewBackTestActivity.launch(context,urlStr);
                    return true;
                }
                return false;
            }
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Runs on every page finish, so it is harmless after the first hide.
                hideLoading();
            }

        });
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The header follows the title of whichever page last reported one.
                headTitle.setText(title);
            }
        });


        // A second bridge under "AndroidProgress". Its toHome opens MainActivity and closes this
        // screen; its sendToken override does nothing.
        webview.addJavascriptInterface(new JsEvent() {
            @JavascriptInterface
            public void toHome() {
                startActivity(new Intent(context, MainActivity.class));
                finish();
            }

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @Override
            public void sendToken(String token,String alerId,String role) {

            }
        }, "AndroidProgress");
        // Created once here and shown by both back paths. Confirming steps back in web history, or
        // closes the screen when there is none.
        soulAlertDialog = new SoulAlertDialog(context);
        soulAlertDialog.setMsg("确定退出当前测试吗？");
        soulAlertDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back_test;
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills lineLayout, headBack and headTitle, and routes head_back clicks to onViewClicked.
        ButterKnife.bind(this);
    }



    private SoulAlertDialog soulAlertDialog;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The order of the checks matters. Any URL containing "Psychtest/process" also contains
        // "Psychtest", so the confirm dialog must be tested first. A plain test URL closes at
        // once, and any other URL steps back or closes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(url.contains("Psychtest/process")){
                soulAlertDialog.show();
            }else if(url.contains("Psychtest")){
                finish();
            }else{
                if(webview.canGoBack()){
                    webview.goBack();
                }else{
                    finish();
                }
            }
            // Consumes the back key, so the default back handling does not also close the screen.
            return true;
        }else
            return false;
    }
    @Override
    protected void onDestroy() {
        // The web view is torn down before the base class finishes destroying the activity.
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();
    }

    @OnClick(R.id.head_back)
    public void onViewClicked() {
        // The same decision as the back key in onKeyDown; change both together.
        if(url.contains("Psychtest/process")){
            soulAlertDialog.show();
        }else if(url.contains("Psychtest")){
            finish();
        }else{
            if(webview.canGoBack()){
                webview.goBack();
            }else{
                finish();
            }
        }
    }
}
