/*
 * Supplies SharedPreferences by passing the Application to
 * FoundationModule.provideSharedPreferences. The factory keeps no result: each get() resolves the
 * Application and calls the module again. Any reuse of one preferences object has to come from the
 * module or from a caching wrapper around this factory.
 */
package de.torrotia.foundation.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvideSharedPreferencesFactory(FoundationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static FoundationModule_ProvideSharedPreferencesFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * SharedPreferences.
   */
  public static SharedPreferences provideSharedPreferences(FoundationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
