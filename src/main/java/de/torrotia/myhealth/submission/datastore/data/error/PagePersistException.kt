/*
 * Page error for a persist failure; the cause is optional and there is no message.
 */
package de.torrotia.myhealth.submission.datastore.data.error

class PagePersistException(cause: Throwable? = null): PageException(cause = cause)
