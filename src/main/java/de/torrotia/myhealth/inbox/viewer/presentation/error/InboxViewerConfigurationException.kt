package de.torrotia.myhealth.inbox.viewer.presentation.error

/**
 * This exception is thrown if the inbox configuration is corrupt or has an error.
 *
 * @property cause The original cause for this error
 */
class InboxViewerConfigurationException(cause: Throwable) : Exception(cause)
