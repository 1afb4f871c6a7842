/*
 * Answers two device questions for BiometricIdentifierSelector using the platform BiometricManager
 * and KeyguardManager.
 */
package de.torrotia.ciamkit.domain.biometric.support

import android.app.KeyguardManager
import android.content.Context

import androidx.biometric.BiometricManager

import javax.inject.Inject

class BiometricSupportVerifier @Inject constructor(
    private val context: Context
) {

    fun isBiometricPromptSupported(): Boolean {
        // Counts as supported only when canAuthenticate returns BIOMETRIC_SUCCESS for the combined
        // strong-biometric or device-credential authenticators.
        return BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG or BiometricManager.Authenticators.DEVICE_CREDENTIAL) == BiometricManager.BIOMETRIC_SUCCESS
    }

    fun isDeviceSecure(): Boolean {
        // The safe cast gives null instead of throwing, and a missing service then counts as not
        // secure.
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        return keyguardManager?.isDeviceSecure ?: false
    }
}
