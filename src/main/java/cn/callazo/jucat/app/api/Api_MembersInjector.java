/*
 * Fills an Api object's retrofitApi and netErrorProcessor fields from two Dagger providers. Dagger
 * builds it through create. injectMembers rejects null and then pulls one value from each provider
 * on every call. The two static methods each set a single field from its provider and do no null
 * check.
 */
package cn.callazo.jucat.app.api;

import cn.callazo.jucat.app.errors.RxNetErrorProcessor;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Api_MembersInjector implements MembersInjector<Api> {
  /**
   * Each get() may return a fresh or a shared instance, depending on how the provider is scoped.
   */
  private final Provider<RetrofitApi> retrofitApiProvider;

  private final Provider<RxNetErrorProcessor> netErrorProcessorProvider;

  public Api_MembersInjector(
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<RxNetErrorProcessor> netErrorProcessorProvider) {
    this.retrofitApiProvider = retrofitApiProvider;
    this.netErrorProcessorProvider = netErrorProcessorProvider;
  }

  public static MembersInjector<Api> create(
      Provider<RetrofitApi> retrofitApiProvider,
      Provider<RxNetErrorProcessor> netErrorProcessorProvider) {
    return new Api_MembersInjector(retrofitApiProvider, netErrorProcessorProvider);
  }

  @Override
  public void injectMembers(Api instance) {
    // Fails right away with a clear message instead of failing at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.retrofitApi = retrofitApiProvider.get();
    instance.netErrorProcessor = netErrorProcessorProvider.get();
  }

  /**
   * Per-field variant. A null instance fails at the assignment with a plain NullPointerException.
   */
  public static void injectRetrofitApi(Api instance, Provider<RetrofitApi> retrofitApiProvider) {
    instance.retrofitApi = retrofitApiProvider.get();
  }

  public static void injectNetErrorProcessor(Api instance,
      Provider<RxNetErrorProcessor> netErrorProcessorProvider) {
    instance.netErrorProcessor = netErrorProcessorProvider.get();
  }
}
