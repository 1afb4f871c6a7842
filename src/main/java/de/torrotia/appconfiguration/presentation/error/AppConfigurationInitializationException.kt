/*
 * Exception that carries only an optional cause and sets no message of its own.
 */
package de.torrotia.appconfiguration.presentation.error

class AppConfigurationInitializationException(cause: Throwable? = null) : Exception(cause)
