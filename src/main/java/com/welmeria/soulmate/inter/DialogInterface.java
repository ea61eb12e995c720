package com.welmeria.soulmate.inter;

/** 监听弹窗回调
 * 处理dialog相应事件
 * 1.点击事件事件
 * 2.传递参数
 * **/
public interface DialogInterface<T> {
    /**
     * One click callback carries the position and a single value.
     */
    void clickSend(int position, T t);
}
