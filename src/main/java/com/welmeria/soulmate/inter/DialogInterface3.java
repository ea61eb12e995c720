package com.welmeria.soulmate.inter;

/**
 * 监听弹窗回调
 * 处理dialog相应事件
 * 1.点击事件事件
 * 2.传递参数
 **/
public interface DialogInterface3<T, W, M> {

    /**
     * Same as DialogInterface2, with a third value of its own type.
     */
    void clickSend(int position, T t, W w, M m);

}
