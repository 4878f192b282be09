/*
 * Exposes ProviderConfigModule's REST config method as a Provider with no dependencies, calling
 * the module on every get; sharing one config is left to the component's wrapper.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.RetrofitConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderConfigModule_ProvideRestConfigFactory
    implements Factory<RetrofitConfig> {
  private final ProviderConfigModule module;

  public ProviderConfigModule_ProvideRestConfigFactory(ProviderConfigModule module) {
    this.module = module;
  }

  @Override
  public RetrofitConfig get() {
    // A null config fails here with a NullPointerException instead of reaching the Retrofit
    // factory.
    return Preconditions.checkNotNull(
        module.provideRestConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RetrofitConfig> create(ProviderConfigModule module) {
    return new ProviderConfigModule_ProvideRestConfigFactory(module);
  }
}
