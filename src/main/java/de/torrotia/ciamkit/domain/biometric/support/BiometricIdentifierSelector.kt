/*
 * Maps device capabilities reported by BiometricSupportVerifier to one of three identifier kinds.
 */
package de.torrotia.ciamkit.domain.biometric.support

import javax.inject.Inject

class BiometricIdentifierSelector @Inject constructor(
    private val verifier: BiometricSupportVerifier
) {

    fun getSelectedBiometricIdentifier(): BiometricIdentifier {
        // Order matters: a device passing both checks gets BIOMETRIC_PROMPT, and the secure-device
        // check only applies as a fallback.
        return when {
            verifier.isBiometricPromptSupported() -> {
                BiometricIdentifier.BIOMETRIC_PROMPT
            }
            verifier.isDeviceSecure() -> {
                BiometricIdentifier.BIOMETRIC_ON_API_28_AND_29
            }
            else -> {
                BiometricIdentifier.NONE
            }
        }
    }

    enum class BiometricIdentifier {
        BIOMETRIC_PROMPT, BIOMETRIC_ON_API_28_AND_29, NONE
    }

}
