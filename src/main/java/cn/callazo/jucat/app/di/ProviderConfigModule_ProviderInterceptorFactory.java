/*
 * Adapts ProviderConfigModule's interceptor method to a Provider: each get call obtains a Context
 * from its provider and hands it to the module to make the interceptor.
 */
package cn.callazo.jucat.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ProviderConfigModule_ProviderInterceptorFactory
    implements Factory<Interceptor> {
  private final ProviderConfigModule module;

  private final Provider<Context> contextProvider;

  public ProviderConfigModule_ProviderInterceptorFactory(
      ProviderConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // The Context is resolved anew on each call; caching comes only from the wrapper the component
    // applies. A null interceptor fails with a NullPointerException.
    return Preconditions.checkNotNull(
        module.providerInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
      ProviderConfigModule module, Provider<Context> contextProvider) {
    return new ProviderConfigModule_ProviderInterceptorFactory(module, contextProvider);
  }
}
