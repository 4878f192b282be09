/*
 * Exposes the single Application passed in at construction to the dependency graph as three
 * singleton bindings: the Application itself, the same object as a Context, and its Resources.
 */
package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Hands the application, its context and its resources to the graph.
 */
@Module
public class AppModule {

    /**
     * Set once by whoever builds the module; every provider below reads from it.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application provideApplication() {
        return application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        // Returns the same object as the Application binding, so any class that injects a Context
        // gets the application context.
        return application;
    }

    @Provides
    @Singleton
    Resources provideResources() {
        return application.getResources();
    }
}
