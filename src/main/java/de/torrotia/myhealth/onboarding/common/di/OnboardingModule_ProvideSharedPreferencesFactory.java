/*
 * Dagger factory that obtains SharedPreferences by resolving the Application and passing it to the
 * module's provideSharedPreferences method. The module instance and the Application provider are
 * fixed at construction. Each get call repeats both the resolution and the module call.
 */
package de.torrotia.myhealth.onboarding.common.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OnboardingModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final OnboardingModule module;

  // This provider is read only inside get, so the Application is looked up when preferences are
  // requested, not when the factory is built.
  private final Provider<Application> applicationProvider;

  public OnboardingModule_ProvideSharedPreferencesFactory(OnboardingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static OnboardingModule_ProvideSharedPreferencesFactory create(OnboardingModule module,
      Provider<Application> applicationProvider) {
    return new OnboardingModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  // Throws if the module returns null, rather than letting a null SharedPreferences be injected.
  public static SharedPreferences provideSharedPreferences(OnboardingModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
