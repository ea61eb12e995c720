/*
 * Shows a page with a title bar: the URL comes from the "/Timer/filter" extra set by launch, the
 * header title follows the title the page reports, and the loading view stays up from initView
 * until a page finishes. The header back button closes the activity at once without stepping back
 * through page history. The right header button, made visible in initView, starts a customer chat
 * through UtilsChat.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.base.TranslucentBarBaseActivity;
import com.welmeria.soulmate.util.UtilsChat;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.customer.SoulWebView;

public class WebViewAgreementActivity extends TranslucentBarBaseActivity {
    @BindView(R.id.head_back)
    RelativeLayout headBack;
    @BindView(R.id.line_layout)
    LinearLayout lineLayout;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.iv_head_right_img)
    ImageView ivHeadRightImg;
    @BindView(R.id.rl_head_right)
    RelativeLayout rlHeadRight;

    SoulWebView webview;

    private String url = "";

    @Override
    protected void initView() {
        // Loading is shown before the web view exists; hideLoading in onPageFinished ends it.
        showLoading();
        webview = new SoulWebView();

        lineLayout.addView(webview, new LinearLayout.LayoutParams(-1, -1));

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each new page title replaces the header text.
                headTitle.setText(title);
            }
        });

        url = getIntent().getStringExtra("/Timer/filter");

        webview.loadUrl(url);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                WebViewAgreementActivity.this.hideLoading();
            }
        });

        // rl_head_right is shown here; its click in onViewClicked starts the chat.
        rlHeadRight.setVisibility(View.VISIBLE);
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewAgreementActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.head_back, R.id.rl_head_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_back:
                finish();
                break;
            case R.id.rl_head_right:
                UtilsChat.startServerChat(context, new RxPermissions(this));
                break;
        }
    }
}
