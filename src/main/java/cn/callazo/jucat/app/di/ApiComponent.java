/*
 * Declares a singleton-scoped child graph, built from ApiModule, whose only job is to fill the
 * injectable fields of an Api instance.
 */
package cn.callazo.jucat.app.di;

import cn.callazo.jucat.app.api.Api;

import dagger.Subcomponent;

import javax.inject.Singleton;

@Singleton
@Subcomponent(modules={ApiModule.class})
public interface ApiComponent {
    void inject(Api api);
}
