package com.welmeria.soulmate.view.statueview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 基础页面使用的多状态布局：先设置各状态的布局，build() 后显示内容，
 * 再由 showEmptyView / showErrorView / showNoNetView / showGoShop / showContent 切换。
 * A layout set after build() (e.g. a screen's own empty view) is used from its next showing.
 */
public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleMultiStateView setEmptyResource(int layoutId) {
        setStateLayout(STATE_EMPTY, layoutId);
        return this;
    }

    public SimpleMultiStateView setRetryResource(int layoutId) {
        setStateLayout(STATE_ERROR, layoutId);
        return this;
    }

    public SimpleMultiStateView setLoadingResource(int layoutId) {
        setStateLayout(STATE_LOADING, layoutId);
        return this;
    }

    public SimpleMultiStateView setNoNetResource(int layoutId) {
        setStateLayout(STATE_NONET, layoutId);
        return this;
    }

    public SimpleMultiStateView setGoShopResource(int layoutId) {
        setStateLayout(STATE_GOSHOP, layoutId);
        return this;
    }

    /**
     * Ends the setup and shows the content.
     */
    public SimpleMultiStateView build() {
        showContent();
        return this;
    }

    public void showContent() {
        showState(STATE_CONTENT);
    }

    public void showEmptyView() {
        showState(STATE_EMPTY);
    }

    /**
     * 显示加载失败页面，点击后重新加载
     *
     * @return whether a failure view is showing (false when no retry layout was set)
     */
    public boolean showErrorView() {
        return showState(STATE_ERROR);
    }

    public void showNoNetView() {
        showState(STATE_NONET);
    }

    public void showGoShop() {
        showState(STATE_GOSHOP);
    }
}
