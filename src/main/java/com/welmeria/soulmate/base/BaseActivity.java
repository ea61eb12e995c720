/*
 * Base for the app's MVP activities. onCreate forces portrait, sets a translucent light status
 * bar, inflates the subclass layout, binds views, registers for EventBus, builds the loading
 * dialog and attaches the presenter from createPresenter before initView and initListener run;
 * onDestroy detaches the presenter and unregisters. Visit logs pass through the presenter's
 * sendLog: onResume stamps the start and reads the previous page's name from Global, onPause
 * writes this page's name back, and the outLog variants turn elapsed time into seconds. An
 * optional SimpleMultiStateView provides state pages that the show* methods switch between, each
 * first closing the loading dialog, and the permission helpers hand results to overridable hooks.
 */
package com.welmeria.soulmate.base;

import android.app.Activity;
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
import com.welmeria.soulmate.Global;
import com.welmeria.soulmate.MyApp;
import com.welmeria.soulmate.R;
import com.welmeria.soulmate.inter.OnDataClick;
import com.welmeria.soulmate.util.UtilsNet;
import com.welmeria.soulmate.util.UtilsSettings;
import com.welmeria.soulmate.util.UtilsSnack;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;
import com.welmeria.soulmate.view.LoadingTranslucentDialog;
import com.welmeria.soulmate.view.statueview.MultiStateView;
import com.welmeria.soulmate.view.statueview.SimpleMultiStateView;
import com.umeng.analytics.MobclickAgent;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must implement V themselves, since onCreate passes the presenter an unchecked (V)
 * this.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity implements IBaseView, StateView {

    public Activity activity;
    public Context context;
    /**
     * Created once by createPresenter in onCreate and kept until the activity is destroyed; a null
     * result stops onCreate with an exception.
     */
    private P presenter;
    public LoadingTranslucentDialog loadingDialog;
    public SimpleMultiStateView stateView;
    /**
     * Name of the page the user came from, refreshed from Global on every onResume and sent as the
     * source in each visit log.
     */
    public String source_page_name = "";
    /**
     * The runtime simple class name, so each subclass logs under its own name, and onPause
     * publishes it to Global as the next page's source.
     */
    public String page_name = getClass().getSimpleName();
    /**
     * Whole seconds on screen, kept as text; it is "0" until the first outLog, and enterLog sends
     * whatever value the last outLog left here.
     */
    public String visit_time = "0";
    public String parameter = "";
    public RxPermissions rxPermissions;
    public List<String> parameterList = new ArrayList<>();
    /**
     * startStamp is set in onResume; endStamp is set by each outLog variant just before the
     * difference is taken.
     */
    public long startStamp, endStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before setContentView, so the layout is inflated into a window that already has the
        // translucent light status bar.
        adaptStatusBar();
        setContentView(setLayoutId());
        if (QMUIStatusBarHelper.isScreenImmerse(activity)) {
            ViewGroup contentLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            // The layout root would otherwise draw under the translucent status bar;
            // fitsSystemWindows pads it back below the bar.
            contentLayout.getChildAt(0).setFitsSystemWindows(true);
        }
        // Binding needs the inflated layout, so it has to follow setContentView.
        ButterKnife.bind(this);
        context = this;
        activity = this;
        // Paired with the unregister in onDestroy; posted events arrive through onEventMainThread.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingTranslucentDialog(this);
        // A presenter is only created when none exists, and a null from createPresenter throws
        // before any init hook runs.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter == null) {
            throw new NullPointerException("presenter 不能为空!");
        }
        presenter.attachMvpView((V) this);
        // The state view is wired before initView, so subclass code there can already call the
        // show* methods.
        initStateView();
        initView();
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Start of the visit; the outLog variants subtract this from their own timestamp.
        startStamp = System.currentTimeMillis();
        // Global holds the name the previous activity wrote in its onPause, so this is the page
        // the user came from.
        source_page_name = Global.getSourcePageName();

        // Goes through the six-argument sendLog, which in BasePresenter only writes a local log
        // line.
        enterLog();
    }

    /**
     * Must return non-null; onCreate calls it once and throws if the result is null.
     */
    protected abstract P createPresenter();

    /**
     * Layout resource handed to setContentView; it may contain a view with id SimpleMultiStateView
     * for the state pages.
     */
    protected abstract int setLayoutId();

    /**
     * Called near the end of onCreate, after views are bound and the presenter is attached.
     */
    public abstract void initView();

    public void initListener() {

    }

    /**
     * EventBus delivers posted Event objects here on the main thread for as long as the activity
     * is registered, from onCreate to onDestroy.
     */
    public void onEventMainThread(Event eventBusEvent) {

    }

    /**
     * Hook run by every permission helper whenever a request comes back granted.
     */
    public void doWhat() {

    }

    /**
     * Hook run by requsestPermissionList and requestPer when a permission is denied but can still
     * be asked for again; requestPermission does not call it.
     */
    public void permissionRefuse() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Publishes this page as the source for whichever screen resumes next.
        Global.setSourcePageName(page_name);
    }

    /**
     * Entry log with event code 1000 and page type 1.
     */
    public void enterLog() {
        getPresenter().sendLog(1000, 1, source_page_name, page_name, visit_time, parameter);
    }

    /**
     * Sends the tag both as the page name and as the parameter, in place of page_name and
     * parameter.
     */
    public void enterLog(String tag) {
        getPresenter().sendLog(1000, 1, source_page_name, tag, visit_time, tag);
    }

    public void outLog() {
        endStamp = System.currentTimeMillis();
        // Integer division drops the remainder: 65,800 ms on screen gives "65".
        visit_time = (endStamp - startStamp) / 1000 + "";
        getPresenter().sendLog(1001, 2, source_page_name, page_name, visit_time, parameter);
    }

    /**
     * Same as outLog() but with an event code chosen by the caller instead of 1001.
     */
    public void outLog(int code) {
        endStamp = System.currentTimeMillis();
        visit_time = (endStamp - startStamp) / 1000 + "";
        getPresenter().sendLog(code, 2, source_page_name, page_name, visit_time, parameter);
    }

    /**
     * Back-press path: logs the exit with code 1001 and closes the activity.
     */
    public void outLogFinish() {
        endStamp = System.currentTimeMillis();
        visit_time = (endStamp - startStamp) / 1000 + "";
        // Only with a network is the seven-argument sendLog used, which sends through LogModel.
        // finish() is called right away in both branches, and again from the callback when that
        // call completes.
        if (UtilsNet.isNetworkAvailable(MyApp.getAppContext())) {
            getPresenter().sendLog(1001, 2, source_page_name, page_name, visit_time,
                    parameter, new Callback<ResponseBody>() {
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
            this.finish();
        }

    }

    /**
     * Parameter log with code 1003: this page becomes the source and str the page name. Returns
     * quietly when there is no presenter.
     */
    public void logParameter(String str) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().sendLog(1003, 1, page_name, str, "", "");
    }

    /**
     * Like logParameter(str), but pageName travels as the page name and str as the parameter.
     */
    public void logParameter(String pageName, String str) {
        if (getPresenter() == null) {
            return;
        }
        getPresenter().sendLog(1003, 1, page_name, pageName, "", str);
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Called when the user taps the go-shop state page; it does nothing unless a subclass
     * overrides it.
     */
    @Override
    public void goShop() {
    }

    /**
     * 透明状态栏，浅色模式
     */
    private void adaptStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * 浅色状态栏并设置窗口背景色
     *
     * @param statusBarColor
     */
    public void adaptStatusBar(int statusBarColor) {
        // From Lollipop on, the window background takes the given color. On KitKat only the
        // translucent status flag is added, and older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            getWindow().getDecorView().setBackgroundColor(statusBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Sets fitsSystemWindows on the layout root to the given flag. A false result means the
     * content view has no child, so nothing changed.
     */
    public boolean isSetStatueBaseGoneSuccess(boolean gone) {
        ViewGroup contentLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
        View view = contentLayout.getChildAt(0);
        if (view != null) {
            view.setFitsSystemWindows(gone);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The state view is optional. Layouts without R.id.SimpleMultiStateView skip all of this, and
     * the show* methods then only close the loading dialog.
     */
    private void initStateView() {
        stateView = findViewById(R.id.SimpleMultiStateView);
        if (stateView == null) {
            return;
        }
        stateView.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        stateView.setEmptyResource(R.layout.view_empty)
                .setRetryResource(R.layout.view_retry)
                .setLoadingResource(R.layout.view_loading)
                .setNoNetResource(R.layout.view_nonet)
                .setGoShopResource(R.layout.view_go_shop)
                .build()
                .setonGoShoplistener(new MultiStateView.onGoShoplistener() {
                    @Override
                    public void onGoShop() {
                        BaseActivity.this.goShop();
                    }
                })
                .setonReLoadlistener(new MultiStateView.onReLoadlistener() {
                    @Override
                    public void onReload() {
                        // Retry reloads only when a network is available; otherwise it toasts the
                        // network error and the retry page stays up.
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
        // The presenter is detached first, so callbacks that arrive later find no view, and then
        // its HTTP work is interrupted.
        if (presenter != null) {
            presenter.detachMvpView();
            presenter.interruptHttp();
        }
        hideLoading();
        // Balances the register in onCreate.
        EventBus.getDefault().unregister(this);
        UtilsSnack.getInstance(this).dismiss();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        // loadingDialog is created in onCreate, so this must not run before onCreate.
        if (!loadingDialog.isShowing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }

        }
    }

    @Override
    public void showSuccess() {
        hideLoading();
        if (stateView != null) {
            stateView.showContent();
        }
    }

    @Override
    public boolean showFaild() {
        hideLoading();
        if (stateView != null) {
            return stateView.showErrorView();
        }
        return false;
    }

    @Override
    public void showEmpty() {
        hideLoading();
        if (stateView != null) {
            stateView.showEmptyView();
        }
    }

    @Override
    public void showNoNet() {
        hideLoading();
        if (stateView != null) {
            stateView.showNoNetView();
        }
    }

    @Override
    public void showGoShop() {
        hideLoading();
        if (stateView != null) {
            stateView.showGoShop();
        }
    }

    /**
     * RxPermissions is built on first use and shared with the other request methods.
     */
    public void requestPermission(final String name) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // A grant runs doWhat. A denial that can still be asked for again only shows a toast. A
        // never-ask-again denial opens a dialog whose confirm button leads to the settings page.
        rxPermissions.requestEach(name).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    doWhat();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name);
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    if (permissionDialog == null) {
                        // The builder is created once and shared by all three request methods;
                        // later denials only replace its message before showing it.
                        permissionDialog = new AlertDialog.Builder(context);
                        permissionDialog.setTitle("提示").setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UtilsSettings.getInstance(context).jumpPermissionPage();
                            }
                        });
                    }
                    // The message is set again here because the cached builder may still carry
                    // another permission's name.
                    permissionDialog.setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。").show();
                }
            }
        });
    }

    /**
     * Shared builder for the go-to-settings dialog, created by whichever request method first
     * meets a never-ask-again denial.
     */
    private AlertDialog.Builder permissionDialog;

    /**
     * 组合申请权限
     *
     * @param permissions
     */
    public void requsestPermissionList(String... permissions) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        // The permissions are requested as a combined group. Unlike requestPermission, a denial
        // that can still be asked for again also calls permissionRefuse.
        rxPermissions.requestEachCombined(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    doWhat();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name);
                    permissionRefuse();
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    if (permissionDialog == null) {
                        permissionDialog = new AlertDialog.Builder(context);
                        permissionDialog.setTitle("提示").setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UtilsSettings.getInstance(context).jumpPermissionPage();
                            }
                        });
                    }
                    permissionDialog.setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。").show();
                }
            }
        });
    }

    /**
     * Like requsestPermissionList, but on a grant the caller's onSuc runs before doWhat, so onData
     * must be non-null.
     */
    public void requestPer(OnDataClick onData, String... permissions) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        rxPermissions.requestEachCombined(permissions).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    onData.onSuc();
                    doWhat();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    UtilsToast.showToast("已拒绝权限" + permission.name);
                    permissionRefuse();
                } else {
                    // Denied permission with ask never again
                    // Need to go to the settings
                    if (permissionDialog == null) {
                        permissionDialog = new AlertDialog.Builder(context);
                        permissionDialog.setTitle("提示").setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setPositiveButton("确定", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UtilsSettings.getInstance(context).jumpPermissionPage();
                            }
                        });
                    }
                    permissionDialog.setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。").show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; outLogFinish logs the exit and closes the activity
        // itself.
        outLogFinish();
    }
}
