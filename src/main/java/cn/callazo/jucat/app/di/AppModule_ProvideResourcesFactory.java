/*
 * Adapts AppModule.provideResources to a Factory; each get call asks the module for the
 * application's Resources and fails rather than return null to the caller.
 */
package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  public AppModule_ProvideResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // Throws a NullPointerException with this message when the module returns null, since the
    // Resources binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static constructor the graph uses; it only wraps the module.
   */
  public static Factory<Resources> create(AppModule module) {
    return new AppModule_ProvideResourcesFactory(module);
  }
}
