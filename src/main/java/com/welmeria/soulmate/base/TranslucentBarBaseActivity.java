/*
 * Base for portrait-only immersive screens without a presenter. It makes the status bar
 * translucent and light, sets the layout, and on KitKat and later makes the layout root fit system
 * windows so that content sits below the bar. It then creates the loading dialog, registers with
 * EventBus, binds views, and calls initView and initListener. The two permission helpers share one
 * lazily created RxPermissions and one settings dialog builder; a grant calls doWhat, and in the
 * list helper a denial that can still show a rationale also calls permissionRefuse. onDestroy
 * unregisters and dismisses the loading dialog before the superclass tears down.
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

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.example.soul_base_library.bean.Event;
import com.example.soul_base_library.utils.UtilsToast;
import com.welmeria.soulmate.util.UtilsSettings;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;
import com.welmeria.soulmate.view.LoadingTranslucentDialog;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Consumer;

/**
 * 沉浸式状态栏 Activity 的基类
 */

public abstract class TranslucentBarBaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate; both showLoading and hideLoading check it for null.
     */
    public LoadingTranslucentDialog loadingDialog;
    public Context context;
    public Activity activity;
    /**
     * Private here. It is created on the first request and then reused by both permission helpers.
     */
    private RxPermissions rxPermissions;
    private AlertDialog.Builder permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adaptStatusBar();
        setContentView(setLayoutId());
        //android 4.4以上限制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup rootView = findViewById(android.R.id.content);
            // getChildAt(0) is the root of the layout set just above, so this step must follow
            // setContentView.
            View rootChildView = rootView.getChildAt(0);
            rootChildView.setFitsSystemWindows(true);
        }
        context = this;
        activity = this;
        loadingDialog = new LoadingTranslucentDialog(this);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);//注意这步永远放在initView的上面执行
        initView();
        initListener();
    }

    /**
     * 设置子类内容
     *
     * @return 布局 id
     */
    protected abstract int setLayoutId();

    /**
     * 自适应statusbar
     * 只有在Activity的最顶部的View支持此操作（配合 isSetStatueBaseGoneSuccess）
     */
    private void adaptStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /***
     * 设置statusbar Gone是否成功
     *
     * @return 是否设置成功
     */
    public boolean isSetStatueBaseGoneSuccess(boolean fitsSystemWindows) {
        // Lets a subclass change the fitsSystemWindows value set in onCreate. It returns false
        // only when content has no child yet.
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
     * Optional hook, run right after initView.
     */
    protected void initListener() {
    }

    protected abstract void initView();

    /**
     * 请求单个权限
     *
     * @param permissionName
     */
    public void requestPermission(String permissionName) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        // requestEach emits the result for the single name: a grant runs doWhat, a denial that can
        // still show a rationale toasts the name, and a permanent denial shows the settings
        // dialog.
        rxPermissions
                .requestEach(permissionName)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            doWhat();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            UtilsToast.showToast("已拒绝权限" + permission.name);
                        } else {
                            if (permissionDialog == null) {
                                // This builder is shared by both request methods and built only
                                // once; its message is set to the current permission name before
                                // each show.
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


    /**
     * 获取批量权限接口
     *
     * @param permissionName 权限字符串，可传多个权限
     */
    public void requsestPermissionList(String... permissionName) {
        if (null == rxPermissions) {
            rxPermissions = new RxPermissions(this);
        }
        // This helper uses requestEachCombined rather than requestEach, so the subscriber handles
        // the batch's combined result. Only here does a denial that can still show a rationale
        // also call permissionRefuse.
        rxPermissions
                .requestEachCombined(permissionName)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {

                        if (permission.granted) {
                            doWhat();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            UtilsToast.showToast("已拒绝权限" + permission.name);
                            permissionRefuse();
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


    /**
     * Hook for a denied batch that can still be asked again. Only requsestPermissionList calls it;
     * empty by default.
     */
    public void permissionRefuse() {

    }

    @Override
    protected void onDestroy() {
        // Unregistering and hiding the dialog happen before super.onDestroy, while this Activity
        // is still intact.
        EventBus.getDefault().unregister(this);
        hideLoading();
        super.onDestroy();
    }

    /**
     * eventBus 主线程事件回调，子类根据需要重写
     *
     * @param event
     */
    public void onEventMainThread(Event event) {

    }

    /**
     * 隐藏加载Dialog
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
    public void showLoading() {
        // Unlike showLoading in the other base classes, this checks for null, so a call before
        // onCreate does nothing.
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Runs for each granted result from either permission helper; empty unless a subclass
     * overrides it.
     */
    public void doWhat() {


    }


}
