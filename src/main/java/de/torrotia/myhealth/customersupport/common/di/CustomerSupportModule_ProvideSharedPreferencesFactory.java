/*
 * Produces SharedPreferences by passing an Application from an injected Provider to
 * CustomerSupportModule.provideSharedPreferences. get() resolves the Application and delegates to
 * the static helper, which fails on a null result. The component wraps this factory in DoubleCheck
 * so every consumer shares one instance.
 */
package de.torrotia.myhealth.customersupport.common.di;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CustomerSupportModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CustomerSupportModule module;

  private final Provider<Application> applicationProvider;

  public CustomerSupportModule_ProvideSharedPreferencesFactory(CustomerSupportModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // Resolves the Application on every call; reuse of the result is left to whatever wraps this
    // factory.
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static CustomerSupportModule_ProvideSharedPreferencesFactory create(
      CustomerSupportModule module, Provider<Application> applicationProvider) {
    return new CustomerSupportModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  public static SharedPreferences provideSharedPreferences(CustomerSupportModule instance,
      Application application) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
