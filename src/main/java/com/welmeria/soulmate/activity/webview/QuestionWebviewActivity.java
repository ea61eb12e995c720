/*
 * Shows a web page with a question button and a chat shortcut in the header. When a token is
 * stored, initView appends it to the address as a token query parameter before loading. The page
 * title fills the header, and the button text comes from the "name" extra; an empty value hides
 * the button. A JavaScript object named "Android" lets the page open LoadActivity. When an event
 * with code 0 arrives, the page reloads with the token if one is now present.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.soul_base_library.bean.Event;
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.QuestionActivity;
import com.welmeria.soulmate.activity.load.LoadActivity;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class QuestionWebviewActivity extends TranslucentBarBaseActivity {

    @BindView(R.id.head_back)      RelativeLayout headBack;
    @BindView(R.id.line_layout)    LinearLayout   lineLayout;
    @BindView(R.id.head_title)     TextView       headTitle;
    @BindView(R.id.tv_question)    TextView       tvQuestion;
    @BindView(R.id.rl_head_right)  RelativeLayout rlHeadRight;
    /**
     * Created in initView and added to lineLayout. onDestroy hands it to UtilsWebView for
     * destruction.
     */
    CustomWebView webview;
    /**
     * Holds the address as loaded, including any token added, so onEventMainThread can check it
     * for "token".
     */
    private String url    = "";
    private String btnTxt = "";

    @Override
    protected int setLayoutId(){return R.layout.activity_question_webview;}


    @Override
    protected void initView(){
        webview=new CustomWebView();
        // The header's right-hand chat entry is made visible for this screen.
        rlHeadRight.setVisibility(View.VISIBLE);
        lineLayout.addView(webview,new LinearLayout.LayoutParams(-1,-1));
        url = getIntent().getStringExtra("/Timer/filter");
        if (!TextUtils.isEmpty(Global.getToken())) {
            // For example, "p.html" becomes "p.html?token=T", while "p.html?a=1" becomes
            // "p.html?a=1&token=T", because an address that already has a query gets "&".
            url = url + (url.contains("?") ? "&" : "?") + "token=" + Global.getToken();
        }
        btnTxt = getIntent().getStringExtra("name");
        webview.loadUrl(url);
        webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView webView, String s){
                super.onReceivedTitle(webView, s);
                headTitle.setText(s);
            }
        });

        // Absent and empty "name" extras are treated the same, and both hide the button.
        if (TextUtils.isEmpty(btnTxt)) {
            tvQuestion.setVisibility(View.GONE);
        } else {
            tvQuestion.setVisibility(View.VISIBLE);
            tvQuestion.setText(btnTxt);
        }

        // Registered under the name "Android", so page script can call load(). Only methods marked
        // @JavascriptInterface can be reached from the page.
        webview.addJavascriptInterface(new JsEvent() {
            @JavascriptInterface
            public void load(){
                startActivity(new Intent(context, LoadActivity.class));
            }

            @Override
            public void onJsFunctionCalled(String s){

            }

            @Override
            public void sendToken(String s, String s1, String s2){

            }
        },"Android");


    }


    /**
     * The short form leaves out "name", so the question button starts hidden.
     */
    public static void launch(Context context, String url){
        Intent intent = new Intent(context, QuestionWebviewActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }


    public static void launch(Context context, String url, String btnTxt){
        Intent intent = new Intent(context, QuestionWebviewActivity.class);
        intent.putExtra("/Timer/filter", url);
        intent.putExtra("name", btnTxt);
        context.startActivity(intent);
    }


    @OnClick({
            R.id.head_back,R.id.rl_head_right,
            R.id.tv_question})
    public void onViewClicked(View view){
        switch (view.getId()){
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_head_right:
                // Opens chat with the service side, passing an RxPermissions instance for any
                // permission request the chat needs.
                UtilsChat.startServerChat(context, new RxPermissions(this));
                break;
            case R.id.tv_question:
                UtilsIntent.startTo(context, QuestionActivity.class);
                break;

        }
    }

    @Override
    protected void onDestroy(){
        UtilsWebView.destroyWebView(webview);
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Attaches the annotated fields and click handlers to this activity after the base
        // onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void onEventMainThread(Event event){
        // Code 0 is what WebSoulTestActivity posts after it receives a token for the matching
        // position. For example, with a stored token T and url "p.html", the url becomes
        // "p.html?token=T" and reloads. A url that already contains "token" is just reloaded.
        if (event.getCode() == 0) {
            if (!TextUtils.isEmpty(Global.getToken())) {
                if (!url.contains("token")){
                    url += (url.contains("?") ? "&" : "?") + "token=" + Global.getToken();
                }
                webview.loadUrl(url);
            }
        }
    }
}
