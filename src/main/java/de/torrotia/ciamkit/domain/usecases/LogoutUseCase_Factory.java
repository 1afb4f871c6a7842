/*
 * Supplies LogoutUseCase objects to a dependency-injection graph by holding one Provider per
 * constructor dependency and resolving all seven only when an instance is requested. The graph
 * builds the factory through create(), then calls get(), which pulls a value from each provider
 * and hands them in a fixed order to newInstance(). newInstance() is the single place that calls
 * the LogoutUseCase constructor. Code that already holds the dependencies can call newInstance()
 * directly and skip the providers. The factory keeps no state beyond the providers and never
 * caches what it builds.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;
import de.torrotia.ciamkit.domain.repositories.LinkRepository;
import de.torrotia.ciamkit.domain.repositories.LogoutRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.domain.repositories.ScopesRepository;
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
public final class LogoutUseCase_Factory implements Factory<LogoutUseCase> {
  // Fields are final and set once in the constructor; they hold providers, not resolved values, so
  // nothing is fetched until get() runs.
  private final Provider<AccessTokenUseCase> accessTokenUseCaseProvider;

  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<LogoutRepository> logoutRepositoryProvider;

  private final Provider<ScopesRepository> scopesRepositoryProvider;

  public LogoutUseCase_Factory(Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<ScopesRepository> scopesRepositoryProvider) {
    this.accessTokenUseCaseProvider = accessTokenUseCaseProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.logoutRepositoryProvider = logoutRepositoryProvider;
    this.scopesRepositoryProvider = scopesRepositoryProvider;
  }

  // Resolves the providers left to right, access-token use case first and scopes repository last,
  // because Java evaluates arguments in that order. If any get() throws, the later providers are
  // not asked and no LogoutUseCase is made. Each call builds a new object.
  @Override
  public LogoutUseCase get() {
    return newInstance(accessTokenUseCaseProvider.get(), refreshTokenRepositoryProvider.get(), linkRepositoryProvider.get(), clientUuidRepositoryProvider.get(), tokenRepositoryProvider.get(), logoutRepositoryProvider.get(), scopesRepositoryProvider.get());
  }

  public static LogoutUseCase_Factory create(
      Provider<AccessTokenUseCase> accessTokenUseCaseProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<LogoutRepository> logoutRepositoryProvider,
      Provider<ScopesRepository> scopesRepositoryProvider) {
    return new LogoutUseCase_Factory(accessTokenUseCaseProvider, refreshTokenRepositoryProvider, linkRepositoryProvider, clientUuidRepositoryProvider, tokenRepositoryProvider, logoutRepositoryProvider, scopesRepositoryProvider);
  }

  // Argument order must match the LogoutUseCase constructor; since all seven types differ, a
  // mismatch fails to compile rather than silently mixing up values.
  public static LogoutUseCase newInstance(AccessTokenUseCase accessTokenUseCase,
      RefreshTokenRepository refreshTokenRepository, LinkRepository linkRepository,
      ClientUuidRepository clientUuidRepository, TokenRepository tokenRepository,
      LogoutRepository logoutRepository, ScopesRepository scopesRepository) {
    return new LogoutUseCase(accessTokenUseCase, refreshTokenRepository, linkRepository, clientUuidRepository, tokenRepository, logoutRepository, scopesRepository);
  }
}
