/*
 * Datastore error for a missing partner identifier; the cause is optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class PartnerIdentifierMissingException(cause: Throwable? = null): DatastoreException(cause = cause)
