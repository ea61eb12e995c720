/*
 * Hooks for the stages of an HTTP request: loading, success with a type code, and failure with a
 * type code.
 */
package com.welmeria.soulmate.inter;

import com.welmeria.soulmate.base.IBaseView;

/**
 * Http 请求各阶段的显示接口
 */
public interface ILoadView<T> extends IBaseView {

    void requestLoading();

    void resultSuccess(int type, T t);

    void resultFailure(int type, String msg);
}
