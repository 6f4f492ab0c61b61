// Stand-in for OkGo's request.PostRequest.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST built up with headers and parameters and handed to OkHttp by execute. The body is
 * multipart/form-data when a file is added or isMultipart(true) was asked for, a url-encoded form
 * otherwise. The callback converts the answer on OkHttp's thread; onSuccess (HTTP 2xx and a
 * converted body) or onError (anything else) then runs on the main thread.
 */
public class PostRequest<T> {

    /**
     * One fixed client with OkHttp's defaults, unlike OkGo, which sends through the client
     * configured on OkGo.getInstance(), so timeouts, interceptors or cookies set there never apply
     * to these requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, File> files = new LinkedHashMap<>();
    private boolean multipart;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> headers(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public PostRequest<T> params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value) {
        params.put(key, String.valueOf(value));
        return this;
    }

    public PostRequest<T> params(String key, File file) {
        files.put(key, file);
        return this;
    }

    public PostRequest<T> isMultipart(boolean isMultipart) {
        this.multipart = isMultipart;
        return this;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder()
                .url(url)
                .headers(headers.build())
                .tag(tag)
                .post(body())
                .build();
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The failure reaches onError with only a null body; OkGo's own Response
                        // also carries the exception that caused the failure, which this stub
                        // never records.
                        callback.onError(new Response<T>(null));
                    }
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body = null;
                boolean converted = false;
                try {
                    if (response.isSuccessful()) {
                        body = callback.convertResponse(response);
                        converted = true;
                    }
                } catch (Throwable e) {
                    // Left as not converted: onError follows.
                } finally {
                    response.close();
                }
                final Response<T> result = new Response<>(body);
                final boolean success = converted;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            callback.onSuccess(result);
                        } else {
                            callback.onError(result);
                        }
                    }
                });
            }
        });
    }

    private RequestBody body() {
        if (!multipart && files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            parts.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            String type = URLConnection.guessContentTypeFromName(file.getValue().getName());
            parts.addFormDataPart(file.getKey(), file.getValue().getName(), RequestBody.create(
                    MediaType.parse(type != null ? type : "application/octet-stream"), file.getValue()));
        }
        return parts.build();
    }
}
