/*
 * Sealed base for insurant errors; subclasses must share this package and module.
 */
package de.torrotia.myhealth.insurant.presentation.error

sealed class InsurantException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
