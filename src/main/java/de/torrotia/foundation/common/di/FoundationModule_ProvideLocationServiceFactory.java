/*
 * Produces the FusedLocationProviderClient from Google Play services location by handing the
 * Application to FoundationModule.provideLocationService. Each get() re-reads the Application and
 * calls the module again. The component wraps the factory in DoubleCheck, so the client is built
 * once and passed to LocationRepositoryImpl.
 */
package de.torrotia.foundation.common.di;

import android.app.Application;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FoundationModule_ProvideLocationServiceFactory implements Factory<FusedLocationProviderClient> {
  private final FoundationModule module;

  private final Provider<Application> applicationProvider;

  public FoundationModule_ProvideLocationServiceFactory(FoundationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    return provideLocationService(module, applicationProvider.get());
  }

  public static FoundationModule_ProvideLocationServiceFactory create(FoundationModule module,
      Provider<Application> applicationProvider) {
    return new FoundationModule_ProvideLocationServiceFactory(module, applicationProvider);
  }

  /**
   * A null client from the module throws here instead of reaching the repository.
   */
  public static FusedLocationProviderClient provideLocationService(FoundationModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationService(application));
  }
}
