/*
 * Exposes ProviderModule's Retrofit method as a Provider that, on each get, resolves a REST config
 * and an OkHttpClient from injected providers and passes both to the module. The component wraps
 * it so a single Retrofit is shared.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.RetrofitConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ProviderModule_ProvideRetrofitFactory
    implements Factory<Retrofit> {
  private final ProviderModule module;

  private final Provider<RetrofitConfig> configProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only providers are stored, so creating this factory triggers neither the config nor the HTTP
   * client.
   */
  public ProviderModule_ProvideRetrofitFactory(
      ProviderModule module,
      Provider<RetrofitConfig> configProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The config is resolved before the client by left-to-right evaluation; asking for the client
    // may build the whole HTTP chain of config, cookie jar and interceptor. A null Retrofit throws
    // a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofit(configProvider.get(), okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ProviderModule module,
      Provider<RetrofitConfig> configProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProviderModule_ProvideRetrofitFactory(module, configProvider, okHttpClientProvider);
  }
}
