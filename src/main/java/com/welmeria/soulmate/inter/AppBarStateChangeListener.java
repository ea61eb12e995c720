package com.welmeria.soulmate.inter;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Turns AppBarLayout offset callbacks into one abstract onStateChanged call that subclasses
 * implement.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports offsets of zero or below, so negating the offset gives a
        // non-negative scrolled distance, which is passed as the alpha argument.
        onStateChanged(appBarLayout,State.IDLE , -i);
    }

    /**
     * 折叠状态改变
     * @param appbar
     * @param state
     */
    public abstract void onStateChanged(AppBarLayout appbar, State state,
                                        float alpha);
}
