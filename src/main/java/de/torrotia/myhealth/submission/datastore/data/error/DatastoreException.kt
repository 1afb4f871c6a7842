/*
 * Base of the datastore error hierarchy; its message and cause are both optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

open class DatastoreException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
