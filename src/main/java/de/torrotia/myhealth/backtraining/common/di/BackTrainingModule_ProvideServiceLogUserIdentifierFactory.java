/*
 * Derives the String used as the service-log user identifier by handing an
 * ApplicationInformationEntity to BackTrainingModule.provideServiceLogUserIdentifier. The entity
 * is read from the injected provider each time get runs. The module's result must be non-null.
 */
package de.torrotia.myhealth.backtraining.common.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.myhealth.foundation.presentation.model.ApplicationInformationEntity;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackTrainingModule_ProvideServiceLogUserIdentifierFactory implements Factory<String> {
  private final BackTrainingModule module;

  /**
   * Source of the entity passed to the module; it is read once per get call, not when the factory
   * is built.
   */
  private final Provider<ApplicationInformationEntity> applicationInformationEntityProvider;

  public BackTrainingModule_ProvideServiceLogUserIdentifierFactory(BackTrainingModule module,
      Provider<ApplicationInformationEntity> applicationInformationEntityProvider) {
    this.module = module;
    this.applicationInformationEntityProvider = applicationInformationEntityProvider;
  }

  @Override
  public String get() {
    return provideServiceLogUserIdentifier(module, applicationInformationEntityProvider.get());
  }

  public static BackTrainingModule_ProvideServiceLogUserIdentifierFactory create(
      BackTrainingModule module,
      Provider<ApplicationInformationEntity> applicationInformationEntityProvider) {
    return new BackTrainingModule_ProvideServiceLogUserIdentifierFactory(module, applicationInformationEntityProvider);
  }

  public static String provideServiceLogUserIdentifier(BackTrainingModule instance,
      ApplicationInformationEntity applicationInformationEntity) {
    // A null identifier from the module fails with NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideServiceLogUserIdentifier(applicationInformationEntity));
  }
}
