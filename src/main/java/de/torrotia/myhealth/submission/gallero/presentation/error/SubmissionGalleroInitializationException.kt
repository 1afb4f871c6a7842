/*
 * Wraps failures from gallero SDK startup, keeping the original as cause.
 */
package de.torrotia.myhealth.submission.gallero.presentation.error

class SubmissionGalleroInitializationException(cause: Throwable) : Exception(cause)
