/*
 * Holds a cookie jar and an interceptor and hands out a new OkHttpClient.Builder preset with both
 * and with 15-second connect and 30-second read timeouts, so callers can add more settings before
 * build().
 */
package cn.callazo.jucat.app.provider;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Settings of the app's OkHttpClient.
 */
public class HttpClientConfig {

    private final CookieJar cookieJar;
    private final Interceptor interceptor;

    public HttpClientConfig(CookieJar cookieJar, Interceptor interceptor) {
        this.cookieJar = cookieJar;
        this.interceptor = interceptor;
    }

    public OkHttpClient.Builder builder() {
        // Each call makes a new builder, so settings one caller adds do not reach another.
        // addInterceptor registers an application interceptor, which OkHttp runs once per call
        // rather than once per redirect or retry.
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(interceptor);
    }
}
