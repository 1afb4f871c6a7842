/*
 * Datastore error for a submission that was not found; the cause is optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class SubmissionNotFoundException(cause: Throwable? = null): DatastoreException(cause = cause)
