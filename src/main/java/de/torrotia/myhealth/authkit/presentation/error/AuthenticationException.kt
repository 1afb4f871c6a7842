/*
 * Sealed base of the authentication failures, with an optional cause and no message.
 */
package de.torrotia.myhealth.authkit.presentation.error

sealed class AuthenticationException(cause: Throwable? = null) : Exception(cause)
