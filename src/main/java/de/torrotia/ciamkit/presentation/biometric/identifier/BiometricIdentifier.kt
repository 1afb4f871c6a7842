/*
 * Common contract for the identifiers: each starts its own user check from the given activity and
 * reports the outcome as a single BiometricAuthenticationResult.
 */
package de.torrotia.ciamkit.presentation.biometric.identifier

import androidx.fragment.app.FragmentActivity

import de.torrotia.ciamkit.domain.biometric.BiometricAuthenticationResult
import de.torrotia.ciamkit.presentation.model.BiometricAuthenticationPrompt

import io.reactivex.Single

interface BiometricIdentifier {

    fun authenticate(activity: FragmentActivity, prompt: BiometricAuthenticationPrompt): Single<BiometricAuthenticationResult>

}
