/*
 * Dismiss listener that forwards each dismiss event to a listener held only through a
 * WeakReference. It does not keep that listener alive.
 */
package com.welmeria.soulmate.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakOnDismissListener implements DialogInterface.OnDismissListener {
    private WeakReference<DialogInterface.OnDismissListener> mRef;

    public WeakOnDismissListener(DialogInterface.OnDismissListener listener) {
        mRef = new WeakReference<>(listener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // This may be null if the listener was collected or was null when wrapped. The dismiss
        // event is then ignored without error.
        DialogInterface.OnDismissListener listener = mRef.get();
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }

    public static WeakOnDismissListener proxy(DialogInterface.OnDismissListener listener) {
        return new WeakOnDismissListener(listener);
    }
}
