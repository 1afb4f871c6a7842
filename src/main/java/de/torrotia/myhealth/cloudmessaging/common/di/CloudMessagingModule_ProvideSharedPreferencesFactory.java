/*
 * Turns the Android Application into a SharedPreferences instance by way of the module's
 * provideSharedPreferences. get resolves the Application from its Provider and hands it to the
 * static method, which calls the module and rejects a null result.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final CloudMessagingModule module;

  // The Application is resolved on each get call; the factory caches neither the Application nor
  // the SharedPreferences.
  private final Provider<Application> applicationProvider;

  public CloudMessagingModule_ProvideSharedPreferencesFactory(CloudMessagingModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, applicationProvider.get());
  }

  public static CloudMessagingModule_ProvideSharedPreferencesFactory create(
      CloudMessagingModule module, Provider<Application> applicationProvider) {
    return new CloudMessagingModule_ProvideSharedPreferencesFactory(module, applicationProvider);
  }

  // If the module returns a null SharedPreferences, a NullPointerException is thrown here.
  public static SharedPreferences provideSharedPreferences(CloudMessagingModule instance,
      Application application) {
    // Static variant for callers that already hold the Application. The module's SharedPreferences
    // goes through Preconditions.checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(application));
  }
}
