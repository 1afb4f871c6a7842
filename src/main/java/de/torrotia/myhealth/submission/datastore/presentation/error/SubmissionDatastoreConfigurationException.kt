/*
 * Exception subclass for a submission datastore configuration failure, optionally wrapping its
 * cause.
 */
package de.torrotia.myhealth.submission.datastore.presentation.error

internal class SubmissionDatastoreConfigurationException(cause: Throwable? = null): Exception(cause)
