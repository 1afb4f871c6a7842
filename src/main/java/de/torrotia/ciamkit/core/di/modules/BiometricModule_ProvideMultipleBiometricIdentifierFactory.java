/*
 * Binds a MultipleBiometricIdentifier by sending the value from identifierProvider through
 * BiometricModule.provideMultipleBiometricIdentifier. get supplies the stored module and a freshly
 * requested identifier to the static helper. The helper returns whatever the module method gives
 * back, after Preconditions.checkNotNullFromProvides turns a null return into a
 * NullPointerException. Because argument and result share one type, the module method decides
 * whether the same object or another one is bound.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.presentation.biometric.identifier.MultipleBiometricIdentifier;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricModule_ProvideMultipleBiometricIdentifierFactory implements Factory<MultipleBiometricIdentifier> {
  private final BiometricModule module;

  private final Provider<MultipleBiometricIdentifier> identifierProvider;

  public BiometricModule_ProvideMultipleBiometricIdentifierFactory(BiometricModule module,
      Provider<MultipleBiometricIdentifier> identifierProvider) {
    this.module = module;
    this.identifierProvider = identifierProvider;
  }

  @Override
  public MultipleBiometricIdentifier get() {
    return provideMultipleBiometricIdentifier(module, identifierProvider.get());
  }

  public static BiometricModule_ProvideMultipleBiometricIdentifierFactory create(
      BiometricModule module, Provider<MultipleBiometricIdentifier> identifierProvider) {
    return new BiometricModule_ProvideMultipleBiometricIdentifierFactory(module, identifierProvider);
  }

  /**
   * Runs the module method and its null check; callers with ready values can call this directly.
   */
  public static MultipleBiometricIdentifier provideMultipleBiometricIdentifier(BiometricModule instance,
      MultipleBiometricIdentifier identifier) {
    return Preconditions.checkNotNullFromProvides(instance.provideMultipleBiometricIdentifier(identifier));
  }
}
