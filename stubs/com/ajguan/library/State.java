// Stand-in for ajguan SwipeRefreshLayout (not served): the stage a pull-to-refresh is at.
package com.ajguan.library;

public enum State {
    RESET, PULL, LOADING, COMPLETE
}
