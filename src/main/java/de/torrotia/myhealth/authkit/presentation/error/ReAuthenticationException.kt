/*
 * Plain Exception outside both sealed hierarchies, with an optional message and cause.
 */
package de.torrotia.myhealth.authkit.presentation.error

class ReAuthenticationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
