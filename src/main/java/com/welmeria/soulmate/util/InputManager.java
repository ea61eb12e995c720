/*
 * Wraps the input method service to show the soft keyboard; each getInstances call builds a fresh
 * wrapper around the given context.
 */
package com.welmeria.soulmate.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class InputManager {
    private final Context context;

    private InputManager(Context context) {
        this.context = context;
    }

    public static InputManager getInstances(Context context) {
        return new InputManager(context);
    }

    /**
     * Shows the keyboard for the focused view (the one that just asked for focus).
     */
    public void showSoftInput() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only an Activity context can supply a focused view.
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // With no Activity or no focused view there is no target, so the keyboard is toggled
            // forcibly instead.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
