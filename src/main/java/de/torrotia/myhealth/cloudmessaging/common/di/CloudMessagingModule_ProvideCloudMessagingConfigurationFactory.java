/*
 * Produces the CloudMessagingApiConfiguration by feeding a resolved ApplicationInformationEntity
 * into the module. get resolves the entity from its Provider and then delegates to the static
 * provideCloudMessagingConfiguration, which calls the module and checks the result for null. The
 * factory holds no state beyond the two references set at construction.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.cloudmessaging.domain.model.CloudMessagingApiConfiguration;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideCloudMessagingConfigurationFactory implements Factory<CloudMessagingApiConfiguration> {
  private final CloudMessagingModule module;

  // The entity is resolved on each get call, not at construction, so it does not need to exist
  // when the factory is created.
  private final Provider<ApplicationInformationEntity> applicationInformationProvider;

  public CloudMessagingModule_ProvideCloudMessagingConfigurationFactory(
      CloudMessagingModule module,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    this.module = module;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  // Each call asks the module again for a configuration, using the entity the Provider returns at
  // that moment. Nothing is stored between calls.
  @Override
  public CloudMessagingApiConfiguration get() {
    return provideCloudMessagingConfiguration(module, applicationInformationProvider.get());
  }

  public static CloudMessagingModule_ProvideCloudMessagingConfigurationFactory create(
      CloudMessagingModule module,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    return new CloudMessagingModule_ProvideCloudMessagingConfigurationFactory(module, applicationInformationProvider);
  }

  // If the module returns a null configuration, a NullPointerException is thrown here.
  public static CloudMessagingApiConfiguration provideCloudMessagingConfiguration(
      CloudMessagingModule instance, ApplicationInformationEntity applicationInformation) {
    // Lets callers that already hold the entity build the configuration without a Provider. The
    // returned value passes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideCloudMessagingConfiguration(applicationInformation));
  }
}
