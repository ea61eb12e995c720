/*
 * Asks for Android runtime permissions through RxPermissions and reports the outcome to a
 * RequestPermission callback. requestPermission first drops the permissions that are already
 * granted. If none remain, it reports success at once; otherwise it requests the rest and sorts
 * the results into two groups. The first is denied permissions for which a rationale may still be
 * shown, and the second is permissions denied with "never ask again". The shortcut methods pass
 * fixed permission sets. Those taking a FragmentActivity build their own RxPermissions and an
 * RxErrorHandler that logs errors through LogUtil.
 */
package com.welmeria.soulmate.util;

import android.Manifest;
import android.support.v4.app.FragmentActivity;

import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class PermissionUtil {

    public static final String TAG = "Permission";

    /**
     * Throwing here blocks instantiation even through reflection; the class only offers static
     * methods.
     */
    private PermissionUtil() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    public static void requestPermission(final RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler, String... permissions) {
        // A null or empty permission list returns without calling any callback, so the caller gets
        // no result at all.
        if (permissions == null || permissions.length == 0) return;
        List<String> permissionsList = new ArrayList<>();
        for (String permission : permissions) {
            // Only ungranted permissions are requested. If everything is already granted, the
            // success callback runs synchronously, before this method returns.
            if (!rxPermissions.isGranted(permission)) {
                permissionsList.add(permission);
            }
        }

        if (permissionsList.isEmpty()) {//如果所有需要的权限都授予了, 就执行成功内容
            requestPermission.onRequestPermissionSuccess();
        } else {//只要有一个权限没有被授予, 就去申请
            rxPermissions
                    .requestEach(permissionsList.toArray(new String[permissionsList.size()]))
                    .buffer(permissions.length)
                    .subscribe(new ErrorHandleSubscriber<List<Permission>>(rxErrorHandler) {
                        @Override
                        public void onNext(@NonNull List<Permission> permissions) {
                            List<String> deniedPermissions = new ArrayList<>();
                            List<String> neverAskAgainPermissions = new ArrayList<>();
                            for (Permission permission : permissions) {
                                if (!permission.granted) {
                                    // A permission can still be asked again when the rationale
                                    // flag is set. When it is not set and the permission is
                                    // denied, Android will no longer show the dialog, so it goes
                                    // to the never-ask-again list.
                                    if (permission.shouldShowRequestPermissionRationale) {
                                        deniedPermissions.add(permission.name);
                                    } else {
                                        neverAskAgainPermissions.add(permission.name);
                                    }
                                }
                            }

                            // Both failure callbacks may fire for the same batch. For example, if
                            // camera is denied with a rationale and storage is denied permanently,
                            // each list gets one entry and both callbacks run.
                            if (deniedPermissions.size() > 0) {
                                requestPermission.onRequestPermissionFailure(deniedPermissions);
                            }

                            if (neverAskAgainPermissions.size() > 0) {
                                requestPermission.onRequestPermissionFailureWithAskNeverAgain(neverAskAgainPermissions);
                            }

                            // Success is reported only when no permission in the batch was refused
                            // in either way.
                            if (deniedPermissions.size() == 0 && neverAskAgainPermissions.size() == 0) {
                                requestPermission.onRequestPermissionSuccess();
                            }
                        }
                    });
        }
    }

    /**
     * 启动摄像头
     */
    public static void launchCamera(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        // Asks for storage write and camera together, so success means both are granted.
        requestPermission(requestPermission, rxPermissions, rxErrorHandler, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * get Permission for external storage：android.permission.WRITE_EXTERNAL_STORAGE
     */
    public static void externalStorage(RequestPermission requestPermission, FragmentActivity activity) {
        // Builds a fresh RxPermissions and error handler from the activity. Errors are only
        // logged, so the callback gets no notice of them.
        requestPermission(requestPermission,
                new RxPermissions(activity),
                RxErrorHandler.builder()
                        .with(activity)
                        .responseErrorListener((context, t) -> LogUtil.d(t.toString()))
                        .build(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * get Permission for location：android.permission.ACCESS_FINE_LOCATION, android.permission.ACCESS_COARSE_LOCATION
     */
    public static void location(RequestPermission requestPermission, FragmentActivity activity) {
        requestPermission(requestPermission,
                new RxPermissions(activity),
                RxErrorHandler.builder()
                        .with(activity)
                        .responseErrorListener((context, t) -> LogUtil.d(t.toString()))
                        .build(),
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 发送短信
     */
    public static void sendSms(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        requestPermission(requestPermission, rxPermissions, rxErrorHandler, Manifest.permission.SEND_SMS);
    }

    /**
     * 用这个开启不需要用户操作的电话功能
     */
    public static void callPhone(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        requestPermission(requestPermission, rxPermissions, rxErrorHandler, Manifest.permission.CALL_PHONE);
    }

    /**
     * 读取手机状态：android.permission.READ_PHONE_STATE
     */
    public static void readPhonestate(RequestPermission requestPermission, RxPermissions rxPermissions, RxErrorHandler rxErrorHandler) {
        requestPermission(requestPermission, rxPermissions, rxErrorHandler, Manifest.permission.READ_PHONE_STATE);
    }


    //申请存储和读取手机状态权限
    public static void loadPermission(RequestPermission requestPermission, FragmentActivity activity) {
        // Asks for storage write and phone state in one request, with the same activity-built
        // helpers as externalStorage.
        requestPermission(requestPermission,
                new RxPermissions(activity),
                RxErrorHandler.builder()
                        .with(activity)
                        .responseErrorListener((context, t) -> LogUtil.d(t.toString()))
                        .build(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
    }


    /**
     * 请求权限结果
     */
    public interface RequestPermission {
        /**
         * 请求权限成功
         */
        void onRequestPermissionSuccess();

        /**
         * 请求权限失败
         */
        void onRequestPermissionFailure(List<String> permissions);

        /**
         * 请求权限失败, 并且不再提示
         */
        void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions);
    }
}
