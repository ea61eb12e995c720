package com.welmeria.soulmate.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘弹出/收起监听：watches how much of the window the keyboard covers.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyBoardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyBoardClosed();
    }

    private final List<SoftKeyBoardStateListener> listeners = new ArrayList<>();
    private final View rootView;
    private int navigation;
    private Activity context;
    private boolean opened;

    public SoftKeyboardStateHelper(View rootView) {
        this.rootView = rootView;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    /**
     * The navigation bar's height, which is not counted as keyboard.
     */
    public void setNavigation(int navigation) {
        this.navigation = navigation;
    }

    /**
     * The page; once it is finishing the helper stops listening.
     */
    public void setContext(Activity context) {
        this.context = context;
    }

    public void addSoftKeyboardStateListener(SoftKeyBoardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        if (context != null && context.isFinishing()) {
            rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            return;
        }
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int covered = rootView.getRootView().getHeight() - visible.bottom - navigation;
        // More than a quarter of the screen hidden is the keyboard, not a system bar.
        boolean nowOpened = covered > rootView.getRootView().getHeight() / 4;
        if (nowOpened && !opened) {
            opened = true;
            for (SoftKeyBoardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(covered);
            }
        } else if (!nowOpened && opened) {
            opened = false;
            for (SoftKeyBoardStateListener listener : listeners) {
                listener.onSoftKeyBoardClosed();
            }
        }
    }
}
