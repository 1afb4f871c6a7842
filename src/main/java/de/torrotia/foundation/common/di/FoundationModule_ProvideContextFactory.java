/*
 * Turns the Application into a Context by calling FoundationModule.provideContext. get() resolves
 * the Application on each call and delegates to the static provideContext. That method throws if
 * the module returns null. The component wraps this factory in DoubleCheck, so the module method
 * runs once.
 */
package de.torrotia.foundation.common.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideContextFactory implements Factory<Context> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvideContextFactory(FoundationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static FoundationModule_ProvideContextFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Static, so it needs only the module and the Application, not a factory object.
   */
  public static Context provideContext(FoundationModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
