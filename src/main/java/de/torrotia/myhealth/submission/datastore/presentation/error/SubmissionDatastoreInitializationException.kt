/*
 * Exception subclass for a failed submission datastore initialization, optionally wrapping the
 * cause.
 */
package de.torrotia.myhealth.submission.datastore.presentation.error

internal class SubmissionDatastoreInitializationException(cause: Throwable? = null): Exception(cause)
