/*
 * Dagger member injector that sets EventMamager's eventBus field from a Provider. create and the
 * constructor only wrap the provider. The EventBus is fetched from the provider on each
 * injectMembers call, not when the injector is built.
 */
package cn.callazo.jucat.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class EventMamager_MembersInjector implements MembersInjector<EventMamager> {
  private final Provider<EventBus> eventBusProvider;

  public EventMamager_MembersInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EventMamager> create(Provider<EventBus> eventBusProvider) {
    return new EventMamager_MembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(EventMamager instance) {
    // A null instance throws before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment requires eventBus to be non-private.
    instance.eventBus = eventBusProvider.get();
  }
}
