/*
 * Cancel listener that forwards each cancel event to a listener held only through a WeakReference.
 * It does not keep that listener alive.
 */
package com.welmeria.soulmate.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class WeakOnCancelListener implements DialogInterface.OnCancelListener {
    private WeakReference<DialogInterface.OnCancelListener> mRef;

    public WeakOnCancelListener(DialogInterface.OnCancelListener listener) {
        mRef = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // This may be null if the listener was collected or was null when wrapped. In that case
        // the cancel event is ignored.
        DialogInterface.OnCancelListener listener = mRef.get();
        if (listener != null) {
            listener.onCancel(dialog);
        }
    }

    public static WeakOnCancelListener proxy(DialogInterface.OnCancelListener listener) {
        return new WeakOnCancelListener(listener);
    }
}
