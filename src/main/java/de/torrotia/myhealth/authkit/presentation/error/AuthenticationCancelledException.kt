/*
 * Cancelled authentication; processError maps it to Result.AuthenticationCancelled whatever its
 * cause.
 */
package de.torrotia.myhealth.authkit.presentation.error

class AuthenticationCancelledException(cause: Throwable? = null) : AuthenticationException(cause)
