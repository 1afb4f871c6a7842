/*
 * Sealed root of all navigation errors, forwarding its message and cause to Exception.
 */
package de.torrotia.myhealth.navigation.presentation.error

sealed class NavigationException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
