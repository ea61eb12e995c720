/*
 * Contract between a screen and its state display: the loading, content, error, empty, no-network
 * and go-shop states, plus the retry and go-shop actions those pages trigger.
 */
package com.welmeria.soulmate.base;

/**
 * base层统一暴露接口
 * showLoading（）/showSuccess()加载成功回调/showEmpty()加载空数据回调/onRetry()重新加载回调/showFaild()加载失败回调/showNoNet()断网回调/showGoShop()前往
 */

public interface StateView {
    /**
     * 显示加载DialogBaseScreenAllActivity
     */
    void showLoading();
    /**
     * 显示主页面 隐藏所有
     */
    void showSuccess();
    /**
     * 显示错误页面 隐藏所有
     */
    boolean  showFaild();
    /**
     * 显示空页面 隐藏所有
     */
    void  showEmpty();
    /**
     * 加载失败重新点击
     */
    void onRetry();
    /**
     * 显示网络异常DialogBaseScreenAllActivity
     */
    void showNoNet();
    /**
     * 显示前往商店
     */
    void showGoShop();

    /**
     * Action for the go-shop page's button, as distinct from showGoShop, which only displays that
     * page.
     */
    void goShop();
}
