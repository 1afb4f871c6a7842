package de.torrotia.myhealth.submission.settings.presentation.error

/**
 * Reports if the configuration for the settings module could not be completed
 */
internal class SubmissionSettingsConfigurationException(cause: Throwable? = null) : Exception(cause)
