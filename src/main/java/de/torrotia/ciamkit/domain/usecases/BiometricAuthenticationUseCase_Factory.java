/*
 * Builds a BiometricAuthenticationUseCase around a single BiometricFacade, fetched from its
 * provider each time get() runs.
 */
package de.torrotia.ciamkit.domain.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.biometric.BiometricFacade;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BiometricAuthenticationUseCase_Factory implements Factory<BiometricAuthenticationUseCase> {
  private final Provider<BiometricFacade> biometricFacadeProvider;

  public BiometricAuthenticationUseCase_Factory(Provider<BiometricFacade> biometricFacadeProvider) {
    this.biometricFacadeProvider = biometricFacadeProvider;
  }

  @Override
  public BiometricAuthenticationUseCase get() {
    // Every call yields a fresh use case. Whether successive use cases share one facade is decided
    // by the injected provider's scoping, not here.
    return newInstance(biometricFacadeProvider.get());
  }

  public static BiometricAuthenticationUseCase_Factory create(
      Provider<BiometricFacade> biometricFacadeProvider) {
    return new BiometricAuthenticationUseCase_Factory(biometricFacadeProvider);
  }

  // A direct path for callers that already own a facade; it forwards the facade unchanged to the
  // constructor.
  public static BiometricAuthenticationUseCase newInstance(BiometricFacade biometricFacade) {
    return new BiometricAuthenticationUseCase(biometricFacade);
  }
}
