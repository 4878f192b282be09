/*
 * Adapts ProviderConfigModule's cookie jar method to a Provider: each get call fetches the
 * Application from its provider and passes it to the module, which builds the jar.
 */
package cn.callazo.jucat.app.di;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;

public final class ProviderConfigModule_ProviderCoolkieJarFactory
    implements Factory<CookieJar> {
  private final ProviderConfigModule module;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the Application provider rather than the Application, so construction order in the
   * component does not force the Application to be resolved early.
   */
  public ProviderConfigModule_ProviderCoolkieJarFactory(
      ProviderConfigModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CookieJar get() {
    // The Application is fetched on every call; a null jar from the module is rejected with a
    // NullPointerException before it can reach the HTTP client config.
    return Preconditions.checkNotNull(
        module.providerCoolkieJar(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CookieJar> create(
      ProviderConfigModule module, Provider<Application> applicationProvider) {
    return new ProviderConfigModule_ProviderCoolkieJarFactory(module, applicationProvider);
  }
}
