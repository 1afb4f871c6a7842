/*
 * Datastore error for recovery; the cause is optional and the message is always null.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DatastoreRecoverException(cause: Throwable? = null): DatastoreException(cause = cause)
