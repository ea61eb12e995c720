package com.welmeria.soulmate.inter;

/** 监听弹窗回调
 * 处理dialog相应事件
 * 1.点击事件事件
 * 2.传递参数
 * **/
public interface DialogInterface2<T,W> {
    /**
     * Same as DialogInterface, but passes two values of independent types.
     */
    void clickSend(int position,T t,W w);
}
