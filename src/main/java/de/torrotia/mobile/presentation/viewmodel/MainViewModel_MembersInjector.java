/*
 * Dagger members injector for MainViewModel. After the view model is constructed, injectMembers
 * asks each of two providers for a use case, one that persists the application version and one
 * that retrieves application information, and assigns them to the matching fields. The static
 * inject methods are public, so generated component code that already holds the values can also
 * call them on their own.
 */
package de.torrotia.mobile.presentation.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.mobile.domain.usecase.ApplicationInformationRetrieveUseCase;
import de.torrotia.mobile.domain.usecase.ApplicationVersionPersistUseCase;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  // These are providers rather than instances, so each injectMembers call requests the values
  // again; whether it gets new objects depends on the binding's scope.
  private final Provider<ApplicationVersionPersistUseCase> applicationVersionPersistUseCaseProvider;

  private final Provider<ApplicationInformationRetrieveUseCase> applicationInformationRetrieveUseCaseProvider;

  public MainViewModel_MembersInjector(
      Provider<ApplicationVersionPersistUseCase> applicationVersionPersistUseCaseProvider,
      Provider<ApplicationInformationRetrieveUseCase> applicationInformationRetrieveUseCaseProvider) {
    this.applicationVersionPersistUseCaseProvider = applicationVersionPersistUseCaseProvider;
    this.applicationInformationRetrieveUseCaseProvider = applicationInformationRetrieveUseCaseProvider;
  }

  public static MembersInjector<MainViewModel> create(
      Provider<ApplicationVersionPersistUseCase> applicationVersionPersistUseCaseProvider,
      Provider<ApplicationInformationRetrieveUseCase> applicationInformationRetrieveUseCaseProvider) {
    return new MainViewModel_MembersInjector(applicationVersionPersistUseCaseProvider, applicationInformationRetrieveUseCaseProvider);
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    // The version persist use case is set first; if either provider throws, the view model is left
    // partly injected.
    injectApplicationVersionPersistUseCase(instance, applicationVersionPersistUseCaseProvider.get());
    injectApplicationInformationRetrieveUseCase(instance, applicationInformationRetrieveUseCaseProvider.get());
  }

  @InjectedFieldSignature("de.torrotia.mobile.presentation.viewmodel.MainViewModel.applicationVersionPersistUseCase")
  public static void injectApplicationVersionPersistUseCase(MainViewModel instance,
      ApplicationVersionPersistUseCase applicationVersionPersistUseCase) {
    instance.applicationVersionPersistUseCase = applicationVersionPersistUseCase;
  }

  // InjectedFieldSignature records the target field by its fully qualified name; the assignment
  // below needs that field to be non-private and reachable from this package.
  @InjectedFieldSignature("de.torrotia.mobile.presentation.viewmodel.MainViewModel.applicationInformationRetrieveUseCase")
  public static void injectApplicationInformationRetrieveUseCase(MainViewModel instance,
      ApplicationInformationRetrieveUseCase applicationInformationRetrieveUseCase) {
    instance.applicationInformationRetrieveUseCase = applicationInformationRetrieveUseCase;
  }
}
