/*
 * Binds a PinIdentifier by passing one obtained from identifierProvider into
 * BiometricModule.providePinIdentifier. get reads the provider and calls the static helper with
 * the module stored at construction. The helper rejects a null result from the module method by
 * throwing through Preconditions.checkNotNullFromProvides. Nothing is cached, so each get repeats
 * both the provider read and the module call.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.presentation.biometric.identifier.PinIdentifier;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricModule_ProvidePinIdentifierFactory implements Factory<PinIdentifier> {
  private final BiometricModule module;

  private final Provider<PinIdentifier> identifierProvider;

  public BiometricModule_ProvidePinIdentifierFactory(BiometricModule module,
      Provider<PinIdentifier> identifierProvider) {
    this.module = module;
    this.identifierProvider = identifierProvider;
  }

  @Override
  public PinIdentifier get() {
    // The identifier is requested anew on each get, before the module method runs.
    return providePinIdentifier(module, identifierProvider.get());
  }

  public static BiometricModule_ProvidePinIdentifierFactory create(BiometricModule module,
      Provider<PinIdentifier> identifierProvider) {
    return new BiometricModule_ProvidePinIdentifierFactory(module, identifierProvider);
  }

  public static PinIdentifier providePinIdentifier(BiometricModule instance,
      PinIdentifier identifier) {
    return Preconditions.checkNotNullFromProvides(instance.providePinIdentifier(identifier));
  }
}
