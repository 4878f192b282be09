/*
 * Adapts AppModule.provideApplication to Dagger's Factory interface, so the graph can ask for the
 * Application on demand; each get call asks the module again and refuses to pass a null on.
 */
package cn.callazo.jucat.app.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplicationFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the graph calls; it only wraps the given module in a new factory.
   */
  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvideApplicationFactory(module);
  }
}
