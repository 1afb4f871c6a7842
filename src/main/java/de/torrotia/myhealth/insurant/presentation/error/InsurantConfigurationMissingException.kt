/*
 * Insurant error for missing configuration; like its sibling, it sets only the cause.
 */
package de.torrotia.myhealth.insurant.presentation.error

class InsurantConfigurationMissingException(cause: Throwable? = null) : InsurantException(cause = cause)
