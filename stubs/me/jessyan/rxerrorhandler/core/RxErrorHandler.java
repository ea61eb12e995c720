// Stand-in for RxErrorHandler 2.x (not served): hands a stream's errors to the app's listener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.listener.ResponseErrorListener;

public class RxErrorHandler {
    private final Context context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Context context, ResponseErrorListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void handleError(Throwable t) {
        if (listener != null) listener.handleResponseError(context, t);
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            return new RxErrorHandler(context, listener);
        }
    }
}
