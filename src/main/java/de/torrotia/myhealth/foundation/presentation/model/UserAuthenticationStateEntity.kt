/*
 * Keeps two mutable login flags, both false by default.
 */
package de.torrotia.myhealth.foundation.presentation.model

data class UserAuthenticationStateEntity(
    var isAuthenticated: Boolean = false,
    var isBiometricMethodLinked: Boolean = false
) {
    /**
     * Returns true if either flag is set.
     */
    fun isUserAuthenticated(): Boolean {
        return isAuthenticated || isBiometricMethodLinked
    }
}
