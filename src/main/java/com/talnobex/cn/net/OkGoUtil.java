package com.talnobex.cn.net;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * Holder of the OkGo callback used by the upload and order requests.
 */
public class OkGoUtil {

    /**
     * Turns the response body into T with Gson; T is read from the anonymous subclass's type
     * argument, as in {@code new JsonCallback<FileBean>() {...}}.
     */
    public abstract static class JsonCallback<T> extends AbsCallback<T> {

        @Override
        public T convertResponse(Response response) throws Throwable {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return new Gson().fromJson(response.body().string(), type);
        }
    }
}
