// Stand-in for OkGo's callback.Callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives a request's outcome: convertResponse runs on the network thread and turns the HTTP answer
 * into T; onSuccess or onError then run on the main thread.
 */
public interface Callback<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);
}
