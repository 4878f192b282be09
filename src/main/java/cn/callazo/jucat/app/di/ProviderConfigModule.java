package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;

import cn.callazo.jucat.app.provider.EventBusConfig;
import cn.callazo.jucat.app.provider.HttpClientConfig;
import cn.callazo.jucat.app.provider.RetrofitConfig;
import cn.callazo.jucat.app.provider.ServerInterceptor;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.CookieJar;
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
        // The server reads the user from the uid and token parameters, not from cookies.
        return CookieJar.NO_COOKIES;
    }

    @Provides
    @Singleton
    Interceptor providerInterceptor(Context context) {
        return new ServerInterceptor();
    }
}
