package de.torrotia.mobile.presentation.error

/**
 * Custom exception for errors during the app configuration.
 */
@Suppress("EmptyClassBlock")
open class AppConfigurationException(cause: Throwable? = null) : Exception(cause) {
}
