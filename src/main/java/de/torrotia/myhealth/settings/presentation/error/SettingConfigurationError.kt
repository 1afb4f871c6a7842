/*
 * Wraps any throwable as its cause and adds no message.
 */
package de.torrotia.myhealth.settings.presentation.error

class SettingConfigurationError(cause: Throwable) : Throwable(cause)
