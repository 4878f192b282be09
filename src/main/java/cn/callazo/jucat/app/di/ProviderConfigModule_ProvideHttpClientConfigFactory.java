/*
 * Turns ProviderConfigModule's HTTP client config method into a Provider whose two inputs, a
 * cookie jar and an interceptor, are resolved from injected providers at every get call. It keeps
 * no state beyond those providers and the module.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.HttpClientConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public final class ProviderConfigModule_ProvideHttpClientConfigFactory
    implements Factory<HttpClientConfig> {
  private final ProviderConfigModule module;

  private final Provider<CookieJar> cookieJarProvider;

  private final Provider<Interceptor> interceptorProvider;

  /**
   * Storing providers rather than values means the cookie jar and interceptor are not built until
   * the config is first requested.
   */
  public ProviderConfigModule_ProvideHttpClientConfigFactory(
      ProviderConfigModule module,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.cookieJarProvider = cookieJarProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public HttpClientConfig get() {
    // Arguments are evaluated left to right, so the cookie jar is resolved before the interceptor;
    // a null config from the module throws a NullPointerException with the given message.
    return Preconditions.checkNotNull(
        module.provideHttpClientConfig(cookieJarProvider.get(), interceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClientConfig> create(
      ProviderConfigModule module,
      Provider<CookieJar> cookieJarProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ProviderConfigModule_ProvideHttpClientConfigFactory(
        module, cookieJarProvider, interceptorProvider);
  }
}
