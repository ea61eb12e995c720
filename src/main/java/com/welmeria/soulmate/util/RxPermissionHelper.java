/*
 * Handles five runtime permissions with a two-step dialog flow: camera, storage read, microphone,
 * phone call and phone state. For each one, the constructor builds an explanation ConfirmDialog2
 * whose confirm starts the matching request* method. It also builds a ConfirmDialog whose confirm
 * opens the permission settings page through PerSettingUtils. Callers first use checkPermission or
 * a check* method, which returns true when already granted or shows the explanation dialog and
 * returns false. The request* method then reports a grant through callBack, or shows the settings
 * dialog after a permanent denial.
 */
package com.welmeria.soulmate.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.example.soul_base_library.inter.OnData2Click;
import com.example.soul_base_library.inter.OnViewClick;
import com.welmeria.soulmate.activity.CommentActivity;
import com.welmeria.soulmate.util.permission.Permission;
import com.welmeria.soulmate.util.permission.RxPermissions;
import com.welmeria.soulmate.view.dialog.ConfirmDialog;
import com.welmeria.soulmate.view.dialog.ConfirmDialog2;

import io.reactivex.functions.Consumer;

public class RxPermissionHelper {
    /**
     * It is invoked only with true, after a grant, and every call is null-checked, so it may be
     * null.
     */
    OnData2Click<Integer, Boolean> callBack;
    /**
     * These codes are passed as the first argument to callBack to say which permission was
     * granted.
     */
    public final static int CAMERA_CODE = 1;
    public final static int STORE_CODE = 2;
    public final static int MICRO_CODE = 3;
    public final static int PHONE_CODE = 4;

    /**
     * Serves as the context for every dialog, the host for RxPermissions and the argument to
     * PerSettingUtils.
     */
    private Activity activity;

    /**
     * In each pair below, the ConfirmDialog2 explains the request, and the ConfirmDialog redirects
     * to settings after a permanent denial.
     */
    ConfirmDialog2 perAudioDialog;
    ConfirmDialog perAudioTwoDialog;

    ConfirmDialog2 perCameraDialog;
    ConfirmDialog perCameraTwoDialog;

    ConfirmDialog2 perStateDialog;
    ConfirmDialog perStateTwoDialog;

    ConfirmDialog2 perStoreDialog;
    ConfirmDialog perStoreTwoDialog;

    ConfirmDialog2 perPhoneDialog;
    ConfirmDialog perPhoneTwoDialog;

    @SuppressLint("CheckResult")
    public RxPermissionHelper(final Activity activity, OnData2Click<Integer, Boolean> callBack) {
        this.activity = activity;
        this.callBack = callBack;

        // Only a CommentActivity host gets automatic dialog cleanup. Other activities get no
        // lifecycle observer.
        if (activity instanceof CommentActivity) {
            ((CommentActivity) activity).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                    // Dismisses any open camera, storage, audio and phone dialog before the window
                    // goes away, then drops the references. Each null check keeps a second destroy
                    // event harmless.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        if (perCameraDialog != null) {
                            perCameraDialog.dismiss();
                            perCameraDialog = null;
                        }
                        if (perCameraTwoDialog != null) {
                            perCameraTwoDialog.dismiss();
                            perCameraTwoDialog = null;
                        }
                        if (perStoreDialog != null) {
                            perStoreDialog.dismiss();
                            perStoreDialog = null;
                        }
                        if (perStoreTwoDialog != null) {
                            perStoreTwoDialog.dismiss();
                            perStoreTwoDialog = null;
                        }
                        if (perAudioDialog != null) {
                            perAudioDialog.dismiss();
                            perAudioDialog = null;
                        }
                        if (perAudioTwoDialog != null) {
                            perAudioTwoDialog.dismiss();
                            perAudioTwoDialog = null;
                        }

                        if (perPhoneDialog != null) {
                            perPhoneDialog.dismiss();
                            perPhoneDialog = null;
                        }
                        if (perPhoneTwoDialog != null) {
                            perPhoneTwoDialog.dismiss();
                            perPhoneTwoDialog = null;
                        }
                    }
                }
            });
        }

        // The confirm handlers read the fields only when clicked, so building the settings dialogs
        // before the explanation dialogs is fine.
        perCameraTwoDialog = new ConfirmDialog(activity);
        perCameraTwoDialog.setTitle("拍照提示");
        perCameraTwoDialog.setMessage("当前应用缺少相机权限，无法正常拍照\n现在去开启权限");
        perCameraTwoDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                PerSettingUtils.getInstance(activity).jumpPermissionPage();
            }
        });

        perCameraDialog = new ConfirmDialog2(activity);
        perCameraDialog.setTitle("拍照提示");
        perCameraDialog.setMessage("使用该功能需要访问您的相机，拍摄照片，申请使用系统的相机权限");
        // The explanation dialog is not dismissed here. The grant or error branch of the request
        // dismisses it.
        perCameraDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                requestCameraPermission();
            }
        });

        perStoreTwoDialog = new ConfirmDialog(activity);
        perStoreTwoDialog.setTitle("存储提示");
        perStoreTwoDialog.setMessage("当前应用缺少读取权限，无法正常读取文件\n现在去开启权限");
        perStoreTwoDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                PerSettingUtils.getInstance(activity).jumpPermissionPage();
            }
        });

        perStoreDialog = new ConfirmDialog2(activity);
        perStoreDialog.setTitle("存储提示");
        perStoreDialog.setMessage("使用该功能需要访问您的文件，申请使用系统的外部存储权限！");
        perStoreDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                requestStorePermission();
            }
        });

        perAudioTwoDialog = new ConfirmDialog(activity);
        perAudioTwoDialog.setTitle("录音提示");
        perAudioTwoDialog.setMessage("当前应用缺少麦克风权限，无法正常拍照\n现在去开启权限");
        perAudioTwoDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                PerSettingUtils.getInstance(activity).jumpPermissionPage();
            }
        });

        perAudioDialog = new ConfirmDialog2(activity);
        perAudioDialog.setTitle("录音提示");
        perAudioDialog.setMessage("使用该功能需要访问您的麦克风，录制音频，申请使用系统的麦克风权限");
        perAudioDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                requestAudio();
            }
        });

        perPhoneTwoDialog = new ConfirmDialog(activity);
        perPhoneTwoDialog.setTitle("拨打电话提示");
        perPhoneTwoDialog.setMessage("当前应用缺少拨打电话权限，无法正常拨号\n现在去开启权限");
        perPhoneTwoDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                PerSettingUtils.getInstance(activity).jumpPermissionPage();
            }
        });

        perPhoneDialog = new ConfirmDialog2(activity);
        perPhoneDialog.setTitle("拨打电话提示");
        perPhoneDialog.setMessage("联系客服，需要拨号给我们的客服号码，申请使用使用系统拨号权限！");
        perPhoneDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                requestPhone();
            }
        });


        perStateTwoDialog = new ConfirmDialog(activity);
        perStateTwoDialog.setTitle("微信支付");
        perStateTwoDialog.setMessage("当前应用访问设备状态权限，无法正常唤起微信支付\n现在去开启权限");
        perStateTwoDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                PerSettingUtils.getInstance(activity).jumpPermissionPage();
            }
        });

        perStateDialog = new ConfirmDialog2(activity);
        perStateDialog.setTitle("微信支付");
        perStateDialog.setMessage("微信支付，需要防伪设备状态，申请使用使用访问设备状态权限！");
        perStateDialog.setOnConfirmClick(new OnViewClick() {
            @Override
            public void onClick() {
                requestState();
            }
        });
    }

    /**
     * Asks for CAMERA and routes the outcome: a grant dismisses the explanation dialog and reports
     * CAMERA_CODE. A permanent denial shows the settings dialog, and an error just dismisses the
     * explanation dialog.
     */
    public void requestCameraPermission() {
        // Below API 23, permissions are granted at install, so success is reported at once without
        // any dialog.
        if (Build.VERSION.SDK_INT >= 23) {
            new RxPermissions(activity).requestEach(Manifest.permission.CAMERA)
                    .compose(RxSchedulerUtils.<Permission>Obs_io_main())
                    .subscribe(new Consumer<Permission>() {
                        @Override
                        public void accept(Permission permission) {
                            // On a grant, the explanation dialog is closed before the caller is
                            // notified.
                            if (permission.granted) {
                                perCameraDialog.dismiss();
                                if (callBack != null) {
                                    callBack.itemClick(CAMERA_CODE, true);
                                }
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                return;
                            } else {
                                perCameraTwoDialog.show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            perCameraDialog.dismiss();
                        }
                    });
        } else {
            if (callBack != null) {
                callBack.itemClick(CAMERA_CODE, true);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void requestStorePermission() {
        new RxPermissions(activity)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            perStoreDialog.dismiss();
                            if (callBack != null) {
                                callBack.itemClick(STORE_CODE, true);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            return;
                        } else {
                            perStoreTwoDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        perStoreDialog.dismiss();
                    }
                });
    }

    /**
     * Uses the same grant, rationale and denial flow for RECORD_AUDIO, reporting MICRO_CODE and
     * using the audio dialog pair.
     */
    public void requestAudio() {
        new RxPermissions(activity).requestEach(Manifest.permission.RECORD_AUDIO).compose(RxSchedulerUtils.<Permission>Obs_io_main())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            perAudioDialog.dismiss();
                            if (callBack != null) {
                                callBack.itemClick(MICRO_CODE, true);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            return;
                        } else {
                            perAudioTwoDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        perAudioDialog.dismiss();
                    }
                });
    }

    /**
     * Uses the same flow for CALL_PHONE, reporting PHONE_CODE and using the phone dialog pair.
     */
    public void requestPhone() {
        new RxPermissions(activity).requestEach(Manifest.permission.CALL_PHONE).compose(RxSchedulerUtils.<Permission>Obs_io_main())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            perPhoneDialog.dismiss();
                            if (callBack != null) {
                                callBack.itemClick(PHONE_CODE, true);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            return;
                        } else {
                            perPhoneTwoDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        perPhoneDialog.dismiss();
                    }
                });
    }

    /**
     * Uses the same flow for READ_PHONE_STATE with the state dialog pair.
     */
    public void requestState() {
        new RxPermissions(activity).requestEach(Manifest.permission.READ_PHONE_STATE).compose(RxSchedulerUtils.<Permission>Obs_io_main())
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        if (permission.granted) {
                            perStateDialog.dismiss();
                            if (callBack != null) {
                                callBack.itemClick(MICRO_CODE, true);
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            return;
                        } else {
                            perStateTwoDialog.show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        perStateDialog.dismiss();
                    }
                });
    }

    /**
     * Dispatches by permission name to the matching check* method. A null or empty name, or any
     * unlisted permission, returns false without showing a dialog.
     */
    public boolean checkPermission(String perName) {
        if (TextUtils.isEmpty(perName)) {
            return false;
        }
        if (perName.equals(Manifest.permission.READ_PHONE_STATE)) {
            return checkState();
        } else if (perName.equals(Manifest.permission.RECORD_AUDIO)) {
            return checkAudio();
        } else if (perName.equals(Manifest.permission.CAMERA)) {
            return checkCamera();
        } else if (perName.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || perName.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return checkStore();
        } else if (perName.equals(Manifest.permission.CALL_PHONE)) {
            return checkPhone();
        }
        return false;
    }

    /**
     * Returns true when READ_PHONE_STATE is held. Otherwise it shows the explanation dialog and
     * returns false, and the caller learns of a later grant through callBack.
     */
    public boolean checkState() {
        if (havePermission(activity, Manifest.permission.READ_PHONE_STATE)) {
            perStateDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when RECORD_AUDIO is held, otherwise shows the audio explanation dialog and
     * returns false.
     */
    public boolean checkAudio() {
        if (havePermission(activity, Manifest.permission.RECORD_AUDIO)) {
            perAudioDialog.show();
            return false;
        }
        return true;
    }

    /**
     * For example, on API 30 with CAMERA granted, havePermission returns false, so this returns
     * true and shows nothing.
     */
    public boolean checkCamera() {
        if (havePermission(activity, Manifest.permission.CAMERA)) {
            perCameraDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when READ_EXTERNAL_STORAGE is held, otherwise shows the storage explanation
     * dialog and returns false.
     */
    public boolean checkStore() {
        if (havePermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            perStoreDialog.show();
            return false;
        }
        return true;
    }

    /**
     * Returns true when CALL_PHONE is held, otherwise shows the phone explanation dialog and
     * returns false.
     */
    public boolean checkPhone() {
        if (havePermission(activity, Manifest.permission.CALL_PHONE)) {
            perPhoneDialog.show();
            return false;
        }
        return true;
    }

    /**
     * 返回 true 表示需要申请该权限（未授予，或系统版本低于 API 23）
     */
    public boolean havePermission(Context context, String permissionName) {
        // Because this reports "needs requesting" below API 23, every check* method there shows
        // its explanation dialog and returns false.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            // For example, a granted permission yields PERMISSION_GRANTED, so this returns false.
            // A denied one yields PERMISSION_DENIED, so it returns true.
            int permissionGranted = ContextCompat.checkSelfPermission(context, permissionName);
            return permissionGranted != PackageManager.PERMISSION_GRANTED;
        }
    }

}
