/*
 * Hosts a web page listing counsellors inside a SoulWebView that is built in code, added to the
 * layout's linear container and loaded with the current time as the list's id. Link taps are sent
 * out of the view. The page can call back through the JavaScript object named "Android":
 * callServicePhone keeps its two arguments in userId and orderId and asks for the CALL_PHONE
 * permission on the UI thread. doWhat opens a PhoneToUserDialog. Its first choice sends presenter
 * request 0, which resultSuccess handles, and its second opens CallPhoneActivity with the same two
 * values. Dismissing the dialog reloads the list.
 */
package com.welmeria.soulmate.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.example.soul_base_library.utils.UtilsGson;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.activity.CallPhoneActivity;
import com.welmeria.soulmate.activity.webview.WebViewActivity;
import com.welmeria.soulmate.base.BaseFragment;
import com.welmeria.soulmate.bean.order.OrderCallRequest;
import com.welmeria.soulmate.inter.JsEvent;
import com.welmeria.soulmate.mvp.inter.IView;
import com.welmeria.soulmate.mvp.presenter.ConversationPresenter;
import com.welmeria.soulmate.util.SpUtils;
import com.welmeria.soulmate.util.UtilsIntent;
import com.welmeria.soulmate.util.UtilsScreen;
import com.welmeria.soulmate.util.UtilsWebView;
import com.welmeria.soulmate.view.customer.CustomWebView;
import com.welmeria.soulmate.view.customer.SoulWebView;
import com.welmeria.soulmate.view.dialog.PhoneToUserDialog;
import com.lzy.okgo.utils.HttpUtils;

/**
 * Acts as its own view for the ConversationPresenter; the request index 0 passed to
 * orderDetailCallPhoneNew is the index resultSuccess acts on.
 */
public class Tab07Fragment extends BaseFragment<IView<Object>, ConversationPresenter> implements IView<Object> {

    @BindView(R.id.statue_bar_user)
    ImageView statueBar;
    @BindView(R.id.liner_layout)
    LinearLayout linerLayout;
    Unbinder unbinder;

    SoulWebView x5WebView;
    private PhoneToUserDialog phoneDialog;
    /**
     * Base of the list URL; each load appends System.currentTimeMillis(), so every load asks for a
     * different address, e.g. a time of 12345 gives ...zxlist.html?id=12345.
     */
    private String url = "https://m.counsel-app.example/zxlist.html?id=";

    public static Tab07Fragment newInstance() {
        return new Tab07Fragment();
    }

    @Override
    protected int setLayoutId() {
        // Reuses fragment_tab02, which has to contain statue_bar_user and liner_layout because the
        // generated binding requires both views.
        return R.layout.fragment_tab02;
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    @Override
    public void initView(View view) {
        // When the stored preference is on, the placeholder image is stretched to the status bar
        // height so the page starts below it.
        if (SpUtils.getStatueShow(getContext())) {
            ViewGroup.LayoutParams layoutParams = statueBar.getLayoutParams();
            layoutParams.height = UtilsScreen.getStatusHeight(context);
            statueBar.setLayoutParams(layoutParams);
        }
        // Must run before loadUrl, since initX5WebView is what creates x5WebView; in the other
        // order loadUrl would hit a null field.
        initX5WebView();
        x5WebView.loadUrl(url + System.currentTimeMillis());
        CustomWebView.getToken("http://m.counsel-app.example/", context);
        builder = new AlertDialog.Builder(context);
        builder.setTitle("电话联系该咨询师").setMessage(phone).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setPositiveButton("确定拨打", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_CALL dials at once without showing the dialer and needs the CALL_PHONE
                // permission to be granted.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    AlertDialog.Builder builder;

    private String phone;
    private String name;

    private void initX5WebView() {
        // Built with the activity and added to liner_layout so that it fills the container.
        x5WebView = new SoulWebView(getActivity());
        CustomWebView.synDevice(context);
        linerLayout.addView(x5WebView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        x5WebView.setWebViewClient(new WebViewClient() {

            // The app's own links open in a separate WebViewActivity, and only once the user is logged in;
            // other sites go to the system browser
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (!CustomWebView.isOwnPage(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else if (UtilsIntent.isLoad(context)) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("/Timer/filter", url);
                    startActivity(intent);
                }
                // Returning true keeps the embedded view on its list page in every case; when
                // isLoad returns false no activity starts and the tap has no effect.
                return true;
            }
        });
        // Registered under the name "Android", so page scripts call it as window.Android, e.g.
        // Android.callServicePhone(a, b).
        x5WebView.addJavascriptInterface(new JsEvent() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @Override
            public void sendToken(String name, String icon, String userType) {

            }

            @JavascriptInterface
            public void callServicePhone(String pho, String name) {
                // Bridge calls arrive on a WebView background thread, so the values are stored
                // first and the permission request is posted to the UI thread.
                userId = pho;
                orderId = name;
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestPermission(Manifest.permission.CALL_PHONE);
                    }
                });
            }

            @JavascriptInterface
            public void switchRole() {
            }

            @JavascriptInterface
            public void pchat(String s, String s1) {

            }

        }, "Android");
    }

    @Override
    public void onDetach() {
        UtilsWebView.destroyWebView(x5WebView);
        super.onDetach();
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void requestLoading() {
    }

    @Override
    public void resultSuccess(int index, Object data) {
        // Index 0 is the call request sent from doWhat's dialog, so the loading indicator shown
        // there is hidden first.
        if (index == 0) {
            hideLoading();
            // A null model from unparseable text is ignored; code "002" counts as success and
            // updates the dialog, and any other code shows the server message.
            OrderCallRequest model = UtilsGson.getModelfromJson(data.toString(), OrderCallRequest.class);
            if (model != null) {
                if ("002".equals(model.getCode())) {

                    phoneDialog.updateStatue();
                } else {
                    UtilsToast.showToast(model.getMsg());
                }
            }
        }
    }

    /**
     * Set only by callServicePhone from the page and read by the dialog choices in doWhat; both
     * stay null until the page makes that call.
     */
    private String userId, orderId;


    @Override
    public void resultFailure(String info) {

    }

    @Override
    public void doWhat() {
        super.doWhat();
        phoneDialog = new PhoneToUserDialog(context);
        phoneDialog.setDialogInterface(new com.welmeria.soulmate.inter.DialogInterface<String>() {
            @Override
            public void clickSend(int index, String message) {
                // Choice 0 sends the server request with the stored userId and orderId; choice 1
                // opens CallPhoneActivity with the same pair.
                if (index == 0) {
                    showLoading();
                    getPresenter().orderDetailCallPhoneNew(0, userId, orderId, "");
                } else if (index == 1) {
                    CallPhoneActivity.launch(context, userId, orderId);
                }

            }
        });
        phoneDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface dialogInterface) {
                // Reloads the list with a new timestamp so the page reflects its state after the
                // call attempt.
                x5WebView.loadUrl(url + System.currentTimeMillis());

            }
        });
        phoneDialog.show();
    }
}
