/*
 * Produces ApplicationVersionPersistUseCase objects for dependency injection, each built around an
 * ApplicationInformationRepository from the held provider.
 */
package de.torrotia.mobile.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.mobile.domain.repository.ApplicationInformationRepository;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApplicationVersionPersistUseCase_Factory implements Factory<ApplicationVersionPersistUseCase> {
  private final Provider<ApplicationInformationRepository> repositoryProvider;

  public ApplicationVersionPersistUseCase_Factory(
      Provider<ApplicationInformationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call fetches the repository from the provider and constructs a new use case. The
   * provider's scope decides whether the repository instance is shared between use cases.
   */
  @Override
  public ApplicationVersionPersistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ApplicationVersionPersistUseCase_Factory create(
      Provider<ApplicationInformationRepository> repositoryProvider) {
    return new ApplicationVersionPersistUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold a repository.
   */
  public static ApplicationVersionPersistUseCase newInstance(
      ApplicationInformationRepository repository) {
    return new ApplicationVersionPersistUseCase(repository);
  }
}
