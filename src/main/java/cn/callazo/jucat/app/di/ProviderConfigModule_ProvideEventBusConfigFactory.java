/*
 * Exposes ProviderConfigModule's event bus config method as a Provider with no dependencies; each
 * get call invokes the module afresh, and the component adds caching.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.EventBusConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProviderConfigModule_ProvideEventBusConfigFactory
    implements Factory<EventBusConfig> {
  private final ProviderConfigModule module;

  public ProviderConfigModule_ProvideEventBusConfigFactory(ProviderConfigModule module) {
    this.module = module;
  }

  @Override
  public EventBusConfig get() {
    // Repeated calls return whatever the module makes each time; a null config is rejected with a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideEventBusConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBusConfig> create(ProviderConfigModule module) {
    return new ProviderConfigModule_ProvideEventBusConfigFactory(module);
  }
}
