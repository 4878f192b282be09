package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;

import cn.callazo.jucat.app.provider.EventBusConfig;
import cn.callazo.jucat.app.provider.HttpClientConfig;
import cn.callazo.jucat.app.provider.RetrofitConfig;
import cn.callazo.jucat.app.provider.ServerInterceptor;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Singleton;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The configs behind ProviderModule: requests sent to the configured server, and the server's
 * base URL.
 */
@Module
public class ProviderConfigModule {

    @Provides
    @Singleton
    EventBusConfig provideEventBusConfig() {
        return new EventBusConfig();
    }

    @Provides
    @Singleton
    HttpClientConfig provideHttpClientConfig(CookieJar cookieJar, Interceptor interceptor) {
        return new HttpClientConfig(cookieJar, interceptor);
    }

    @Provides
    @Singleton
    RetrofitConfig provideRestConfig() {
        return new RetrofitConfig();
    }

    @Provides
    @Singleton
    CookieJar providerCoolkieJar(Application application) {
        // The server reads the user from the uid and token parameters; only the logout request
        // names none, and the server knows it by the session cookie set at login.
        Map<String, Cookie> cookies = new ConcurrentHashMap<>();
        return new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> list) {
                for (Cookie cookie : list) {
                    cookies.put(cookie.name(), cookie);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> out = new ArrayList<>();
                for (Cookie cookie : cookies.values()) {
                    if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                        out.add(cookie);
                    }
                }
                return out;
            }
        };
    }

    @Provides
    @Singleton
    Interceptor providerInterceptor(Context context) {
        return new ServerInterceptor();
    }
}
