/*
 * Datastore error for a disallowed submission change; it carries only a message.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class SubmissionModificationDisallowedException(message: String? = null): DatastoreException(message)
