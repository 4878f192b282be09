/*
 * Fills a UtilsManager's application and resources fields from two providers. create simply wraps
 * the constructor. Each injectMembers call asks both providers again through get and assigns the
 * results straight to the fields, so those fields must be visible in this package. A null instance
 * throws NullPointerException before either provider is touched.
 */
package cn.callazo.jucat.app;

import android.app.Application;
import android.content.res.Resources;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UtilsManager_MembersInjector implements MembersInjector<UtilsManager> {
    private final Provider<Application> applicationProvider;
    private final Provider<Resources> resourcesProvider;


    public UtilsManager_MembersInjector(
            Provider<Application> applicationProvider,
            Provider<Resources> resourcesProvider) {

        this.applicationProvider = applicationProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static MembersInjector<UtilsManager> create(
            Provider<Application> applicationProvider,
            Provider<Resources> resourcesProvider) {
        return new UtilsManager_MembersInjector(
                applicationProvider,
                resourcesProvider);
    }

    @Override
    public void injectMembers(UtilsManager instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.application = applicationProvider.get();
        instance.resources = resourcesProvider.get();
    }
}
