/*
 * Builds an IdTokenUseCase from a TokenRepository and an AccessTokenUseCase, so this use case
 * rests on another use case as well as on a repository. Both are resolved from providers when
 * get() runs, the token repository first.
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
public final class IdTokenUseCase_Factory implements Factory<IdTokenUseCase> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  // If this provider is backed by AccessTokenUseCase_Factory, every get() here also builds a new
  // AccessTokenUseCase with its six dependencies.
  private final Provider<AccessTokenUseCase> accessTokenUseCaseProvider;

  public IdTokenUseCase_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
  }

  @Override
  public IdTokenUseCase get() {
    return newInstance(tokenRepositoryProvider.get(), accessTokenUseCaseProvider.get());
  }

  public static IdTokenUseCase_Factory create(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider) {
    return new IdTokenUseCase_Factory(tokenRepositoryProvider, accessTokenUseCaseProvider);
  }

  // Forwards both objects positionally to the constructor.
  public static IdTokenUseCase newInstance(TokenRepository tokenRepository,
      AccessTokenUseCase accessTokenUseCase) {
    return new IdTokenUseCase(tokenRepository, accessTokenUseCase);
  }
}
