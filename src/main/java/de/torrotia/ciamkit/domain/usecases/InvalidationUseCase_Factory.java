/*
 * Builds an InvalidationUseCase around a TokenRepository resolved from its provider at each get().
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.TokenRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InvalidationUseCase_Factory implements Factory<InvalidationUseCase> {
  // The TokenRepository type is also consumed by the access-token and ID-token factories. Whether
  // invalidation acts on the same repository object they use is decided by the provider's scoping.
  private final Provider<TokenRepository> tokenRepositoryProvider;

  public InvalidationUseCase_Factory(Provider<TokenRepository> tokenRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public InvalidationUseCase get() {
    return newInstance(tokenRepositoryProvider.get());
  }

  public static InvalidationUseCase_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider) {
    // Each create() call returns a new factory holding the given provider.
    return new InvalidationUseCase_Factory(tokenRepositoryProvider);
  }

  public static InvalidationUseCase newInstance(TokenRepository tokenRepository) {
    return new InvalidationUseCase(tokenRepository);
  }
}
