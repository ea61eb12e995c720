/*
 * Shows coloured Snackbar messages over an activity's content view. The static current and owner
 * fields are shared by all instances, so showing from any activity first dismisses the bar already
 * on screen. owner lets dismiss close only a bar that its own activity showed. The dismiss
 * callback clears both fields when a bar closes by itself.
 */
package com.welmeria.soulmate.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * 页面提示条：error red, warning orange, success green. One bar shows at a time; a new message
 * replaces it.
 */
public class UtilsSnack {
    private static Snackbar current;
    private static Activity owner;
    private final Activity activity;

    private UtilsSnack(Activity activity) {
        this.activity = activity;
    }

    public static UtilsSnack getInstance(Activity activity) {
        return new UtilsSnack(activity);
    }

    public void showError(String msg) {
        show(msg, Color.parseColor("#E5534B"));
    }

    public void showWaring(String msg) {
        show(msg, Color.parseColor("#F0883E"));
    }

    public void showSuccess(String msg) {
        show(msg, Color.parseColor("#2DA44E"));
    }

    /**
     * Hides the bar if it belongs to this activity.
     */
    public void dismiss() {
        if (current != null && owner == activity) {
            current.dismiss();
            current = null;
            owner = null;
        }
    }

    private void show(String msg, int color) {
        // A missing or finishing activity gets no bar, since its views are going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (current != null) {
            current.dismiss();
        }
        // A null message shows as empty text.
        current = Snackbar.make(root, msg == null ? "" : msg, Snackbar.LENGTH_SHORT);
        current.addCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar bar, int event) {
                // Compares identity because the dismissed bar's callback runs after a newer bar
                // has already replaced current; without the check it would clear the newer one.
                if (current == bar) {
                    current = null;
                    owner = null;
                }
            }
        });
        current.setBackgroundTint(color);
        current.setTextColor(Color.WHITE);
        // Set before show so that dismiss from this activity can find the bar at once.
        owner = activity;
        current.show();
    }
}
