/*
 * Shows a web page in a web view built in code and added to liner_layout, below a spacer sized to
 * the status bar. The url travels in the arguments under the key "/Timer/filter", the same key
 * used when a tapped link is handed to WebViewActivity. onCreateView binds the views, reads the
 * url and runs initView, which sizes the spacer, creates the web view, loads the url and calls
 * CustomWebView.getToken. The bindings are released in onDestroyView and the web view is destroyed
 * later, in onDetach.
 */
package com.welmeria.soulmate.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Hosts a web view for the given url. Every link to the app's own pages tapped inside it opens in
 * WebViewActivity instead; a link to another site goes to the system browser.
 */
public class Tab02Fragment extends Fragment {
    CustomWebView x5WebView;
    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    Unbinder unbinder;
    private String url;
    private Context context;
    @BindView(R.id.liner_layout)
    LinearLayout linerLayout;

    /**
     * The system uses this public no-argument constructor when it recreates the fragment; the url
     * then comes from the restored arguments.
     */
    public Tab02Fragment() {
    }

    /**
     * url is kept in the arguments, so a fragment the system makes again after a configuration
     * change or a process restore loads the same page.
     */
    public Tab02Fragment(String url) {
        Bundle args = new Bundle();
        args.putString("/Timer/filter", url);
        setArguments(args);
    }

    public static Tab02Fragment newInstance(String url) {

        return new Tab02Fragment(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab02, container, false);
        unbinder = ButterKnife.bind(this, view);
        context = getContext();
        // Read here rather than in the constructor, so a recreated fragment still finds the url.
        url = getArguments() == null ? null : getArguments().getString("/Timer/filter");
        initView();
        return view;
    }

    private void initView() {
        // Below API 19 the spacer keeps the height given in the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams statueLps = statueBar.getLayoutParams();
            statueLps.height = (UtilsScreen.getStatusHeight(getContext()));//把statueBar的高度设为statusBar的高度
            statueBar.setLayoutParams(statueLps);
        }
        initX5WebView();
        x5WebView.loadUrl(url);
        CustomWebView.getToken("http://m.app.example/", context);
    }


    private void initX5WebView() {
        // Built with the activity as its context and not bound through the view binding, so
        // unbinding does not clear it.
        x5WebView = new CustomWebView(getActivity());

        CustomWebView.synDevice(context);
        // -1 is MATCH_PARENT, so the web view fills the container in both directions.
        linerLayout.addView(x5WebView, new LinearLayout.LayoutParams(-1, -1));

        x5WebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                if (!CustomWebView.isOwnPage(str)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                    return true;
                }
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("/Timer/filter", str);
                startActivity(intent);
                return true;
            }
        });

        x5WebView.addJavascriptInterface(new JsEvent() {


            @Override
            public void onJsFunctionCalled(String json) {
            }

            @Override
            public void sendToken(String token, String routeKey, String locationToken) {

            }

            @JavascriptInterface
            public void switchRole() {

            }
        }, "Android");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        // Runs after onDestroyView, so the web view is freed only when the fragment leaves its
        // activity.
        UtilsWebView.destroyWebView(x5WebView);
        super.onDetach();
    }
}
