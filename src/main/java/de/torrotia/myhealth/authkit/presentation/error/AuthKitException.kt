/*
 * Sealed base of the configuration failures, carrying only an optional cause.
 */
package de.torrotia.myhealth.authkit.presentation.error

sealed class AuthKitException(cause: Throwable?) : Exception(cause)
