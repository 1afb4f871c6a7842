/*
 * Builds a BiometricFacade from a selector, a PIN identifier and a multiple-biometric identifier,
 * and pulls each one from its Provider only when get() is called. The constructor and create()
 * just store the three providers. newInstance() is the one place that calls the BiometricFacade
 * constructor, so both get() and callers that already hold the three objects go through it.
 * Nothing is cached here, so each get() yields a new BiometricFacade.
 */
package de.torrotia.ciamkit.domain.biometric;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector;
import de.torrotia.ciamkit.presentation.biometric.identifier.MultipleBiometricIdentifier;
import de.torrotia.ciamkit.presentation.biometric.identifier.PinIdentifier;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricFacade_Factory implements Factory<BiometricFacade> {
  private final Provider<BiometricIdentifierSelector> selectorProvider;

  private final Provider<PinIdentifier> pinIdentifierProvider;

  private final Provider<MultipleBiometricIdentifier> multipleBiometricIdentifierProvider;

  public BiometricFacade_Factory(Provider<BiometricIdentifierSelector> selectorProvider,
      Provider<PinIdentifier> pinIdentifierProvider,
      Provider<MultipleBiometricIdentifier> multipleBiometricIdentifierProvider) {
    this.selectorProvider = selectorProvider;
    this.pinIdentifierProvider = pinIdentifierProvider;
    this.multipleBiometricIdentifierProvider = multipleBiometricIdentifierProvider;
  }

  @Override
  public BiometricFacade get() {
    // Java evaluates arguments left to right, so the selector is resolved first, then the PIN
    // identifier, then the multiple-biometric identifier. If one provider throws, the later ones
    // are not asked and no facade is built.
    return newInstance(selectorProvider.get(), pinIdentifierProvider.get(), multipleBiometricIdentifierProvider.get());
  }

  public static BiometricFacade_Factory create(
      Provider<BiometricIdentifierSelector> selectorProvider,
      Provider<PinIdentifier> pinIdentifierProvider,
      Provider<MultipleBiometricIdentifier> multipleBiometricIdentifierProvider) {
    return new BiometricFacade_Factory(selectorProvider, pinIdentifierProvider, multipleBiometricIdentifierProvider);
  }

  public static BiometricFacade newInstance(BiometricIdentifierSelector selector,
      PinIdentifier pinIdentifier, MultipleBiometricIdentifier multipleBiometricIdentifier) {
    return new BiometricFacade(selector, pinIdentifier, multipleBiometricIdentifier);
  }
}
