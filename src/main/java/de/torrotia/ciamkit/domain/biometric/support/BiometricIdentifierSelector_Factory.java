/*
 * Builds a BiometricIdentifierSelector around a BiometricSupportVerifier that is fetched from its
 * provider on each get(), never when the factory is constructed. Every get() constructs a new
 * selector, and whether the verifier is new or shared depends on the provider passed in. The
 * selector made here is the type that the BiometricFacade and BiometricLinkUseCase factories take
 * as a dependency.
 */
package de.torrotia.ciamkit.domain.biometric.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricIdentifierSelector_Factory implements Factory<BiometricIdentifierSelector> {
  private final Provider<BiometricSupportVerifier> verifierProvider;

  public BiometricIdentifierSelector_Factory(
      Provider<BiometricSupportVerifier> verifierProvider) {
    this.verifierProvider = verifierProvider;
  }

  @Override
  public BiometricIdentifierSelector get() {
    return newInstance(verifierProvider.get());
  }

  public static BiometricIdentifierSelector_Factory create(
      Provider<BiometricSupportVerifier> verifierProvider) {
    return new BiometricIdentifierSelector_Factory(verifierProvider);
  }

  public static BiometricIdentifierSelector newInstance(BiometricSupportVerifier verifier) {
    return new BiometricIdentifierSelector(verifier);
  }
}
