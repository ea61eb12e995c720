/*
 * Maps any Throwable onto an ApiException that carries one of the numeric codes below and the
 * original message, so callers can branch on a few categories instead of on exception types. The
 * checks run in order and the first match wins; anything not recognised falls through to UNKNOWN.
 */
package com.welmeria.soulmate.http.Exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public class CustomException {
    /**
     * 解析数据失败
     */
    public static final int PARSE_ERROR = 1001;
    /**
     * 网络问题
     */
    public static final int NETWORK_ERROR = 1002;
    /**
     * 协议出错
     */
    public static final int HTTP_ERROR = 1003;
    /**
     * 未知错误
     */
    public static final int UNKNOWN = 1000;

    // 把一些可能出现的异常（运行异常、解析异常、连接异常、网络异常），翻译给用户更容易理解的一个提示
    public static ApiException handleException(Throwable e) {
        ApiException ex;
        // These are instanceof checks, so subclasses match as well; for example, a
        // SocketTimeoutException yields code 1002 with its own message, which may be null.
        if (e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            //解析错误
            ex = new ApiException(PARSE_ERROR ,e.getMessage());
            return ex;
        } else if (e instanceof ConnectException) {
            //连接错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            //网络错误
            ex = new ApiException(NETWORK_ERROR, e.getMessage());
            return ex;
        } else {
            //未知错误
            ex = new ApiException(UNKNOWN, e.getMessage());
            return ex;
        }
    }
}
