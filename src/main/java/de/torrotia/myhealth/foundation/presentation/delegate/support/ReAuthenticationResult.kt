/*
 * Possible outcomes of ApplicationDelegate.reAuthenticate, where OTHER covers any remaining case.
 */
package de.torrotia.myhealth.foundation.presentation.delegate.support

enum class ReAuthenticationResult {
    SUCCESS,
    TOKEN_INVALID,
    USER_CANCELLED,
    OTHER,
}
