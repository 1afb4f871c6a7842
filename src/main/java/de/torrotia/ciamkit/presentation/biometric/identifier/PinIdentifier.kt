/*
 * Opens PinIdentifierResolverActivity for the prompt, and returns the Single from
 * PinIdentifierAuthenticationTransceiver.requestPinAuthentication as the result.
 * FingerprintIdentifier also lands here when the user picks the alternative.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier

import androidx.fragment.app.FragmentActivity

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.presentation.biometric.identifier.support.PinIdentifierAuthenticationTransceiver
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt
import de.torrotia.ciamkit.presentation.ui.PinIdentifierResolverActivity

import io.reactivex.Single

import javax.inject.Inject

class PinIdentifier @Inject constructor() : BiometricIdentifier {

    override fun authenticate(activity: FragmentActivity, prompt: BiometricAuthenticationPrompt): Single<BiometricAuthenticationResult> {
        PinIdentifierResolverActivity.start(activity, prompt)
        return PinIdentifierAuthenticationTransceiver.requestPinAuthentication()
    }

}
