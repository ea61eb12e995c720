/*
 * Immutable error value built by XUpdate.onUpdateError; toString appends the code in parentheses,
 * giving for example "下载失败：timeout(4000)".
 */
package com.example.soul_base_library.update.entity;

/**
 * 版本更新的错误：code 为错误码，message 为说明
 */
public class UpdateError {
    /**
     * 版本信息有误（版本号或下载地址不可用）
     */
    public static final int CHECK_PARSE = 2006;
    /**
     * 已是最新版本
     */
    public static final int CHECK_NO_NEW_VERSION = 2004;
    /**
     * Reported by UpdateManager when the HTTP service calls onError.
     */
    public static final int DOWNLOAD_FAILED = 4000;
    /**
     * Reported when handing the downloaded APK to the installer throws.
     */
    public static final int INSTALL_FAILED = 5000;

    private final int code;
    private final String message;

    public UpdateError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return message + "(" + code + ")";
    }
}
