package com.welmeria.soulmate.inter;

/** 监听弹窗回调
 * 处理dialog相应事件
 * 1.点击事件事件
 * 2.传递参数
 * **/
public interface SoulDialogDismissListener<T> {
    /**
     * Called on dismiss with a value chosen by the dialog's owner.
     */
    void onDismiss(T t);
}
