/*
 * Exception type that wraps another throwable as its cause.
 */
package de.torrotia.myhealth.submission.transmission.presentation.error

internal class SubmissionTransmissionConfigurationException(cause: Throwable) : Exception(cause)
