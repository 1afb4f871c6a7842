/*
 * Datastore error wrapping a write failure; a cause is required.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DatastoreWriteException(cause: Throwable): DatastoreException(cause = cause)
