/*
 * Open page read error that is the parent of the folder variant; both arguments are optional.
 */
package de.torrotia.myhealth.submission.datastore.data.error

open class PageReadException(message: String? = null, cause: Throwable? = null): PageException(message, cause = cause)
