/*
 * Keeps the given throwable as cause and passes no message, like the persist wrapper.
 */
package de.torrotia.myhealth.submission.imaging.presentation.error

class SubmissionImagingConfigurationException(
    cause: Throwable
) : SubmissionImagingException(cause = cause)
