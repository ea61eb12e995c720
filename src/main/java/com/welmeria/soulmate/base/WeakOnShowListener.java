/*
 * Show listener that forwards each show event to a listener held only through a WeakReference. It
 * does not keep that listener alive.
 */
package com.welmeria.soulmate.base;

import android.content.DialogInterface;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

public class WeakOnShowListener implements DialogInterface.OnShowListener {
    private WeakReference<DialogInterface.OnShowListener> mRef;

    public WeakOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        mRef = new WeakReference<>(listener);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // This may be null if the listener was collected or was null when wrapped. The show event
        // is then ignored without error.
        DialogInterface.OnShowListener listener = mRef.get();
        if (listener != null) {
            listener.onShow(dialog);
        }
    }

    public static WeakOnShowListener proxy(DialogInterface.OnShowListener listener) {
        return new WeakOnShowListener(listener);
    }
}
