/*
 * Four outcomes of biometric authentication; BiometricFacade itself returns SKIP.
 */
package de.torrotia.ciamkit.domain.biometric

enum class BiometricAuthenticationResult {
    SUCCESS, CANCELED, ALTERNATIVE, SKIP
}
