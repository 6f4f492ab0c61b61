// Stand-in for OkGo's OkGo.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

/**
 * Entry to the HTTP requests: a POST to the given absolute URL.
 */
public final class OkGo {

    private OkGo() {
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
