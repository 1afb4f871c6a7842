/*
 * Creates the CloudMessagingTopicApiService from a foundation instance, using
 * CloudMessagingTopicModule rather than CloudMessagingModule. get resolves the foundation from its
 * Provider and delegates to the static provideCloudMessagingTopicApiService, which calls the
 * module and null-checks the service it returns.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.foundation.HukFoundation;
import de.torrotia.myhealth.cloudmessaging.data.endpoint.CloudMessagingTopicApiService;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingTopicModule_ProvideCloudMessagingTopicApiServiceFactory implements Factory<CloudMessagingTopicApiService> {
  // This must be non-null, because the static method calls provideCloudMessagingTopicApiService on
  // it without a check.
  private final CloudMessagingTopicModule module;

  private final Provider<HukFoundation> foundationProvider;

  public CloudMessagingTopicModule_ProvideCloudMessagingTopicApiServiceFactory(
      CloudMessagingTopicModule module, Provider<HukFoundation> foundationProvider) {
    this.module = module;
    this.foundationProvider = foundationProvider;
  }

  // Nothing is cached, so each call returns whatever the module produces for a freshly resolved
  // foundation.
  @Override
  public CloudMessagingTopicApiService get() {
    return provideCloudMessagingTopicApiService(module, foundationProvider.get());
  }

  public static CloudMessagingTopicModule_ProvideCloudMessagingTopicApiServiceFactory create(
      CloudMessagingTopicModule module, Provider<HukFoundation> foundationProvider) {
    return new CloudMessagingTopicModule_ProvideCloudMessagingTopicApiServiceFactory(module, foundationProvider);
  }

  // If the module returns a null service, a NullPointerException is thrown here.
  public static CloudMessagingTopicApiService provideCloudMessagingTopicApiService(
      CloudMessagingTopicModule instance, HukFoundation foundation) {
    // Accepts an already resolved HukFoundation. The module's service passes through
    // Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingTopicApiService(foundation));
  }
}
