/*
 * Shows a biometric prompt by passing the resolver and prompt from Params straight to
 * BiometricFacade, without touching the keystore or the refresh token.
 */
package de.torrotia.ciamkit.domain.usecases

import de.torrotia.ciamkit.core.domain.usecases.base.SingleUseCase
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.biometric.BiometricFacade
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.ciamkit.presentation.resolver.CiamKitResolver

import io.reactivex.Single

import javax.inject.Inject

internal class BiometricAuthenticationUseCase @Inject constructor(
    private val biometricFacade: BiometricFacade,
) : SingleUseCase<BiometricAuthenticationResult, BiometricAuthenticationUseCase.Params>() {

    /**
     * Bundles both arguments into one value because SingleUseCase takes a single parameter type.
     */
    data class Params(
        val ciamKitResolver: CiamKitResolver,
        val biometricAuthenticationPrompt: BiometricAuthenticationPrompt,
    )

    /**
     * The facade's result is returned unchanged. AuthorizeUseCase.startBiometricAuthentication, by
     * contrast, downgrades it to CANCELED when no valid refresh token is loaded.
     */
    override fun build(param: Params): Single<BiometricAuthenticationResult> =
        biometricFacade.authenticate(param.ciamKitResolver, param.biometricAuthenticationPrompt)
}
