/*
 * Builds the whole application object graph once, at construction: initialize wires a factory for
 * every binding into a provider, almost all wrapped in DoubleCheck so each object is made lazily
 * on first request and then reused. Builder gathers the three modules, requiring AppModule and
 * defaulting the other two, before the component is created. The inject methods hand instances to
 * members injectors set up ahead of time from those providers, and apiComponent opens a child
 * graph whose service interface is built from this graph's Retrofit provider. Because each create
 * call captures provider fields as they stand, the assignment order inside initialize matters.
 */
package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.EventMamager_MembersInjector;
import cn.callazo.jucat.app.ThirdPartyManaer;
import cn.callazo.jucat.app.ThirdPartyManaer_MembersInjector;
import cn.callazo.jucat.app.UtilsManager;
import cn.callazo.jucat.app.UtilsManager_MembersInjector;
import cn.callazo.jucat.app.api.Api;
import cn.callazo.jucat.app.api.Api_MembersInjector;
import cn.callazo.jucat.app.api.RetrofitApi;
import cn.callazo.jucat.app.errors.RxNetErrorProcessor;
import cn.callazo.jucat.app.provider.EventBusConfig;
import cn.callazo.jucat.app.provider.HttpClientConfig;
import cn.callazo.jucat.app.provider.RetrofitConfig;
import cn.callazo.jucat.store.UserManager;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<EventBusConfig> provideEventBusConfigProvider;

  private MembersInjector<EventMamager> eventMamagerMembersInjector;

  private Provider<EventBus> providerEventBusProvider;

  private Provider<CookieJar> providerCoolkieJarProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Interceptor> providerInterceptorProvider;

  private Provider<HttpClientConfig> provideHttpClientConfigProvider;

  private Provider<OkHttpClient> provideHttpClientProvider;

  private MembersInjector<ThirdPartyManaer> thirdPartyManaerMembersInjector;

  private Provider<RetrofitConfig> provideRestConfigProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private MembersInjector<UtilsManager> utilsManagerMembersInjector;

  /**
   * All wiring happens here, so once the constructor returns every provider field is set and the
   * inject methods and apiComponent are usable.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call stores the provider fields passed to it at that moment, so a field used
   * before its own assignment would be stored as null; for example provideHttpClientProvider is
   * assigned before both thirdPartyManaerMembersInjector and provideRetrofitProvider, which read
   * it.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck runs the wrapped factory at most once and returns the cached Application on
    // every later get, also across threads.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    this.provideResourcesProvider =
        DoubleCheck.provider(AppModule_ProvideResourcesFactory.create(builder.appModule));

    // The UtilsManager injector holds the application and resources providers, so nothing is built
    // until a manager is actually injected.
    this.utilsManagerMembersInjector =
        UtilsManager_MembersInjector.create(
            provideApplicationProvider, provideResourcesProvider);

    this.provideEventBusConfigProvider =
        DoubleCheck.provider(
            ProviderConfigModule_ProvideEventBusConfigFactory.create(
                builder.providerConfigModule));

    // The EventBus provider is assigned inside the argument, so the field and the EventMamager
    // injector share the same cached provider and thus the same bus.
    this.eventMamagerMembersInjector =
        EventMamager_MembersInjector.create(
            (this.providerEventBusProvider =
                DoubleCheck.provider(
                    ProviderModule_ProviderEventBusFactory.create(
                        builder.providerModule, provideEventBusConfigProvider))));

    // The cookie jar is derived from the Application, so the application provider assigned at the
    // top must already exist here.
    this.providerCoolkieJarProvider =
        DoubleCheck.provider(
            ProviderConfigModule_ProviderCoolkieJarFactory.create(
                builder.providerConfigModule, provideApplicationProvider));

    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    // The interceptor depends on the Context binding assigned just above.
    this.providerInterceptorProvider =
        DoubleCheck.provider(
            ProviderConfigModule_ProviderInterceptorFactory.create(
                builder.providerConfigModule, provideContextProvider));

    // The HTTP client config joins the cookie jar and interceptor; neither is built until the
    // config is first requested.
    this.provideHttpClientConfigProvider =
        DoubleCheck.provider(
            ProviderConfigModule_ProvideHttpClientConfigFactory.create(
                builder.providerConfigModule, providerCoolkieJarProvider, providerInterceptorProvider));

    // One OkHttpClient is shared: ThirdPartyManaer and Retrofit both receive this same DoubleCheck
    // provider.
    this.provideHttpClientProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideHttpClientFactory.create(
                builder.providerModule, provideHttpClientConfigProvider));

    this.thirdPartyManaerMembersInjector =
        ThirdPartyManaer_MembersInjector.create(provideApplicationProvider, provideHttpClientProvider);

    this.provideRestConfigProvider =
        DoubleCheck.provider(
            ProviderConfigModule_ProvideRestConfigFactory.create(builder.providerConfigModule));

    // Retrofit combines the REST config with the shared client; ApiComponentImpl reads this field,
    // and since the constructor sets it, any child made through apiComponent sees it assigned.
    this.provideRetrofitProvider =
        DoubleCheck.provider(
            ProviderModule_ProvideRetrofitFactory.create(
                builder.providerModule, provideRestConfigProvider, provideHttpClientProvider));
  }

  @Override
  public void inject(UtilsManager manager) {
    utilsManagerMembersInjector.injectMembers(manager);
  }

  @Override
  public void inject(UserManager manager) {
    // UserManager gets a no-op injector, so this call leaves the instance unchanged.
    MembersInjectors.<UserManager>noOp().injectMembers(manager);
  }

  @Override
  public void inject(EventMamager manager) {
    eventMamagerMembersInjector.injectMembers(manager);
  }

  @Override
  public void inject(ThirdPartyManaer manaer) {
    thirdPartyManaerMembersInjector.injectMembers(manaer);
  }

  @Override
  public ApiComponent apiComponent() {
    // A new child per call means its scoped objects, the service and the error processor, are one
    // per child, while Retrofit and the HTTP client stay shared from this parent.
    return new ApiComponentImpl();
  }

  /**
   * Collects module instances; each setter rejects null, and build requires AppModule while
   * creating the other two with their no-argument constructors when unset.
   */
  public static final class Builder {
    private AppModule appModule;

    private ProviderConfigModule providerConfigModule;

    private ProviderModule providerModule;

    private Builder() {}

    public AppComponent build() {
      // With no AppModule the application, resources and context bindings would have no source, so
      // building stops with an IllegalStateException naming the module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (providerConfigModule == null) {
        this.providerConfigModule = new ProviderConfigModule();
      }
      if (providerModule == null) {
        this.providerModule = new ProviderModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder providerModule(ProviderModule providerModule) {
      this.providerModule = Preconditions.checkNotNull(providerModule);
      return this;
    }

    public Builder providerConfigModule(ProviderConfigModule providerConfigModule) {
      this.providerConfigModule = Preconditions.checkNotNull(providerConfigModule);
      return this;
    }
  }

  /**
   * Child graph for Api: its own ApiModule supplies the service and error processor, while
   * Retrofit comes from the enclosing component's provider through DaggerAppComponent.this.
   */
  private final class ApiComponentImpl implements ApiComponent {
    private final ApiModule apiModule;

    private Provider<RetrofitApi> providerRetrofitApiProvider;

    private Provider<RxNetErrorProcessor> providerRxNetErrorProcessorProvider;

    private MembersInjector<Api> apiMembersInjector;

    private ApiComponentImpl() {
      // The ApiModule is always created here; callers have no way to pass their own.
      this.apiModule = new ApiModule();

      initialize();
    }

    private void initialize() {
      // Passing the outer provider rather than a Retrofit value postpones building Retrofit, and
      // with it the HTTP client, until the service is first requested.
      this.providerRetrofitApiProvider =
          DoubleCheck.provider(
              ApiModule_ProviderRetrofitApiFactory.create(
                  apiModule, DaggerAppComponent.this.provideRetrofitProvider));

      // DoubleCheck turns the module's new-instance method into a single processor per child
      // graph.
      this.providerRxNetErrorProcessorProvider =
          DoubleCheck.provider(ApiModule_ProviderRxNetErrorProcessorFactory.create(apiModule));

      this.apiMembersInjector =
          Api_MembersInjector.create(providerRetrofitApiProvider, providerRxNetErrorProcessorProvider);
    }

    @Override
    public void inject(Api api) {
      // Sets the service and error-processor fields of the given Api from this child's cached
      // providers.
      apiMembersInjector.injectMembers(api);
    }
  }
}
