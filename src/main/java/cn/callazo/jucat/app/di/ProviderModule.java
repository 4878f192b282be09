/*
 * Turns configs from the graph into the network and event objects the app shares. Each config
 * supplies either a builder or a ready instance, and Singleton scoping keeps one of each per
 * component.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.EventBusConfig;
import cn.callazo.jucat.app.provider.HttpClientConfig;
import cn.callazo.jucat.app.provider.RetrofitConfig;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

/**
 * Builds the shared OkHttpClient, Retrofit and EventBus from their configs.
 */
@Module
public class ProviderModule {

    @Provides
    @Singleton
    OkHttpClient provideHttpClient(HttpClientConfig config) {
        // Whatever timeouts, interceptors or cookie jar the config put on its builder end up in
        // this one client.
        return config.builder().build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(RetrofitConfig config, OkHttpClient okHttpClient) {
        // Because Retrofit takes the OkHttpClient binding, the graph builds the client first, and
        // every Retrofit call goes through that same shared client.
        return config.builder().client(okHttpClient).build();
    }

    @Provides
    @Singleton
    EventBus providerEventBus(EventBusConfig config) {
        // Hands back the EventBus the config already holds instead of building one here.
        return config.getEventBus();
    }
}
