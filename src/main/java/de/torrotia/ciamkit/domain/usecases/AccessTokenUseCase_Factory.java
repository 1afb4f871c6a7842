/*
 * Builds an AccessTokenUseCase from five repositories and an AccessTokenMapper, each held as a
 * Provider and resolved only inside get(). The constructor and create() store the providers
 * without calling them, so building the factory creates no repository. get() resolves all six in
 * constructor order and hands them to newInstance(), which makes the single call to the
 * AccessTokenUseCase constructor. Code that already holds the six objects can call newInstance()
 * directly. Nothing is cached, so each get() yields a distinct use case.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;
import de.torrotia.ciamkit.domain.repositories.MandateRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.domain.repositories.TokenNetworkRepository;
import de.torrotia.ciamkit.domain.repositories.TokenRepository;
import de.torrotia.ciamkit.domain.usecases.support.AccessTokenMapper;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccessTokenUseCase_Factory implements Factory<AccessTokenUseCase> {
  // The six provider fields are final and set once in the constructor; the factory keeps no other
  // state.
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider;

  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  private final Provider<MandateRepository> mandateRepositoryProvider;

  private final Provider<AccessTokenMapper> accessTokenMapperProvider;

  public AccessTokenUseCase_Factory(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<MandateRepository> mandateRepositoryProvider,
      Provider<AccessTokenMapper> accessTokenMapperProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.tokenNetworkRepositoryProvider = tokenNetworkRepositoryProvider;
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
    this.mandateRepositoryProvider = mandateRepositoryProvider;
    this.accessTokenMapperProvider = accessTokenMapperProvider;
  }

  @Override
  public AccessTokenUseCase get() {
    // Arguments are evaluated left to right: the token, refresh-token, token-network, client-UUID
    // and mandate repositories, then the mapper. A provider that throws stops the chain, so the
    // remaining providers are not called and no use case is built.
    return newInstance(tokenRepositoryProvider.get(), refreshTokenRepositoryProvider.get(), tokenNetworkRepositoryProvider.get(), clientUuidRepositoryProvider.get(), mandateRepositoryProvider.get(), accessTokenMapperProvider.get());
  }

  // create() does the same as the public constructor and returns a new factory on each call.
  public static AccessTokenUseCase_Factory create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<TokenNetworkRepository> tokenNetworkRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<MandateRepository> mandateRepositoryProvider,
      Provider<AccessTokenMapper> accessTokenMapperProvider) {
    return new AccessTokenUseCase_Factory(tokenRepositoryProvider, refreshTokenRepositoryProvider, tokenNetworkRepositoryProvider, clientUuidRepositoryProvider, mandateRepositoryProvider, accessTokenMapperProvider);
  }

  // The arguments are forwarded positionally, so this parameter order has to match the
  // AccessTokenUseCase constructor.
  public static AccessTokenUseCase newInstance(TokenRepository tokenRepository,
      RefreshTokenRepository refreshTokenRepository,
      TokenNetworkRepository tokenNetworkRepository, ClientUuidRepository clientUuidRepository,
      MandateRepository mandateRepository, AccessTokenMapper accessTokenMapper) {
    return new AccessTokenUseCase(tokenRepository, refreshTokenRepository, tokenNetworkRepository, clientUuidRepository, mandateRepository, accessTokenMapper);
  }
}
