// Stand-in for OkGo's callback.AbsCallback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * A Callback whose failures are ignored unless onError is overridden.
 */
public abstract class AbsCallback<T> implements Callback<T> {

    @Override
    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    @Override
    public abstract void onSuccess(Response<T> response);

    @Override
    public void onError(Response<T> response) {
    }
}
