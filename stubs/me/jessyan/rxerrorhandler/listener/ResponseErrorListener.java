// Stand-in for RxErrorHandler 2.x (not served): what the app does with an error from a stream.
package me.jessyan.rxerrorhandler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable t);
}
