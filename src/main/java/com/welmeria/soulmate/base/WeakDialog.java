/*
 * Wraps each cancel, dismiss and show listener in a weak-reference proxy before passing it to the
 * base Dialog. The dialog then holds only the proxy, so a listener with no other strong reference
 * can be garbage collected, and its events are then dropped silently.
 */
package com.welmeria.soulmate.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WeakDialog extends Dialog {
    public WeakDialog(@NonNull Context context) {
        super(context);
    }

    public WeakDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }


    //===============================弱引用监听
    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // A null listener still produces a proxy. Its reference yields null, so cancel events do
        // nothing rather than clearing the slot.
        super.setOnCancelListener(WeakOnCancelListener.proxy(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(WeakOnDismissListener.proxy(listener));
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        super.setOnShowListener(WeakOnShowListener.proxy(listener));
    }
}
