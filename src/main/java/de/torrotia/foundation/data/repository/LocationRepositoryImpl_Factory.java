/*
 * Builds LocationRepositoryImpl objects for dependency injection from a Context provider and a
 * FusedLocationProviderClient provider. get() resolves both providers only when an instance is
 * requested and passes the values to newInstance, which calls the constructor directly. create
 * wraps the two providers in a new factory. Nothing is cached, so each get() call yields a
 * separate repository.
 */
package de.torrotia.foundation.data.repository;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<FusedLocationProviderClient> locationClientProvider;

  public LocationRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    this.contextProvider = contextProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // The context is resolved before the location client, matching the constructor's parameter
    // order.
    return newInstance(contextProvider.get(), locationClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<FusedLocationProviderClient> locationClientProvider) {
    return new LocationRepositoryImpl_Factory(contextProvider, locationClientProvider);
  }

  public static LocationRepositoryImpl newInstance(Context context,
      FusedLocationProviderClient locationClient) {
    return new LocationRepositoryImpl(context, locationClient);
  }
}
