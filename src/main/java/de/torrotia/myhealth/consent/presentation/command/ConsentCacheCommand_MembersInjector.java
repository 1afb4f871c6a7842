/*
 * Fills the retrieveUseCase and deleteUseCase fields of an already constructed
 * ConsentCacheCommand. The injector keeps one provider per field, and injectMembers asks each
 * provider for a value and passes it to the matching static setter, which writes the field
 * directly. Because the setters assign fields rather than going through a constructor, both fields
 * stay unset until injectMembers, or both setters, have run on the instance.
 */
package de.torrotia.myhealth.consent.presentation.command;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.torrotia.myhealth.consent.domain.usecase.ConsentCacheRetrieveUseCase;
import de.torrotia.myhealth.consent.domain.usecase.ConsentDeleteCacheUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentCacheCommand_MembersInjector implements MembersInjector<ConsentCacheCommand> {
  private final Provider<ConsentCacheRetrieveUseCase> retrieveUseCaseProvider;

  private final Provider<ConsentDeleteCacheUseCase> deleteUseCaseProvider;

  public ConsentCacheCommand_MembersInjector(
      Provider<ConsentCacheRetrieveUseCase> retrieveUseCaseProvider,
      Provider<ConsentDeleteCacheUseCase> deleteUseCaseProvider) {
    this.retrieveUseCaseProvider = retrieveUseCaseProvider;
    this.deleteUseCaseProvider = deleteUseCaseProvider;
  }

  public static MembersInjector<ConsentCacheCommand> create(
      Provider<ConsentCacheRetrieveUseCase> retrieveUseCaseProvider,
      Provider<ConsentDeleteCacheUseCase> deleteUseCaseProvider) {
    return new ConsentCacheCommand_MembersInjector(retrieveUseCaseProvider, deleteUseCaseProvider);
  }

  // The retrieve use case is set before the delete use case. Each call resolves new values from
  // the providers and overwrites whatever the fields held before.
  @Override
  public void injectMembers(ConsentCacheCommand instance) {
    injectRetrieveUseCase(instance, retrieveUseCaseProvider.get());
    injectDeleteUseCase(instance, deleteUseCaseProvider.get());
  }

  // Writes the field directly, so the field must be reachable from this package, and the
  // annotation records the field's full name.
  @InjectedFieldSignature("de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand.retrieveUseCase")
  public static void injectRetrieveUseCase(ConsentCacheCommand instance,
      ConsentCacheRetrieveUseCase retrieveUseCase) {
    instance.retrieveUseCase = retrieveUseCase;
  }

  @InjectedFieldSignature("de.torrotia.myhealth.consent.presentation.command.ConsentCacheCommand.deleteUseCase")
  public static void injectDeleteUseCase(ConsentCacheCommand instance,
      ConsentDeleteCacheUseCase deleteUseCase) {
    instance.deleteUseCase = deleteUseCase;
  }
}
