/*
 * Configuration-related insurant error that carries only an optional cause and no message.
 */
package de.torrotia.myhealth.insurant.presentation.error

class InsurantConfigurationException(cause: Throwable? = null) : InsurantException(cause = cause)
