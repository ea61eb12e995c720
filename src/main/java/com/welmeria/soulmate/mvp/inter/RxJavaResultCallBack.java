/*
 * Lets RxJava subscribers implement just two methods: each emitted item goes to onSuccess and an
 * error goes to onFiled, while subscription and completion are ignored.
 */
package com.welmeria.soulmate.mvp.inter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxJavaResultCallBack<T> implements Observer<T> {

    public RxJavaResultCallBack() {

    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFiled(e);
    }

    @Override
    public void onComplete() {
    }

    public abstract void onSuccess(T t);

    public abstract void onFiled(Throwable t);
}
