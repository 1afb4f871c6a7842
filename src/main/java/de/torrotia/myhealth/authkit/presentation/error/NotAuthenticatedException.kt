/*
 * processError maps it to Result.UserInvalidated, whatever cause it holds.
 */
package de.torrotia.myhealth.authkit.presentation.error

class NotAuthenticatedException(cause: Throwable? = null) : AuthenticationException(cause)
