/*
 * Exposes ProviderModule's HTTP client method as a Provider: each get call resolves the HTTP
 * client config from its provider and lets the module build an OkHttpClient from it.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.HttpClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ProviderModule_ProvideHttpClientFactory
    implements Factory<OkHttpClient> {
  private final ProviderModule module;

  private final Provider<HttpClientConfig> configProvider;

  public ProviderModule_ProvideHttpClientFactory(
      ProviderModule module, Provider<HttpClientConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolving the config here pulls in the cookie jar and interceptor as well if they are not
    // yet cached; a null client is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpClient(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      ProviderModule module, Provider<HttpClientConfig> configProvider) {
    return new ProviderModule_ProvideHttpClientFactory(module, configProvider);
  }
}
