/*
 * Datastore error wrapping a read failure; a cause is required.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DatastoreReadException(cause: Throwable): DatastoreException(cause = cause)
