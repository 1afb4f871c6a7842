/*
 * Page error for a delete failure; the cause is optional and there is no message.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class PageDeleteException(cause: Throwable? = null): PageException(cause = cause)
