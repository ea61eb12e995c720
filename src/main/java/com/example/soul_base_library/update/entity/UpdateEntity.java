/*
 * Mutable carrier of one version check result, filled by DefaultUpdateParser and read by
 * UpdateManager.update. versionCode starts at 0, which passes the negative check, so only an
 * explicitly set negative value is rejected. hasUpdate starts false, so an entity left unset, if
 * it has a download URL, is reported as already up to date. versionName feeds both the dialog
 * title and the APK file name.
 */
package com.example.soul_base_library.update.entity;

/**
 * 版本更新信息：versionCode 为 -1 表示版本信息不可用
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private boolean showNotification;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
