/*
 * Full-screen page that shows one URL in a CustomWebView, with a back button, an optional title
 * and a right-hand header button that starts a server chat. The two launch helpers write the URL
 * and title as intent extras. initView reads them, inserts the web view into the layout container
 * and starts loading behind a loading indicator, which the page-finished callback hides. onDestroy
 * detaches and destroys the web view.
 */
package com.welmeria.soulmate.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebViewNoTitleActivity extends TranslucentBarBaseActivity {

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

    /**
     * Built in code rather than from the layout, and set to null once destroyed so a later
     * teardown skips it.
     */
    CustomWebView webview;

    private String url = "";
    private String title = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_web_view_back;
    }

    @Override
    protected void initView() {
        webview = new CustomWebView();
        // The right header button is made visible so its clicks can reach the chat branch of
        // onViewClicked.
        rlHeadRight.setVisibility(View.VISIBLE);
        lineLayout.addView(webview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        url = getIntent().getStringExtra("/Timer/filter");
        title = getIntent().getStringExtra("name");
        // When no name is passed, as with the two-argument launch, the title keeps the layout's
        // default text.
        if (!TextUtils.isEmpty(title)) {
            headTitle.setText(title);
        }
        webview.loadUrl(url);
        // The indicator stays up until onPageFinished fires; the client is attached only after
        // loadUrl is called.
        showLoading();
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return super.shouldOverrideUrlLoading(webView, s);
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }
        });
    }

    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, WebViewNoTitleActivity.class);
        intent.putExtra("/Timer/filter", url);
        context.startActivity(intent);
    }

    public static void launch(Context context, String url, String name) {
        Intent intent = new Intent(context, WebViewNoTitleActivity.class);
        intent.putExtra("/Timer/filter", url);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            // The view is removed from its parent before destroy, so the container no longer holds
            // a destroyed view.
            lineLayout.removeView(webview);
            webview.destroy();
            webview = null;
        }
        super.onDestroy();
    }


    @OnClick({R.id.head_back, R.id.rl_head_right})
    public void onViewClicked(View view) {
        // Both bound buttons share this handler, and the view id picks the branch: finish for
        // back, or the chat start for the right button.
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
