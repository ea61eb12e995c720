/*
 * Like ILoadView, but the failure hook takes only a message and no type code.
 */
package com.welmeria.soulmate.mvp.inter;

import com.welmeria.soulmate.base.IBaseView;

/**
 * Http 请求各阶段的显示接口
 */
public interface IView<T> extends IBaseView {

    void requestLoading();

    void resultSuccess(int type, T t);

    void resultFailure(String msg);
}
