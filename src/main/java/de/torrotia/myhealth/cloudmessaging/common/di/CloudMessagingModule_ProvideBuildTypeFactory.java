/*
 * Supplies a BuildType to the dependency graph by handing a resolved ApplicationInformationEntity
 * to the module's provideBuildType method. The graph calls create once with the module and an
 * entity Provider, then calls get for each request. get resolves the entity and delegates to the
 * static provideBuildType, which rejects a null result from the module.
 */
package de.torrotia.myhealth.cloudmessaging.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;
import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity.BuildType;

import javax.inject.Provider;

/**
 * The factory keeps no cache, so every get call resolves the entity again and asks the module
 * again.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CloudMessagingModule_ProvideBuildTypeFactory implements Factory<BuildType> {
  private final CloudMessagingModule module;

  private final Provider<ApplicationInformationEntity> applicationInformationProvider;

  public CloudMessagingModule_ProvideBuildTypeFactory(CloudMessagingModule module,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    this.module = module;
    this.applicationInformationProvider = applicationInformationProvider;
  }

  // The Provider is resolved before the module is called, so a failure while obtaining the entity
  // is thrown out of get before the module runs.
  @Override
  public BuildType get() {
    return provideBuildType(module, applicationInformationProvider.get());
  }

  public static CloudMessagingModule_ProvideBuildTypeFactory create(
      CloudMessagingModule module,
      Provider<ApplicationInformationEntity> applicationInformationProvider) {
    return new CloudMessagingModule_ProvideBuildTypeFactory(module, applicationInformationProvider);
  }

  // If the module returns null, a NullPointerException is thrown here and the null never reaches
  // the graph.
  public static BuildType provideBuildType(CloudMessagingModule instance,
      ApplicationInformationEntity applicationInformation) {
    // Static so that code already holding the entity can skip the Provider. The module's result is
    // passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildType(applicationInformation));
  }
}
