/*
 * Adds headers to outgoing OkHttp calls. A request carrying a "url" header is redirected to a
 * different scheme, host and port, and gets no other headers. Every other request gets the stored
 * token as Authorization, an hourly MD5 token and an Accept type. Because intercept is
 * synchronized, calls through one instance proceed one at a time.
 */
package com.beltetix.common.http;

import com.beltetix.common.utils.MD5Util;
import com.beltetix.common.utils.SpUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @describe http请求拦截器 添加header
 */
public class TokenInterceptor implements Interceptor {

    /**
     * The lock is held across chain.proceed, so a slow call makes other calls through this
     * instance wait.
     */
    @Override
    public synchronized Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // "url" header redirects the request to another scheme/host/port (the "api.url" setting overrides it)
        String url = request.header("url");
        if (url != null) {
            // The marker header is stripped from the request that is sent on.
            builder.removeHeader("url");
            // The system property wins when set. The original path and query are kept, and only
            // scheme, host and port are replaced.
            HttpUrl httpUrl = HttpUrl.parse(System.getProperty("api.url", url));
            HttpUrl newUrl = request.url().newBuilder()
                    .scheme(httpUrl.scheme())
                    .host(httpUrl.host())
                    .port(httpUrl.port())
                    .build();
            return chain.proceed(builder.url(newUrl).build());
        }
        //获取token
        String token = SpUtil.getInstance().getStringValue("token", "");
        //添加token
        if (!token.equals("")) {
            // Skipped when no token is stored, because the default value is the empty string.
            builder.addHeader("Authorization", token);
        }
        // Holds whole hours since the epoch, not milliseconds: the last four digits, times three,
        // plus 8888. The value changes hourly and lies in 8888 to 38885; for example, hour 480123
        // gives 123*3+8888 = 9257.
        long timeMillis = (System.currentTimeMillis() / 1000 / 3600) % 10000 * 3 + 8888;
        builder.addHeader("Leihuo-Mode", "Time");
        builder.addHeader("Leihuo-Token", MD5Util.getMD5(Long.toString(timeMillis)));
        builder.addHeader("Accept", "application/prs.lhhc.v1+json");
        return chain.proceed(builder.url(request.url().newBuilder().build()).build());
    }
}
