/*
 * Builds PermanentLinkUseCase instances for injection from four providers: two repositories, a
 * link-token delegate and a biometric identifier selector. create() wraps the providers without
 * resolving them, and get() resolves each one per call and passes the results to newInstance().
 * newInstance() alone invokes the constructor, so callers with ready values can use it directly.
 * No result is cached, so every get() yields a separate object.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector;
import de.torrotia.ciamkit.domain.repositories.LinkRepository;
import de.torrotia.ciamkit.domain.repositories.RefreshTokenRepository;
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate;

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
public final class PermanentLinkUseCase_Factory implements Factory<PermanentLinkUseCase> {
  // Held as providers so the dependencies, including the presentation-layer delegate, are obtained
  // on each get() rather than at construction.
  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<LinkTokenDelegate> linkTokenDelegateProvider;

  private final Provider<BiometricIdentifierSelector> biometricIdentifierSelectorProvider;

  public PermanentLinkUseCase_Factory(Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkTokenDelegate> linkTokenDelegateProvider,
      Provider<BiometricIdentifierSelector> biometricIdentifierSelectorProvider) {
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.linkTokenDelegateProvider = linkTokenDelegateProvider;
    this.biometricIdentifierSelectorProvider = biometricIdentifierSelectorProvider;
  }

  // Calls the four providers in declaration order; an exception from one stops the rest and
  // propagates. A null provider passed in earlier would only fail here, with a
  // NullPointerException.
  @Override
  public PermanentLinkUseCase get() {
    return newInstance(refreshTokenRepositoryProvider.get(), linkRepositoryProvider.get(), linkTokenDelegateProvider.get(), biometricIdentifierSelectorProvider.get());
  }

  // Static entry point equivalent to the constructor; it does no checking of its arguments.
  public static PermanentLinkUseCase_Factory create(
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkTokenDelegate> linkTokenDelegateProvider,
      Provider<BiometricIdentifierSelector> biometricIdentifierSelectorProvider) {
    return new PermanentLinkUseCase_Factory(refreshTokenRepositoryProvider, linkRepositoryProvider, linkTokenDelegateProvider, biometricIdentifierSelectorProvider);
  }

  public static PermanentLinkUseCase newInstance(RefreshTokenRepository refreshTokenRepository,
      LinkRepository linkRepository, LinkTokenDelegate linkTokenDelegate,
      BiometricIdentifierSelector biometricIdentifierSelector) {
    return new PermanentLinkUseCase(refreshTokenRepository, linkRepository, linkTokenDelegate, biometricIdentifierSelector);
  }
}
