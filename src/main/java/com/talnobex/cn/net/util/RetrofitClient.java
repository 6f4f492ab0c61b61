/*
 * Wraps a single Retrofit service behind a lazily created shared instance. Each of get, post and
 * post2 picks the ApiService method that encodes the map the way it needs and passes the resulting
 * Observable to subscribe. subscribe runs the call on the io scheduler and delivers results to the
 * subscriber on the main thread. The interceptor reads the token on every request rather than once
 * when the client is built, so a token stored after login applies to the next call without
 * rebuilding anything.
 */
package com.talnobex.cn.net.util;

import android.content.Context;

import com.talnobex.cn.base.BaseApplication;
import com.talnobex.cn.net.UrlAddress;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The one HTTP client of the presenters. Every request carries the stored token in the
 * Authorization header; answers arrive on the main thread.
 */
public class RetrofitClient {

    /**
     * Created by the first getInstance call and reused after that; the synchronized accessor is
     * the only place that assigns it.
     */
    private static RetrofitClient instance;
    private final ApiService apiService;

    private RetrofitClient() {
        // This lambda runs once per request, so the Authorization header always carries whatever
        // token is stored at that moment.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("Authorization", BaseApplication.mSharedPrefConfigUtil.getString("TOKEN", ""))
                        .build()))
                .build();
        // Each @Url path is resolved against UrlAddress.BASE. Gson turns every answer into a
        // BaseResponse, and the RxJava2 adapter lets ApiService methods return Observables.
        apiService = new Retrofit.Builder()
                .baseUrl(UrlAddress.BASE)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so that two threads racing on the first call cannot each build their own
     * client.
     */
    public static synchronized RetrofitClient getInstance(Context context) {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }

    public RetrofitClient createBaseApi() {
        return this;
    }

    /** GET with the map as the query string. */
    public void get(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.get(url, params), subscriber);
    }

    /** POST with the map as a form. */
    public void post(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.post(url, params), subscriber);
    }

    /** POST with the map as a JSON body, so numbers stay numbers. */
    public void post2(String url, Map params, BaseSubscriber<BaseResponse> subscriber) {
        subscribe(apiService.post2(url, params), subscriber);
    }

    /**
     * subscribeOn moves the network call off the main thread; observeOn runs the subscriber's
     * callbacks on the main thread, so they may update views.
     */
    private void subscribe(Observable<BaseResponse> observable, BaseSubscriber<BaseResponse> subscriber) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    interface ApiService {

        @GET
        Observable<BaseResponse> get(@Url String url, @QueryMap Map<String, Object> params);

        @FormUrlEncoded
        @POST
        Observable<BaseResponse> post(@Url String url, @FieldMap Map<String, Object> params);

        @POST
        Observable<BaseResponse> post2(@Url String url, @Body Map<String, Object> params);
    }
}
