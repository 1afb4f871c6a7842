/*
 * Datastore error wrapping an encryption failure; a cause is required.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class DatastoreEncryptionException(cause : Throwable): DatastoreException(cause = cause)
