/*
 * Base for portrait-only MVP screens. It makes the status bar translucent and light, sets the
 * layout, binds views, registers with EventBus, and attaches a presenter from createPresenter
 * before initView and initListener run. An optional SimpleMultiStateView in the layout is wired so
 * that each StateView show method switches between the content, empty, error, no-network and
 * go-shop pages, and each also hides the shared loading dialog. Permission requests go through
 * RxPermissions, calling doWhat on a grant and offering a settings dialog on a permanent denial.
 * The page-visit log fields are sent through the presenter, and onDestroy detaches the presenter,
 * interrupts its requests and unregisters from EventBus.
 */
package com.welmeria.soulmate.base;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.util.UtilsNet;
import com.welmeria.soulmate.util.UtilsSettings;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;
import com.welmeria.soulmate.view.LoadingTranslucentDialog;
import com.welmeria.soulmate.view.statueview.MultiStateView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * MVP Activies的基类
 *
 */
public abstract class BaseScreenAllActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity implements IBaseView, StateView {
    /**
     * Created in onCreate. hideLoading checks it for null but showLoading does not, so showLoading
     * belongs after onCreate.
     */
    public LoadingTranslucentDialog loadingDialog;
    public Context context;
    /**
     * Set once in onCreate and detached in onDestroy. enterLog and the outLog variants reach it
     * through getPresenter without a null check, so they belong between those two calls.
     */
    private P presenter;
    public RxPermissions rxPermissions;
    /**
     * Built on the first permanent denial and then reused by both request methods; only its
     * message changes between shows.
     */
    private AlertDialog.Builder permissionDialog;
    /**
     * Stays null when the layout has no view with id SimpleMultiStateView; every show method
     * checks for that before touching it.
     */
    public SimpleMultiStateView stateView;
    //   统计数据：1、用户从哪个页面来进入当前页面  2、用户在当前页面上的停留时间
    public String source_page_name = "";
    /**
     * Uses the runtime class, so each subclass logs its own simple name rather than this base
     * class's name.
     */
    public String page_name = getClass().getSimpleName();
    /**
     * Seconds spent on the page, kept as a decimal string. It stays "0" until an outLog variant
     * computes it from startStamp and endStamp.
     */
    public String visit_time = "0";
    public String parameter = "";
    /**
     * Not assigned in this class. A subclass must set it before any outLog variant runs; otherwise
     * the stay is measured from zero, so visit_time becomes the current epoch time in seconds.
     */
    public long startStamp;
    public long endStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters. The status bar is adapted before the content is set, and the layout
        // must exist before ButterKnife.bind and initStateView, since both look up views in it.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adaptStatusBar();
        setContentView(setLayoutId());
        ButterKnife.bind(this);
        context = this;
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingTranslucentDialog(this);
        // createPresenter is only called when no presenter exists yet. A null result aborts
        // onCreate with the exception below, before any view is attached.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            throw new NullPointerException("presenter 不能为空!");
        }
        // This cast is unchecked because of erasure, so the subclass itself must implement V. A
        // mismatch only shows up later, when the presenter uses the view.
        presenter.attachMvpView((V) this);
        // Runs after the presenter is attached and before initView, so initView can already use
        // both stateView and the presenter.
        initStateView();
        initView();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below so the analytics agent can time each visit to this
        // page.
        MobclickAgent.onResume(BaseScreenAllActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(BaseScreenAllActivity.this);
    }

    /**
     * Empty default for the state view's go-shop button; subclasses override it to act on the
     * click.
     */
    @Override
    public void goShop() {

    }


    /**
     * Returns null only before onCreate has created the presenter.
     */
    public P getPresenter() {
        return presenter;
    }

    /**
     * 初始化 View，在 ButterKnife.bind(this) 之后调用
     */
    public abstract void initView();

    /**
     * Optional hook, run right after initView.
     */
    public void initListener() {
    }


    /**
     * createPresenter
     *
     * @return presenter，不能为空
     */
    protected abstract P createPresenter();


    /**
     * setContentView
     *
     * @return R.layout.xxxxxxx
     */
    protected abstract int setLayoutId();

    /**
     * 自适应statusbar
     * 只有在Activity的最顶部的View支持此操作（配合 isSetStatueBaseGoneSuccess）
     */
    private void adaptStatusBar() {
        // Runs before setContentView in onCreate, so every screen starts with a translucent,
        // light-mode status bar.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    public void adaptStatusBar(int color) {
        // The argument is used directly as a color value, not a resource id. On API 21 and above
        // it sets light mode and paints the decor view behind the bar. On API 19 and 20 it only
        // marks the bar translucent, and below 19 nothing happens.
        if (Build.VERSION.SDK_INT >= 21) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            Window window = getWindow();
            window.getDecorView().setBackgroundColor(color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏,这样才能让 ContentView 向上
        }
    }

    /***
     * 设置statusbar Gone是否成功
     *
     * @return 是否设置成功
     */
    public boolean isSetStatueBaseGoneSuccess(boolean fitsSystemWindows) {
        // The first child of android.R.id.content is the root of the layout passed to
        // setContentView. It returns false when no layout has been set yet.
        ViewGroup rootView = findViewById(android.R.id.content);
        View rootChildView = rootView.getChildAt(0);
        if (rootChildView != null) {
            rootChildView.setFitsSystemWindows(fitsSystemWindows);
            return true;
        } else {
            return false;
        }
    }


    /**
     * 必须在setContentView(id);之后
     */
    private void initStateView() {
        // A layout without this view opts out: the method returns early and stateView stays null.
        stateView = findViewById(R.id.SimpleMultiStateView);
        if (stateView == null)
            return;
        stateView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        //空页面没有点击事件
        stateView
                .setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.view_retry)
                .setLoadingResource(R.layout.view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .setGoShopResource(R.layout.view_go_shop)
                .build().setonGoShoplistener(new MultiStateView.onGoShoplistener() {
            @Override
            public void onGoShop() {
                goShop();
            }
        }).setonReLoadlistener(new MultiStateView.onReLoadlistener() {
            @Override
            public void onReload() {
                // A retry only proceeds when a network is available: it shows the loading dialog
                // and then calls the subclass's onRetry. Otherwise it shows the network-error
                // toast and leaves the current page as it is.
                if (UtilsNet.isNetworkAvailable(context)) {
                    showLoading();
                    onRetry();
                } else {
                    UtilsToast.LoadNetError();
                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view reference and cancels the presenter's outstanding requests, so their
        // results no longer reach this Activity.
        if (presenter != null) {
            presenter.detachMvpView();
            presenter.interruptHttp();//中断请求
        }
        // Dismissing the loading dialog here keeps it from staying attached to the window of a
        // destroyed Activity.
        hideLoading();
        // Matches the register call in onCreate; without it EventBus keeps a reference to this
        // Activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 隐藏加载DialogBaseScreenAllActivity
     */
    public void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * 显示加载DialogBaseScreenAllActivity
     */
    @Override
    public void showLoading() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 显示主页面 隐藏所有
     */
    @Override
    public void showSuccess() {
        // Each show method first hides the loading dialog, so any of them ends the loading state,
        // even on screens without a state view.
        hideLoading();
        if (stateView != null) {
            stateView.showContent();
        }
    }

    /**
     * 显示错误页面 隐藏所有
     */
    @Override
    public boolean showFaild() {
        // Returns false when there is no state view; otherwise it returns whatever showErrorView
        // reports.
        hideLoading();
        if (stateView == null) {
            return false;
        } else {
            return stateView.showErrorView();
        }
    }

    /**
     * 显示空页面 隐藏所有
     */
    @Override
    public void showEmpty() {
        hideLoading();
        if (stateView != null)
            stateView.showEmptyView();
    }


    /**
     * EventBus 主线程事件回调，子类按需重写
     *
     * @param event
     */
    public void onEventMainThread(Event event) {

    }


    /**
     * 显示网络异常DialogBaseScreenAllActivity
     */
    @Override
    public void showNoNet() {
        hideLoading();
        if (stateView != null)
            stateView.showNoNetView();
    }

    @Override
    public void showGoShop() {
        hideLoading();
        if (stateView != null)
            stateView.showGoShop();
    }

    /**
     * rxPermissions is created on first use and shared with requsestPermissionList. The subscriber
     * handles each result: a grant runs doWhat, a denial that can still show a rationale only
     * shows a toast, and a permanent denial opens a dialog whose confirm button leads to the app's
     * permission settings.
     */
    public void requsestPermission(String permissionName) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions
                .requestEach(permissionName)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            doWhat();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            UtilsToast.showToast("您拒绝了该授权");
                        } else {
                            if (permissionDialog == null) {
                                // The builder is created only once. Later permanent denials reuse
                                // it, and the message is set to the denied permission before each show.
                                permissionDialog = new AlertDialog.Builder(context);
                                permissionDialog.setTitle("提示")
                                        .setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UtilsSettings.getInstance(context).jumpPermissionPage();
                                            }
                                        });

                            }
                            permissionDialog.setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。");
                            // AlertDialog.Builder.show creates and shows a new dialog on every
                            // call.
                            permissionDialog.show();
                        }
                    }
                });
    }

    /**
     * Called for each granted permission; empty unless a subclass overrides it.
     */
    public void doWhat() {
    }

    /**
     * Sends event 1000 with type 1. visit_time is still "0" here unless an outLog variant has
     * already run.
     */
    public void enterLog(){
        getPresenter().sendLog(1000, 1, source_page_name, page_name, visit_time, parameter);
    }

    public void outLog(){
        // 统计数据：页面用户停留时间
        endStamp = System.currentTimeMillis();
        // Example: with startStamp 10000 and endStamp 25500, (25500 - 10000) / 1000 is 15 with
        // long division, so visit_time becomes "15".
        visit_time = "" + (endStamp - startStamp) / 1000;
        getPresenter().sendLog(1001, 2, source_page_name, page_name, visit_time, parameter);
    }

    /**
     * Same as outLog() except that the caller chooses the event id in place of 1001.
     */
    public void outLog(int log_event_id){
        // 统计数据：页面用户停留时间
        endStamp = System.currentTimeMillis();
        visit_time = "" + (endStamp - startStamp) / 1000;
        getPresenter().sendLog(log_event_id, 2, source_page_name, page_name, visit_time, parameter);
    }

    /**
     * Computes the stay the same way as outLog. In every branch finish is called without waiting
     * for the log request; when online, the callback calls finish again once the request completes
     * or fails.
     */
    public void outLogFinish(){
        // 统计数据：页面用户停留时间
        endStamp = System.currentTimeMillis();
        visit_time = "" + (endStamp - startStamp) / 1000;
        // The network check uses the application context rather than this Activity.
        if (UtilsNet.isNetworkAvailable(MyApp.getAppContext())) {
            getPresenter().sendLog(1001, 2, source_page_name, page_name, visit_time, parameter, new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    finish();
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    finish();
                }

            });
            finish();
        } else {
            finish();
        }
    }

    /**
     * Sends event 1003 with page_name in the slot outLog uses for source_page_name and the given
     * parameter in the page-name slot. It returns quietly when there is no presenter.
     */
    public void logParameter(String parameter){
        if (getPresenter() == null) {
            return;
        }
        getPresenter().sendLog(1003, 1, page_name, parameter, "", "");
    }

    //自定义埋点
    public void logParameter(String event_id, String parameter) {
        // Here event_id takes the page-name slot and parameter takes the last slot.
        if (getPresenter() == null) {
            return;
        }
        getPresenter().sendLog(1003, 1, page_name, event_id, "", parameter);
    }


    /**
     * Same flow as requsestPermission, but for several names. Each emitted result is handled
     * separately, so doWhat, the toast or the dialog can fire more than once for a single call.
     */
    public void requsestPermissionList(String... permissionName) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions
                .requestEach(permissionName)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            doWhat();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            UtilsToast.showToast("您拒绝了授权");
                        } else {
                            if (permissionDialog == null) {
                                permissionDialog = new AlertDialog.Builder(context);
                                permissionDialog.setTitle("提示")
                                        .setMessage("需要\"" + permission.name + "\"权限。请前往设置中心进行权限授权。")
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                UtilsSettings.getInstance(context).jumpPermissionPage();
                                            }
                                        });

                            }
                            permissionDialog.setMessage("需要\"" + permission.name + "\"权限。请前往设置中心进行权限授权。");
                            permissionDialog.show();
                        }
                    }
                });
    }
}
