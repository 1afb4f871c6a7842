/*
 * Datastore error for a duplicate submission identifier; the cause is optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DuplicateSubmissionIdentifierException(cause: Throwable? = null): DatastoreException(cause = cause)
