/*
 * Supplies the LinkTokenDelegate binding by passing a LinkTokenDelegateImpl to
 * BiometricModule.provideBiometricLinkResolver. get pulls the implementation from its provider and
 * routes it through the static helper. The helper calls the module method and uses
 * Preconditions.checkNotNullFromProvides to throw a NullPointerException if that method returns
 * null. The module object is fixed at construction, so every call goes to the same BiometricModule
 * instance.
 */
package de.torrotia.ciamkit.core.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate;
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegateImpl;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BiometricModule_ProvideBiometricLinkResolverFactory implements Factory<LinkTokenDelegate> {
  private final BiometricModule module;

  /**
   * Supplies the concrete implementation; what is exposed as LinkTokenDelegate is decided by the
   * module method it is passed to.
   */
  private final Provider<LinkTokenDelegateImpl> biometricLinkResolverProvider;

  public BiometricModule_ProvideBiometricLinkResolverFactory(BiometricModule module,
      Provider<LinkTokenDelegateImpl> biometricLinkResolverProvider) {
    this.module = module;
    this.biometricLinkResolverProvider = biometricLinkResolverProvider;
  }

  @Override
  public LinkTokenDelegate get() {
    return provideBiometricLinkResolver(module, biometricLinkResolverProvider.get());
  }

  public static BiometricModule_ProvideBiometricLinkResolverFactory create(
      BiometricModule module,
      Provider<LinkTokenDelegateImpl> biometricLinkResolverProvider) {
    return new BiometricModule_ProvideBiometricLinkResolverFactory(module, biometricLinkResolverProvider);
  }

  /**
   * Static so that a caller holding both values can run the module method and its null check
   * without building a factory.
   */
  public static LinkTokenDelegate provideBiometricLinkResolver(BiometricModule instance,
      LinkTokenDelegateImpl biometricLinkResolver) {
    return Preconditions.checkNotNullFromProvides(instance.provideBiometricLinkResolver(biometricLinkResolver));
  }
}
