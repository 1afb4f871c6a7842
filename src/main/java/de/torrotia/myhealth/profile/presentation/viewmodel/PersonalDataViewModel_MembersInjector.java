/*
 * Sets the single retrieveUseCase field of a PersonalDataViewModel. injectMembers fetches the
 * value from the stored Provider and passes it to the static setter, which a component can also
 * call directly with its own value.
 */
package de.torrotia.myhealth.profile.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.profile.domain.usecase.RetrievePersonalDataUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalDataViewModel_MembersInjector implements MembersInjector<PersonalDataViewModel> {
  private final Provider<RetrievePersonalDataUseCase> retrieveUseCaseProvider;

  public PersonalDataViewModel_MembersInjector(
      Provider<RetrievePersonalDataUseCase> retrieveUseCaseProvider) {
    this.retrieveUseCaseProvider = retrieveUseCaseProvider;
  }

  public static MembersInjector<PersonalDataViewModel> create(
      Provider<RetrievePersonalDataUseCase> retrieveUseCaseProvider) {
    return new PersonalDataViewModel_MembersInjector(retrieveUseCaseProvider);
  }

  @InjectedFieldSignature("de.torrotia.myhealth.profile.presentation.viewmodel.PersonalDataViewModel.retrieveUseCase")
  public static void injectRetrieveUseCase(PersonalDataViewModel instance,
      RetrievePersonalDataUseCase retrieveUseCase) {
    // A direct assignment with no null check; the field has to stay accessible from this package.
    instance.retrieveUseCase = retrieveUseCase;
  }

  @Override
  public void injectMembers(PersonalDataViewModel instance) {
    // get is called on every injection, so whether view models share a use case depends on the
    // Provider. Null is assigned as given.
    injectRetrieveUseCase(instance, retrieveUseCaseProvider.get());
  }
}
