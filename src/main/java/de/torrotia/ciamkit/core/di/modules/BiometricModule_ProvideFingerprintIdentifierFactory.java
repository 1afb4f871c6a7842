/*
 * Supplies a FingerprintIdentifier by passing one from identifierProvider through
 * BiometricModule.provideFingerprintIdentifier. The input and output have the same type, so the
 * module method receives an identifier and returns the one that gets bound. A null result makes
 * Preconditions.checkNotNullFromProvides throw instead of handing null to callers. Each get makes
 * one provider call and then one module call.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.presentation.biometric.identifier.FingerprintIdentifier;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricModule_ProvideFingerprintIdentifierFactory implements Factory<FingerprintIdentifier> {
  private final BiometricModule module;

  private final Provider<FingerprintIdentifier> identifierProvider;

  public BiometricModule_ProvideFingerprintIdentifierFactory(BiometricModule module,
      Provider<FingerprintIdentifier> identifierProvider) {
    this.module = module;
    this.identifierProvider = identifierProvider;
  }

  @Override
  public FingerprintIdentifier get() {
    return provideFingerprintIdentifier(module, identifierProvider.get());
  }

  public static BiometricModule_ProvideFingerprintIdentifierFactory create(BiometricModule module,
      Provider<FingerprintIdentifier> identifierProvider) {
    return new BiometricModule_ProvideFingerprintIdentifierFactory(module, identifierProvider);
  }

  /**
   * Static so that callers holding a module and an identifier can apply the same module call and
   * null check without a factory.
   */
  public static FingerprintIdentifier provideFingerprintIdentifier(BiometricModule instance,
      FingerprintIdentifier identifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideFingerprintIdentifier(identifier));
  }
}
