/*
 * Builds an AuthorizeUseCase from the authorize, refresh-token and client-UUID repositories plus a
 * BiometricFacade, each resolved from its Provider at get() time. The facade is the type
 * BiometricFacade_Factory builds. If that factory backs the provider, each get() here also builds
 * a fresh facade along with its selector and identifiers. newInstance() makes the single
 * constructor call, and get() routes through it.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.biometric.BiometricFacade;
import de.torrotia.ciamkit.domain.repositories.AuthorizeRepository;
import de.torrotia.ciamkit.domain.repositories.ClientUuidRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AuthorizeUseCase_Factory implements Factory<AuthorizeUseCase> {
  private final Provider<AuthorizeRepository> authorizeRepositoryProvider;

  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<ClientUuidRepository> clientUuidRepositoryProvider;

  // The biometric facade is resolved last, after the three repositories.
  private final Provider<BiometricFacade> biometricFacadeProvider;

  public AuthorizeUseCase_Factory(Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<BiometricFacade> biometricFacadeProvider) {
    this.authorizeRepositoryProvider = authorizeRepositoryProvider;
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.clientUuidRepositoryProvider = clientUuidRepositoryProvider;
    this.biometricFacadeProvider = biometricFacadeProvider;
  }

  @Override
  public AuthorizeUseCase get() {
    // No result is cached, so two get() calls give two separate AuthorizeUseCase objects.
    // Exceptions from the providers propagate unchanged.
    return newInstance(authorizeRepositoryProvider.get(), refreshTokenRepositoryProvider.get(), clientUuidRepositoryProvider.get(), biometricFacadeProvider.get());
  }

  public static AuthorizeUseCase_Factory create(
      Provider<AuthorizeRepository> authorizeRepositoryProvider,
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<ClientUuidRepository> clientUuidRepositoryProvider,
      Provider<BiometricFacade> biometricFacadeProvider) {
    return new AuthorizeUseCase_Factory(authorizeRepositoryProvider, refreshTokenRepositoryProvider, clientUuidRepositoryProvider, biometricFacadeProvider);
  }

  // Callers that already have the four dependencies can use this directly and skip the providers
  // entirely.
  public static AuthorizeUseCase newInstance(AuthorizeRepository authorizeRepository,
      RefreshTokenRepository refreshTokenRepository, ClientUuidRepository clientUuidRepository,
      BiometricFacade biometricFacade) {
    return new AuthorizeUseCase(authorizeRepository, refreshTokenRepository, clientUuidRepository, biometricFacade);
  }
}
