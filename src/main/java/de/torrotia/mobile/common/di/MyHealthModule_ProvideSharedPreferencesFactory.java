/*
 * Supplies SharedPreferences by passing the Application from its provider to the module's
 * provideSharedPreferences. get() resolves the Application on every call. The static helper throws
 * a NullPointerException via checkNotNullFromProvides if the module returns null. Which
 * preferences are returned is decided by the module, and no instance is cached in this class.
 */
package de.torrotia.mobile.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("de.torrotia.mobile.common.di.MyHealthScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyHealthModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final MyHealthModule module;

  private final Provider<Application> applicationProvider;

  public MyHealthModule_ProvideSharedPreferencesFactory(MyHealthModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Application is fetched before the module is consulted, on each call.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static MyHealthModule_ProvideSharedPreferencesFactory create(MyHealthModule module, Provider<Application> applicationProvider) {
    return new MyHealthModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(MyHealthModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
