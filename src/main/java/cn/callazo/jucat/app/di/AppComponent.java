/*
 * Declares the root singleton graph over three modules, offering field injection into four manager
 * types and a factory method for the API child graph, which can use this graph's bindings.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.EventMamager;
import cn.callazo.jucat.app.ThirdPartyManaer;
import cn.callazo.jucat.app.UtilsManager;
import cn.callazo.jucat.store.UserManager;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ProviderModule.class, ProviderConfigModule.class})
public interface AppComponent {

    void inject(UtilsManager manager);
    void inject(UserManager manager);
    void inject(EventMamager manager);
    void inject(ThirdPartyManaer manaer);
    // Each call yields a fresh child graph that still draws its Retrofit from this component.
    ApiComponent apiComponent();
}
