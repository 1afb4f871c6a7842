/*
 * Exception carrying only an optional cause; it adds no message or fields.
 */
package de.torrotia.appconfiguration.presentation.error

class AppConfigurationNotInitializedException(cause: Throwable? = null) : Exception(cause)
