package com.bridazo.yanyuan.data.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances that HttpData creates its service proxies from: one shared OkHttp
 * client, Gson for the answers and RxJava 1 Observables for the calls.
 */
public abstract class RetrofitUtils {

    /**
     * A system property that, when set, takes the place of the base URL given to getRetrofit
     * (for example http://127.0.0.1:8080/ for the local API server stand-in).
     */
    public static final String API_PROPERTY = "yanyuan.api";

    /**
     * The value is in seconds and applies separately to connect, read and write. A slow call can
     * therefore take 15 s to connect and then 15 s per read.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private static OkHttpClient okHttpClient;

    /**
     * This is synchronized so that concurrent first calls build only one client, and every
     * Retrofit shares its connection pool.
     */
    private static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * Retrofit for baseUrl, or for the yanyuan.api setting when that is set.
     */
    public static Retrofit getRetrofit(String baseUrl) {
        // The property is read on every call, so setting it affects only the Retrofit instances
        // built afterwards. Retrofit rejects a base URL that does not end in "/".
        String api = System.getProperty(API_PROPERTY);
        if (api != null && !api.isEmpty()) {
            baseUrl = api;
        }
        // A new Retrofit is built per call, but all of them share the one client.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
