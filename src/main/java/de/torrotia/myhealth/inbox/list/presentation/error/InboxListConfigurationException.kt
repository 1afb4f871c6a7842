package de.torrotia.myhealth.inbox.list.presentation.error

/**
 * Exception, that indicates something went wrong at configuration
 */
class InboxListConfigurationException(cause: Throwable) : Exception(cause)
