package de.torrotia.appconfiguration.data.error

// Thrown when the app configuration could not be retrieved.
class AppConfigurationRetrieveException(
    cause: Throwable? = null
) : Exception(cause)
