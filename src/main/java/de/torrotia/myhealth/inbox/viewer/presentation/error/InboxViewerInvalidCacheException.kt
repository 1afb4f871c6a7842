package de.torrotia.myhealth.inbox.viewer.presentation.error

/**
 * This exception is thrown, if the cache has a invalid data which cannot be corrected.
 */
class InboxViewerInvalidCacheException : Exception()
