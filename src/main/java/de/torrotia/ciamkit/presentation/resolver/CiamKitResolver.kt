package de.torrotia.ciamkit.presentation.resolver

import androidx.activity.ComponentActivity
import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.domain.models.LinkingResult
import de.torrotia.ciamkit.domain.models.LinkingType
import de.torrotia.ciamkit.presentation.biometric.identifier.BiometricIdentifier
import de.torrotia.ciamkit.presentation.biometric.resolver.LinkTokenDelegate
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import io.reactivex.Single

/**
 * Top level interface for resolving views needed by the API that depend on the platform.
 */
interface CiamKitResolver {

    /**
     * Requests an action from the hosting application to let the user authenticate.
     *
     * @param startUserAuthentication The action that should be fired in order to allow the user to input
     * required credentials.
     */
    fun requestUserAuthentication(
        startUserAuthentication: (ComponentActivity) -> Unit,
    )

    /**
     * Requests the biometric identifier to be authenticated by the user.
     *
     * @param biometricIdentifier The identifier to authenticate the user.
     * @param prompt The [BiometricAuthenticationPrompt] for all visible aspects of the authentication.
     *
     * @return [Single] A [Single] that emits a [BiometricAuthenticationResult] upon success or
     * an error if failed.
     */
    fun requestBiometricAuthentication(
        biometricIdentifier: BiometricIdentifier,
        prompt: BiometricAuthenticationPrompt
    ): Single<BiometricAuthenticationResult>

    /**
     * Requests a new link from the given LinkTokenDelegate.
     *
     * @param tokenDelegate The [LinkTokenDelegate] that will provide the token.
     * @param linkingType The [LinkingType] of the request.
     *
     * @return [Single] A [Single] that emits a [LinkingResult] upon successful linking or an error if failed.
     */
    fun requestBiometricLink(
        tokenDelegate: LinkTokenDelegate,
        linkingType: LinkingType
    ): Single<LinkingResult>

    /**
     * Is called when a user authentication is needed.
     */
    fun userAuthenticationNeeded() {
        // optional
    }
}
