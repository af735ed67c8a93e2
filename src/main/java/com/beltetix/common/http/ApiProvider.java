/*
 * Wraps one Retrofit for a fixed base URL and lazily creates a single ApiService proxy from it.
 * When no client is passed, it builds its own client with a token interceptor, the logging
 * interceptor shared from Api and a 15-second connect timeout.
 */
package com.beltetix.common.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiProvider {

    private final Retrofit mRetrofit;
    private ApiService mApiService;

    private static final long TIMEOUT = 15;

    public ApiProvider(String baseUrl) {
        this(baseUrl, null);
    }

    /**
     * A null client is replaced by a freshly built default one, so the one-argument constructor
     * never shares Api's client.
     */
    public ApiProvider(String baseUrl, OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            okHttpClient = createDefaultClient();
        }

        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

    }

    private OkHttpClient createDefaultClient() {

        return new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(Api.sloggingInterceptor)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Creates the proxy on first use and returns the same one afterwards. The null check is
     * repeated under a lock on the class, which every provider shares.
     */
    public ApiService getApi() {
        if (mApiService == null) {
            synchronized (ApiProvider.class) {
                if (mApiService == null) {
                    mApiService = mRetrofit.create(ApiService.class);
                }
            }
        }
        return mApiService;
    }
}
