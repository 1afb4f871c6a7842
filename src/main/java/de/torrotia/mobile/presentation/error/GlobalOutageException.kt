package de.torrotia.mobile.presentation.error

/**
 * Custom [AppConfigurationException] which indicates a global outage for a given message.
 */
class GlobalOutageException(
    val userVisibleMessage: String?
) : AppConfigurationException()
