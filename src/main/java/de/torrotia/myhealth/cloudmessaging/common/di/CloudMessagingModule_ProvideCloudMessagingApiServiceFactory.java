/*
 * Builds the CloudMessagingApiService for the graph from a foundation instance. The factory keeps
 * the module and a Provider for the foundation. get resolves the foundation on each call and
 * passes it through the static provideCloudMessagingApiService, so the graph and direct callers
 * use one code path and the same non-null check.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideCloudMessagingApiServiceFactory implements Factory<CloudMessagingApiService> {
  // This must be non-null, because the static method calls provideCloudMessagingApiService on it
  // without a check.
  private final CloudMessagingModule module;

  private final Provider<HukFoundation> foundationProvider;

  public CloudMessagingModule_ProvideCloudMessagingApiServiceFactory(CloudMessagingModule module,
      Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  // Nothing is cached here: two get calls mean two calls to the module, unless the module itself
  // returns a shared instance.
  @Override
  public CloudMessagingApiService get() {
    return provideCloudMessagingApiService(module, foundationProvider.get());
  }

  // create is equivalent to the constructor and takes the same two arguments in the same order.
  public static CloudMessagingModule_ProvideCloudMessagingApiServiceFactory create(
      CloudMessagingModule module, Provider<HukFoundation> foundationProvider) {
    return new CloudMessagingModule_ProvideCloudMessagingApiServiceFactory(module, foundationProvider);
  }

  public static CloudMessagingApiService provideCloudMessagingApiService(
      CloudMessagingModule instance, HukFoundation foundation) {
    // This static entry point takes an already resolved HukFoundation. The module output goes
    // through Preconditions.checkNotNullFromProvides like every other provision here.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingApiService(foundation));
  }
}
