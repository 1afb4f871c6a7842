/*
 * Exception with an optional cause and no message; it adds no state.
 */
package de.torrotia.appconfiguration.presentation.error

class AppConfigurationRefreshException(cause: Throwable? = null) : Exception(cause)
