// Stand-in for OkGo's model.Response.
package com.lzy.okgo.model;

/**
 * What a callback is handed: the converted body (null after a failure).
 */
public class Response<T> {

    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
