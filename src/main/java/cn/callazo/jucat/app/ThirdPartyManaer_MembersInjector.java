/*
 * Implements Dagger's MembersInjector for ThirdPartyManaer, whose injected fields are
 * package-visible. It holds one provider per field, and injectMembers asks each provider for a
 * value and writes it into the target's field.
 */
package cn.callazo.jucat.app;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Dagger injector that sets ThirdPartyManaer's application and okHttpClient from the providers.
 */
public final class ThirdPartyManaer_MembersInjector implements MembersInjector<ThirdPartyManaer> {
  private final Provider<Application> applicationProvider;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ThirdPartyManaer_MembersInjector(
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    this.applicationProvider = applicationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static MembersInjector<ThirdPartyManaer> create(
      Provider<Application> applicationProvider, Provider<OkHttpClient> okHttpClientProvider) {
    return new ThirdPartyManaer_MembersInjector(applicationProvider, okHttpClientProvider);
  }

  @Override
  public void injectMembers(ThirdPartyManaer instance) {
    if (instance == null) {
      // The null check comes before either field is touched, so a failed call changes nothing.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A value is fetched on every injection; whether it is a new object depends on how the
    // provider is scoped.
    instance.application = applicationProvider.get();
    instance.okHttpClient = okHttpClientProvider.get();
  }
}
