/*
 * Fills the useCase field of a DiseaseInitializationCommand that has already been constructed
 * elsewhere, taking a DiseaseRetrieveUseCase from the stored provider. injectMembers must run on
 * the instance before any of its code relies on useCase being set.
 */
package de.torrotia.myhealth.travel.disease.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.travel.disease.domain.usecase.DiseaseRetrieveUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiseaseInitializationCommand_MembersInjector implements MembersInjector<DiseaseInitializationCommand> {
  private final Provider<DiseaseRetrieveUseCase> useCaseProvider;

  public DiseaseInitializationCommand_MembersInjector(
      Provider<DiseaseRetrieveUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  public static MembersInjector<DiseaseInitializationCommand> create(
      Provider<DiseaseRetrieveUseCase> useCaseProvider) {
    return new DiseaseInitializationCommand_MembersInjector(useCaseProvider);
  }

  @Override
  public void injectMembers(DiseaseInitializationCommand instance) {
    // Each call asks the provider again, so injecting the same instance twice overwrites the field
    // with whatever the provider returns the second time.
    injectUseCase(instance, useCaseProvider.get());
  }

  /**
   * The field is assigned directly, so useCase must not be private in
   * DiseaseInitializationCommand; the annotation records its fully qualified field name.
   */
  @InjectedFieldSignature("de.torrotia.myhealth.travel.disease.presentation.command.DiseaseInitializationCommand.useCase")
  public static void injectUseCase(DiseaseInitializationCommand instance,
      DiseaseRetrieveUseCase useCase) {
    instance.useCase = useCase;
  }
}
