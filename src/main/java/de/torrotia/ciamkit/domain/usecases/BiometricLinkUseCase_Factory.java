/*
 * Builds a BiometricLinkUseCase from the refresh-token and link repositories, a LinkTokenDelegate
 * and a BiometricIdentifierSelector, all resolved from providers inside get(). The selector is
 * stored as biometricLinkSelectorProvider, but it has the same BiometricIdentifierSelector type
 * that BiometricFacade_Factory consumes. The constructor and create() only keep the providers.
 * newInstance() is the one place the use case is constructed, and get() routes through it.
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
    "rawtypes"
})
public final class BiometricLinkUseCase_Factory implements Factory<BiometricLinkUseCase> {
  private final Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  // The delegate is resolved third, after both repositories and before the selector.
  private final Provider<LinkTokenDelegate> linkTokenDelegateProvider;

  private final Provider<BiometricIdentifierSelector> biometricLinkSelectorProvider;

  public BiometricLinkUseCase_Factory(
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkTokenDelegate> linkTokenDelegateProvider,
      Provider<BiometricIdentifierSelector> biometricLinkSelectorProvider) {
    this.refreshTokenRepositoryProvider = refreshTokenRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.linkTokenDelegateProvider = linkTokenDelegateProvider;
    this.biometricLinkSelectorProvider = biometricLinkSelectorProvider;
  }

  @Override
  public BiometricLinkUseCase get() {
    // Left-to-right evaluation fixes the order as refresh-token repository, link repository,
    // delegate, then selector. If any provider fails, the remaining ones are not called and no use
    // case is returned.
    return newInstance(refreshTokenRepositoryProvider.get(), linkRepositoryProvider.get(), linkTokenDelegateProvider.get(), biometricLinkSelectorProvider.get());
  }

  public static BiometricLinkUseCase_Factory create(
      Provider<RefreshTokenRepository> refreshTokenRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<LinkTokenDelegate> linkTokenDelegateProvider,
      Provider<BiometricIdentifierSelector> biometricLinkSelectorProvider) {
    return new BiometricLinkUseCase_Factory(refreshTokenRepositoryProvider, linkRepositoryProvider, linkTokenDelegateProvider, biometricLinkSelectorProvider);
  }

  // The arguments are forwarded positionally, so this parameter order mirrors the
  // BiometricLinkUseCase constructor.
  public static BiometricLinkUseCase newInstance(RefreshTokenRepository refreshTokenRepository,
      LinkRepository linkRepository, LinkTokenDelegate linkTokenDelegate,
      BiometricIdentifierSelector biometricLinkSelector) {
    return new BiometricLinkUseCase(refreshTokenRepository, linkRepository, linkTokenDelegate, biometricLinkSelector);
  }
}
