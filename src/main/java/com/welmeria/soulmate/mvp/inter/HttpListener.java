/*
 * Receives either a result of type T or the Throwable of a failure.
 */
package com.welmeria.soulmate.mvp.inter;

public interface HttpListener<T> {
    void onSuccess(T t);
    void onError(Throwable throwable);
}
