/*
 * Runs one update prompt for a given UpdateEntity. update validates the entity and shows a confirm
 * dialog; the positive button starts download through the HTTP service held by XUpdate; the
 * download callbacks drive a progress dialog and then hand the APK to install. Failures at each
 * stage go to XUpdate.onUpdateError instead of being thrown. Instances come only from the nested
 * Builder, reached through XUpdate.newBuild.
 */
package com.example.soul_base_library.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Button;

import androidx.core.content.FileProvider;

import com.example.soul_base_library.update.entity.UpdateEntity;
import com.example.soul_base_library.update.entity.UpdateError;
import com.example.soul_base_library.update.proxy.IUpdateHttpService;

import java.io.File;

/**
 * 一次版本更新：提示新版本与更新说明，确认后下载（显示进度），下载完成交给系统安装
 */
public class UpdateManager {
    /**
     * Both dialogs attach to this Activity, and its cache directory receives the downloaded file.
     */
    private final Activity mActivity;
    private final boolean mSupportBackgroundUpdate;
    private final int mThemeColor;
    private final int mButtonTextColor;

    private UpdateManager(Builder builder) {
        mActivity = builder.activity;
        mSupportBackgroundUpdate = builder.supportBackgroundUpdate;
        mThemeColor = builder.themeColor;
        mButtonTextColor = builder.buttonTextColor;
    }

    /**
     * The checks run in order: a negative code or an empty URL is reported as CHECK_PARSE even
     * when hasUpdate is false. DefaultUpdateParser gives a name like "3.5.6-beta" the code -1, so
     * such an entity stops here.
     */
    public void update(UpdateEntity entity) {
        if (entity.getVersionCode() < 0 || TextUtils.isEmpty(entity.getDownloadUrl())) {
            XUpdate.get().onUpdateError(UpdateError.CHECK_PARSE, "版本信息有误");
            return;
        }
        if (!entity.isHasUpdate()) {
            XUpdate.get().onUpdateError(UpdateError.CHECK_NO_NEW_VERSION, "已是最新版本");
            return;
        }
        // show() comes before getButton because an AlertDialog creates its buttons only once
        // shown, and asking earlier gives null; the null negative listener just dismisses.
        AlertDialog dialog = new AlertDialog.Builder(mActivity)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setPositiveButton("升级", (d, which) -> download(entity))
                .setNegativeButton("取消", null)
                .show();
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        // Zero means not set, so a fully transparent color cannot be applied through these
        // options.
        if (mThemeColor != 0) {
            button.setBackgroundColor(mThemeColor);
        }
        if (mButtonTextColor != 0) {
            button.setTextColor(mButtonTextColor);
        }
    }

    private void download(UpdateEntity entity) {
        // setIUpdateHttpService must have been called on XUpdate before a user confirms.
        IUpdateHttpService httpService = XUpdate.get().getIUpdateHttpService();
        ProgressDialog progress = new ProgressDialog(mActivity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载" + entity.getVersionName());
        progress.setMax(100);
        // Back and outside taps cannot close the dialog, so without the background option it stays
        // until onSuccess or onError dismisses it.
        progress.setCancelable(false);
        if (mSupportBackgroundUpdate) {
            // 后台更新：关掉进度框，下载完成后照常安装
            progress.setButton(DialogInterface.BUTTON_NEUTRAL, "后台更新", (d, which) -> d.dismiss());
        }
        // For versionName "3.5.6" the target is <cache>/update/update_3.5.6.apk; nothing here
        // creates the directory, so the service receives only its path.
        File dir = new File(mActivity.getCacheDir(), "update");
        httpService.download(entity.getDownloadUrl(), dir.getPath(), "update_" + entity.getVersionName() + ".apk",
                new IUpdateHttpService.DownloadCallback() {
                    @Override
                    public void onStart() {
                        // The dialog appears only when the service reports start, not at the
                        // moment download is called.
                        progress.show();
                    }

                    @Override
                    public void onProgress(float fraction, long total) {
                        // Maps the 0..1 fraction onto the 0..100 range from setMax; 0.456 rounds
                        // to 46.
                        progress.setProgress(Math.round(fraction * 100));
                    }

                    @Override
                    public void onSuccess(File file) {
                        progress.dismiss();
                        try {
                            // Prefers the Application stored by XUpdate.init and falls back to the
                            // Activity when init never ran.
                            install(XUpdate.get().getContext() != null ? XUpdate.get().getContext() : mActivity, file);
                        } catch (Exception e) {
                            // Any exception from install, such as FileProvider rejecting a file
                            // outside its configured roots, becomes INSTALL_FAILED instead of
                            // escaping the callback.
                            XUpdate.get().onUpdateError(UpdateError.INSTALL_FAILED, "安装失败：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress.dismiss();
                        XUpdate.get().onUpdateError(UpdateError.DOWNLOAD_FAILED, "下载失败：" + throwable.getMessage());
                    }
                });
    }

    /**
     * 通过 FileProvider（authority 为 包名.provide.UpdateFileProvider）交给系统安装
     */
    public static void install(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".provide.UpdateFileProvider", file)
                : Uri.fromFile(file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a non-Activity context start the installer, and the read grant lets the
        // installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    public static class Builder {
        private final Activity activity;
        private boolean supportBackgroundUpdate;
        private int themeColor;
        private int buttonTextColor;

        /**
         * Package-private, so builders are created only from this package, through
         * XUpdate.newBuild; options default to false and 0.
         */
        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder supportBackgroundUpdate(boolean supportBackgroundUpdate) {
            this.supportBackgroundUpdate = supportBackgroundUpdate;
            return this;
        }

        /**
         * 主题色，用作升级按钮的底色
         */
        public Builder promptThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder promptButtonTextColor(int buttonTextColor) {
            this.buttonTextColor = buttonTextColor;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
