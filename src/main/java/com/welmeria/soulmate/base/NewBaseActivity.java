/*
 * Base for portrait-only screens that have no presenter or state view. It makes the status bar
 * translucent and light, sets the layout, and on immersive screens makes the layout root fit
 * system windows so that content sits below the status bar. It then binds views, registers with
 * EventBus, creates the loading dialog, and calls initData, initView and initListener in that
 * order. requestPermission runs doWhat on a grant and offers a settings dialog on a permanent
 * denial, and onDestroy unregisters from EventBus and releases the loading dialog.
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
import com.welmeria.soulmate.util.UtilsSettings;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.util.qumiutils.QMUIStatusBarHelper;
import com.welmeria.soulmate.view.LoadingTranslucentDialog;
import com.ypy.eventbus.EventBus;

import io.reactivex.functions.Consumer;

public abstract class NewBaseActivity extends AppCompatActivity {

    /**
     * Both fields point to this Activity and are set in onCreate before the init hooks run.
     */
    public Activity activity;
    public Context mContext;

    /**
     * Reached only through showLoad and hideLoad, and set to null in onDestroy. showLoad has no
     * null check, so it belongs between onCreate and onDestroy.
     */
    private LoadingTranslucentDialog loadingDialog;
    public RxPermissions rxPermissions;
    private AlertDialog.Builder permissionDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        adaptStatusBar();
        setContentView(setLayoutId());
        // Only when the helper reports an immersive screen does the layout root get
        // fitsSystemWindows, which pads it below the status bar. This relies on setContentView
        // having supplied a root child.
        if (QMUIStatusBarHelper.isScreenImmerse(this)) {
            ViewGroup rootView = findViewById(android.R.id.content);
            View rootChildView = rootView.getChildAt(0);
            rootChildView.setFitsSystemWindows(true);
        }
        ButterKnife.bind(this);
        mContext = this;
        activity = this;
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingTranslucentDialog(this);
        // initData is called before initView. Views are already bound by ButterKnife at this point
        // but not yet set up.
        initData();
        initView();
        initListener();
    }

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    protected abstract int setLayoutId();

    private void adaptStatusBar() {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    /**
     * Here the argument is a color resource id, resolved through getResources().getColor, unlike
     * the color value that BaseScreenAllActivity's version takes. It also reapplies the
     * translucent bar before painting the decor view.
     */
    public void adaptStatusBar(int color) {
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        if (Build.VERSION.SDK_INT >= 21) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            Window window = getWindow();
            window.getDecorView().setBackgroundColor(getResources().getColor(color));
        } else if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏,这样才能让 ContentView 向上
        }
    }


    public void showLoad() {
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoad() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The dialog is hidden if it is showing, then dismissed and dropped. After this, hideLoad
        // does nothing because of its null check.
        if (loadingDialog.isShowing()) {
            loadingDialog.hide();
        }
        loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**
     * rxPermissions is created on first use. A denial that can still show a rationale toasts the
     * permission name, and a permanent denial reuses the one lazily built dialog to send the user
     * to settings.
     */
    public void requestPermission(String permissionName) {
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
                            UtilsToast.showToast("已拒绝权限" + permission.name);
                        } else {
                            // The builder is created only once. The message is set again for each
                            // permanent denial.
                            if (permissionDialog == null) {
                                permissionDialog = new AlertDialog.Builder(mContext);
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
                                                UtilsSettings.getInstance(mContext).jumpPermissionPage();
                                            }
                                        });

                            }
                            permissionDialog.setMessage("需要 " + permission.name + " 权限。请前往设置中心进行权限授权。");
                            permissionDialog.show();
                        }
                    }
                });
    }

    /**
     * Runs for each granted permission; empty by default.
     */
    public void doWhat() {

    }

    /**
     * Empty default handler for the Event type posted on the main thread; subclasses override it
     * to react.
     */
    public void onEventMainThread(Event event) {

    }
}
