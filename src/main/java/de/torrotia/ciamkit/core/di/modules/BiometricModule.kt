/*
 * Exposes biometric helpers to the graph: one provider maps the LinkTokenDelegate interface to its
 * implementation, and three publish identifiers under qualifier annotations. Each provider hands
 * back the instance Dagger built for its parameter, and none is scoped, so every injection point
 * gets a new object.
 */
package de.torrotia.ciamkit.core.di.modules

import dagger.Module
import dagger.Provides
import de.torrotia.ciamkit.core.di.qualifier.FingerprintIdentifierQualifier
import de.torrotia.ciamkit.core.di.qualifier.MultipleBiometricIdentifierQualifier
import de.torrotia.ciamkit.core.di.qualifier.PinIdentifierQualifier
import de.torrotia.ciamkit.presentation.biometric.identifier.FingerprintIdentifier
import de.torrotia.ciamkit.presentation.biometric.identifier.MultipleBiometricIdentifier
import de.torrotia.ciamkit.presentation.biometric.identifier.PinIdentifier
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegateImpl

@Module
class BiometricModule {

    /**
     * Requests for LinkTokenDelegate are answered with LinkTokenDelegateImpl, whose own
     * dependencies Dagger resolves.
     */
    @Provides
    fun provideBiometricLinkResolver(biometricLinkResolver: LinkTokenDelegateImpl): LinkTokenDelegate =
        biometricLinkResolver

    /**
     * Consumers must add the matching qualifier to reach these qualified bindings.
     */
    @Provides
    @FingerprintIdentifierQualifier
    fun provideFingerprintIdentifier(identifier: FingerprintIdentifier): FingerprintIdentifier =
        identifier

    @Provides
    @MultipleBiometricIdentifierQualifier
    fun provideMultipleBiometricIdentifier(identifier: MultipleBiometricIdentifier): MultipleBiometricIdentifier =
        identifier

    @Provides
    @PinIdentifierQualifier
    fun providePinIdentifier(identifier: PinIdentifier): PinIdentifier =
        identifier

}
