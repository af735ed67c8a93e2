/*
 * Builds one shared OkHttpClient when the class loads and turns base URLs into Retrofit-backed
 * ApiService proxies that return RxJava 2 Flowables and parse JSON with Gson. getAPI builds a new
 * Retrofit on every call. with keeps one ApiProvider per base URL and returns the same one on
 * later calls. Both paths pass the shared client along.
 */
package com.beltetix.common.http;

import android.content.Context;
import android.util.Log;

import com.beltetix.common.utils.ALog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static final String TAG = "streamapp";
    /**
     * Seconds, and applied only as the connect timeout; read and write timeouts keep OkHttp's
     * defaults.
     */
    private static final long TIMEOUT = 15;
    private static OkHttpClient okHttpClient;

    public static HttpLoggingInterceptor sloggingInterceptor;


    /**
     * Each call builds a new Retrofit and proxy, unlike with, which reuses one per base URL.
     */
    public static ApiService getAPI(Context context, String baseUrl) {
        return createApi(ApiService.class, baseUrl);
    }

    private static <T> T createApi(Class<T> clz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clz);
    }

    private static Map<String, ApiProvider> sProviderMap = new ConcurrentHashMap<>();

    public static ApiProvider with(String baseUrl) {
        // The first read takes no lock. The lock is taken only on a miss, and the second lookup
        // inside it stops two threads racing on the same URL from each creating and storing a
        // provider.
        ApiProvider apiProvider = sProviderMap.get(baseUrl);
        if (apiProvider == null) {
            synchronized (Api.class) {
                apiProvider = sProviderMap.get(baseUrl);
                if (apiProvider == null) {
                    apiProvider = new ApiProvider(baseUrl, okHttpClient);
                    sProviderMap.put(baseUrl, apiProvider);
                }
            }
        }

        return apiProvider;
    }

    static {

        sloggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ALog.i("OkHttpClient", message);
            }
        });
        // The level is chosen once, when the class loads. BODY logs full requests and responses if
        // the OkHttpClient tag is loggable at DEBUG; otherwise NONE logs nothing.
        sloggingInterceptor.setLevel(Log.isLoggable("OkHttpClient", Log.DEBUG)
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);

        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(sloggingInterceptor)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }
}
