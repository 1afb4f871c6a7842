/*
 * Produces ReauthenticateUseCase instances for an injection graph, combining three use cases
 * (access token, invalidation, authorize) with the refresh-token, token and link repositories. The
 * factory stores one provider per dependency, and get() asks each provider for a value and
 * forwards them to newInstance(). newInstance() is the only path to the ReauthenticateUseCase
 * constructor. Whatever those providers do when asked for a value happens inside this get() call,
 * and nothing here caches the result.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.LinkRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.domain.repositories.TokenRepository;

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
public final class ReauthenticateUseCase_Factory implements Factory<ReauthenticateUseCase> {
  // The six providers are kept unresolved; the order of the fields does not matter, but the
  // argument order in get() and newInstance() does.
  private final Provider<AccessTokenUseCase> accessTokenUseCaseProvider;

  private final Provider<InvalidationUseCase> invalidationUseCaseProvider;

  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<AuthorizeUseCase> authorizeUseCaseProvider;

  public ReauthenticateUseCase_Factory(Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<InvalidationUseCase> invalidationUseCaseProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
    this.invalidationUseCaseProvider = invalidationUseCaseProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.authorizeUseCaseProvider = authorizeUseCaseProvider;
  }

  // Resolves the access-token use case, invalidation use case, refresh-token repository, token
  // repository, link repository, then authorize use case, in that order. A failure in any provider
  // aborts construction before the remaining ones are asked.
  @Override
  public ReauthenticateUseCase get() {
    return newInstance(accessTokenUseCaseProvider.get(), invalidationUseCaseProvider.get(), refreshTokenRepositoryProvider.get(), tokenRepositoryProvider.get(), linkRepositoryProvider.get(), authorizeUseCaseProvider.get());
  }

  public static ReauthenticateUseCase_Factory create(
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<InvalidationUseCase> invalidationUseCaseProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<AuthorizeUseCase> authorizeUseCaseProvider) {
    return new ReauthenticateUseCase_Factory(accessTokenUseCaseProvider, invalidationUseCaseProvider, refreshTokenRepositoryProvider, tokenRepositoryProvider, linkRepositoryProvider, authorizeUseCaseProvider);
  }

  // Usable without the graph, for example to build the use case from hand-made dependencies; the
  // parameters mirror the constructor one to one.
  public static ReauthenticateUseCase newInstance(AccessTokenUseCase accessTokenUseCase,
      InvalidationUseCase invalidationUseCase, RefreshTokenRepository refreshTokenRepository,
      TokenRepository tokenRepository, LinkRepository linkRepository,
      AuthorizeUseCase authorizeUseCase) {
    return new ReauthenticateUseCase(accessTokenUseCase, invalidationUseCase, refreshTokenRepository, tokenRepository, linkRepository, authorizeUseCase);
  }
}
