/*
 * Exposes ProviderModule's EventBus method as a Provider: each get call resolves the event bus
 * config from its provider and asks the module for a bus built from it.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.provider.EventBusConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ProviderModule_ProviderEventBusFactory
    implements Factory<EventBus> {
  private final ProviderModule module;

  private final Provider<EventBusConfig> configProvider;

  public ProviderModule_ProviderEventBusFactory(
      ProviderModule module, Provider<EventBusConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public EventBus get() {
    // No caching happens here, so calling get twice asks the module twice; the component's wrapper
    // is what keeps one bus. A null bus throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.providerEventBus(configProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(
      ProviderModule module, Provider<EventBusConfig> configProvider) {
    return new ProviderModule_ProviderEventBusFactory(module, configProvider);
  }
}
