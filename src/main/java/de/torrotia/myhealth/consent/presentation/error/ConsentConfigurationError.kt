/*
 * Wraps a lower-level Throwable as its cause and adds no message or data of its own.
 */
package de.torrotia.myhealth.consent.presentation.error

class ConsentConfigurationError(cause: Throwable) : Throwable(cause)
