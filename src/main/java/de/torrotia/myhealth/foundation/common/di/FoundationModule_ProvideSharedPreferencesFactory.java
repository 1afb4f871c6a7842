/*
 * Supplies a SharedPreferences instance by delegating to
 * FoundationModule.provideSharedPreferences. The Application argument comes from a provider, which
 * is resolved on each get call. The static provideSharedPreferences helper turns a null module
 * result into an immediate failure.
 */
package de.torrotia.myhealth.foundation.common.di;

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
    // Fetches the Application from its provider on each call, so no instance is cached here, and
    // then goes through the static helper.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  /**
   * Static entry point that only wraps the module and provider in a new factory; nothing is
   * resolved until get is called.
   */
  public static FoundationModule_ProvideSharedPreferencesFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(FoundationModule instance,
      Application application) {
    // Dagger's checkNotNullFromProvides throws if the module method returns null, so callers never
    // receive a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
