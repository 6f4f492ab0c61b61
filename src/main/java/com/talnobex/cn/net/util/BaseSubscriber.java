package com.talnobex.cn.net.util;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the answer goes to onNext, any failure (network, HTTP status, unreadable
 * body) to onError as a ResponeThrowable.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    public BaseSubscriber(Context context) {
    }

    public abstract void onError(ExceptionHandle.ResponeThrowable e);

    @Override
    public void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
}
