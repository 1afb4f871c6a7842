/*
 * Page error for a compression failure; the cause is optional and there is no message.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class PageCompressionException(cause: Throwable? = null): PageException(cause = cause)
