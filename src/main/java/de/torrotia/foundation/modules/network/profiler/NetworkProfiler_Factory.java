/*
 * Creates NetworkProfiler objects for dependency injection from a provider of the Application.
 * get() resolves the provider at call time and passes the application to newInstance, which calls
 * the constructor. create wraps a provider in a new factory, and no instance is cached between
 * calls.
 */
package de.torrotia.foundation.modules.network.profiler;

import android.app.Application;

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
public final class NetworkProfiler_Factory implements Factory<NetworkProfiler> {
  private final Provider<Application> applicationProvider;

  public NetworkProfiler_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkProfiler get() {
    return newInstance(applicationProvider.get());
  }

  public static NetworkProfiler_Factory create(Provider<Application> applicationProvider) {
    return new NetworkProfiler_Factory(applicationProvider);
  }

  // Usable directly when an Application is already at hand.
  public static NetworkProfiler newInstance(Application application) {
    return new NetworkProfiler(application);
  }
}
