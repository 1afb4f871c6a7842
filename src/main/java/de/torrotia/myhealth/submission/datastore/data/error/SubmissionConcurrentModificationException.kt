/*
 * Datastore error for concurrent submission modification; the message and cause are optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class SubmissionConcurrentModificationException(message: String? = null, cause: Throwable? = null): DatastoreException(message, cause)
