package de.torrotia.myhealth.inbox.viewer.presentation.error

/**
 * This exception is thrown, if a Inbox entity could not be renderd.
 *
 * @property cause The [Throwable] which caused this exception or null.
 */
class InboxViewerRenderException(cause: Throwable?) : Exception(cause)
