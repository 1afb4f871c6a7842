/*
 * Provides SingleSignOnUseCase instances by joining two use cases, for access tokens and
 * invalidation, with the client UUID and authorize repositories. Each dependency sits behind its
 * own provider, set once through the constructor or create(). get() resolves all four and passes
 * them to newInstance(), the one method that calls the SingleSignOnUseCase constructor. The
 * factory holds no other state and returns a new object on each get().
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository;
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SingleSignOnUseCase_Factory implements Factory<SingleSignOnUseCase> {
  private final Provider<AccessTokenUseCase> accessTokenUseCaseProvider;

  private final Provider<InvalidationUseCase> invalidationUseCaseProvider;

  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  private final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  public SingleSignOnUseCase_Factory(Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<InvalidationUseCase> invalidationUseCaseProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<AuthorizeRepository> authorizeRepositoryProvider) {
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
    this.invalidationUseCaseProvider = invalidationUseCaseProvider;
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
  }

  // Providers are queried left to right: access-token use case, invalidation use case, client UUID
  // repository, authorize repository. An exception from one leaves the later ones untouched.
  @Override
  public SingleSignOnUseCase get() {
    return newInstance(accessTokenUseCaseProvider.get(), invalidationUseCaseProvider.get(), clientUuidRepositoryProvider.get(), authorizeRepositoryProvider.get());
  }

  public static SingleSignOnUseCase_Factory create(
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<InvalidationUseCase> invalidationUseCaseProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<AuthorizeRepository> authorizeRepositoryProvider) {
    return new SingleSignOnUseCase_Factory(accessTokenUseCaseProvider, invalidationUseCaseProvider, clientUuidRepositoryProvider, authorizeRepositoryProvider);
  }

  // Parameter order has to track the SingleSignOnUseCase constructor; with four distinct types, a
  // wrong order does not compile.
  public static SingleSignOnUseCase newInstance(AccessTokenUseCase accessTokenUseCase,
      InvalidationUseCase invalidationUseCase, ClientUuidRepository clientUuidRepository,
      AuthorizeRepository authorizeRepository) {
    return new SingleSignOnUseCase(accessTokenUseCase, invalidationUseCase, clientUuidRepository, authorizeRepository);
  }
}
