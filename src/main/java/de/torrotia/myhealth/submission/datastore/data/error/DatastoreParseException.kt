/*
 * Datastore error wrapping a parse failure; a cause is required.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DatastoreParseException(cause: Throwable): DatastoreException(cause = cause)
