// Stand-in for ajguan SwipeRefreshLayout (not served): the calls a pull-to-refresh header receives as the pull goes on.
package com.ajguan.library;

public interface IRefreshHeader {
    void reset();

    void pull();

    void refreshing();

    void complete();

    void onPositionChange(float currentPosition, float startPosition, float pullDistance, boolean isMakeTarget, State state);
}
