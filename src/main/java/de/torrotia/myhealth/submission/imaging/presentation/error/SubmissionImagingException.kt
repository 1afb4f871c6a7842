/*
 * Sealed root of the imaging errors, so a `when` over it can be exhaustive; message and cause
 * default to null.
 */
package de.torrotia.myhealth.submission.imaging.presentation.error

sealed class SubmissionImagingException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
