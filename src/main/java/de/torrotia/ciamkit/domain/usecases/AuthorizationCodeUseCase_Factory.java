/*
 * Builds an AuthorizationCodeUseCase from six repositories, each kept as a Provider by the
 * constructor and create() and resolved only when get() runs. get() then passes them to
 * newInstance(), the one place the use case is constructed, and a new use case results from every
 * call. The refresh-token, token-network and client-UUID repository types are also required by the
 * AccessTokenUseCase factory. Whether both use cases see the same repository object therefore
 * depends on how those providers are scoped.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository;
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;
import de.torrotia.ciamkit.domain.repositories.LinkRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.domain.repositories.ScopesRepository;
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizationCodeUseCase_Factory implements Factory<AuthorizationCodeUseCase> {
  // Each field keeps the Provider rather than the repository, so repositories are created or
  // looked up only when a use case is requested.
  private final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider;

  private final Provider<ScopesRepository> scopesRepositoryProvider;

  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  public AuthorizationCodeUseCase_Factory(
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider,
      Provider<ScopesRepository> scopesRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider) {
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.tokenNetworkRepositoryProvider = tokenNetworkRepositoryProvider;
    this.scopesRepositoryProvider = scopesRepositoryProvider;
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
  }

  @Override
  public AuthorizationCodeUseCase get() {
    // Resolution runs left to right in the same order as the constructor parameters, with the
    // authorize repository first and the client-UUID repository last. An exception from any
    // provider ends the call before the use case exists.
    return newInstance(authorizeRepositoryProvider.get(), refreshTokenRepositoryProvider.get(), linkRepositoryProvider.get(), tokenNetworkRepositoryProvider.get(), scopesRepositoryProvider.get(), clientUuidRepositoryProvider.get());
  }

  public static AuthorizationCodeUseCase_Factory create(
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider,
      Provider<ScopesRepository> scopesRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider) {
    // Returns a new factory per call; factories given the same providers are not shared.
    return new AuthorizationCodeUseCase_Factory(authorizeRepositoryProvider, refreshTokenRepositoryProvider, linkRepositoryProvider, tokenNetworkRepositoryProvider, scopesRepositoryProvider, clientUuidRepositoryProvider);
  }

  // newInstance passes its six arguments to the constructor in exactly the order it receives them.
  public static AuthorizationCodeUseCase newInstance(AuthorizeRepository authorizeRepository,
      RefreshTokenRepository refreshTokenRepository, LinkRepository linkRepository,
      TokenNetworkRepository tokenNetworkRepository, ScopesRepository scopesRepository,
      ClientUuidRepository clientUuidRepository) {
    return new AuthorizationCodeUseCase(authorizeRepository, refreshTokenRepository, linkRepository, tokenNetworkRepository, scopesRepository, clientUuidRepository);
  }
}
