/*
 * Open base for page errors, itself a DatastoreException; both arguments are optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

open class PageException(message: String? = null, cause: Throwable? = null): DatastoreException(message, cause)
