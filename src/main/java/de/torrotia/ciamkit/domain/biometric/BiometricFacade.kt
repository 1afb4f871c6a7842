/*
 * Chooses how a user is biometrically authenticated and hands the actual request to a
 * CiamKitResolver. The selector decides which injected identifier applies:
 * multipleBiometricIdentifier for BIOMETRIC_PROMPT, pinIdentifier for BIOMETRIC_ON_API_28_AND_29.
 * The result arrives as a Single from the resolver.
 */
package de.torrotia.ciamkit.domain.biometric

import de.torrotia.ciamkit.core.di.qualifier.MultipleBiometricIdentifierQualifier
import de.torrotia.ciamkit.core.di.qualifier.PinIdentifierQualifier
import de.torrotia.ciamkit.domain.biometric.support.BiometricIdentifierSelector
import de.torrotia.ciamkit.presentation.biometric.identifier.BiometricIdentifier
import de.torrotia.ciamkit.presentation.biometric.identifier.MultipleBiometricIdentifier
import de.torrotia.ciamkit.presentation.biometric.identifier.PinIdentifier
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

class BiometricFacade @Inject constructor(
    private val selector: BiometricIdentifierSelector,
    @PinIdentifierQualifier private val pinIdentifier: PinIdentifier,
    @MultipleBiometricIdentifierQualifier private val multipleBiometricIdentifier: MultipleBiometricIdentifier
    ) {
    
    fun authenticate(resolver: CiamKitResolver, prompt: BiometricAuthenticationPrompt): Single<BiometricAuthenticationResult> {
        // The when covers every enum constant without else, so adding a constant means handling it
        // here before this compiles.
        val identifier: BiometricIdentifier = when(selector.getSelectedBiometricIdentifier()) {
            BiometricIdentifierSelector.BiometricIdentifier.BIOMETRIC_PROMPT -> { multipleBiometricIdentifier }
            BiometricIdentifierSelector.BiometricIdentifier.BIOMETRIC_ON_API_28_AND_29 -> { pinIdentifier }
            // This return leaves authenticate at once, so the resolver is not called and callers
            // get an already-completed SKIP.
            BiometricIdentifierSelector.BiometricIdentifier.NONE -> { return Single.just(BiometricAuthenticationResult.SKIP) }
        }
        
        return resolver.requestBiometricAuthentication(identifier, prompt)
    }
}
