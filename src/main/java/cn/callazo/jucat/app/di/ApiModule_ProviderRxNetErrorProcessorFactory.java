/*
 * Exposes ApiModule's error-processor method as a Provider with no dependencies; since the module
 * makes a new processor per call, any sharing comes from the wrapper the component puts around
 * this factory.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.errors.RxNetErrorProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProviderRxNetErrorProcessorFactory
    implements Factory<RxNetErrorProcessor> {
  private final ApiModule module;

  public ApiModule_ProviderRxNetErrorProcessorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RxNetErrorProcessor get() {
    // Only the module instance is needed here; a null result is rejected with a
    // NullPointerException rather than handed to the injected field.
    return Preconditions.checkNotNull(
        module.providerRxNetErrorProcessor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RxNetErrorProcessor> create(ApiModule module) {
    return new ApiModule_ProviderRxNetErrorProcessorFactory(module);
  }
}
