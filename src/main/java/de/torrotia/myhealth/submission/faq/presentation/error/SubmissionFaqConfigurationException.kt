/*
 * Signals a failed feature configuration, optionally carrying the underlying cause.
 */
package de.torrotia.myhealth.submission.faq.presentation.error

class SubmissionFaqConfigurationException(cause: Throwable? = null) : Exception(cause)
