/*
 * Sealed base for deep link failures, itself a navigation exception.
 */
package de.torrotia.myhealth.navigation.presentation.error

sealed class DeepLinkException(message: String? = null, cause: Throwable? = null) : NavigationException(message, cause)
