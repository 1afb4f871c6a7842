/*
 * Sealed base for logout failures, so subclasses must be in this package and module.
 */
package de.torrotia.myhealth.foundation.presentation.error

sealed class LogoutException(cause: Throwable? = null) : Exception(cause)
