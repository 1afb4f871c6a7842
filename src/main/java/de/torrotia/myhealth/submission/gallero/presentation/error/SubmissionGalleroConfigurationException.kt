package de.torrotia.myhealth.submission.gallero.presentation.error

/**
 * Wraps any failure from building the gallero component, keeping it as cause.
 */
class SubmissionGalleroConfigurationException(cause: Throwable) : Exception(cause)
