/*
 * Adapts ApiModule's service-interface method to the Provider contract: each get call pulls a
 * Retrofit from the injected provider and asks the module to create the service from it. Holds no
 * cache of its own, so the component wraps it to get one instance.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.api.RetrofitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProviderRetrofitApiFactory
    implements Factory<RetrofitApi> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProviderRetrofitApiFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RetrofitApi get() {
    // The Retrofit lookup happens on every call rather than at construction, so building this
    // factory never forces Retrofit to exist; a null service from the module fails fast with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providerRetrofitApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitApi> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProviderRetrofitApiFactory(module, retrofitProvider);
  }
}
