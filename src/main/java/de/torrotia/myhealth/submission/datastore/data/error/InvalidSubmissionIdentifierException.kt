/*
 * Datastore error for an invalid submission identifier; it carries only a message.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class InvalidSubmissionIdentifierException(message: String? = null): DatastoreException(message)
